/*
 * A RecyclerView adapter base: subclasses name a binding class per view type and fill it in
 * onBindView, while this class owns the list, the inflating and the tap listener.
 */
package com.app.xxrjk.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

/** A list of rows, each shown through the ViewBinding class that onCreateView names. */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {

  /** Called when a row is tapped. */
  public interface OnItemClickListener<T> {
    void onClick(View view, T item, int position);
  }

  /** A row's holder: the binding it was inflated through. */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public ViewHolder(ViewBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  protected Context context;
  private ArrayList<T> list;
  private OnItemClickListener<T> onItemClickListener;

  public BaseAdapter(ArrayList<T> list) {
    // A null list becomes an empty one, so getItemCount starts at 0.
    this.list = list == null ? new ArrayList<>() : list;
  }

  public abstract int getItemViewType(int position, T item);

  public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

  public abstract void onBindView(
      ViewBinding binding, T item, int position, int viewType, ArrayList<T> list);

  /** Shows the rows of {@code list} in place of those shown so far. */
  public void refreshData(ArrayList<T> list) {
    // The list is taken as given; it must not be null.
    this.list = list;
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  @Override
  public int getItemViewType(int position) {
    return getItemViewType(position, list.get(position));
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Set only when the first holder is created, so context is null before that and valid in
    // onBindView.
    context = parent.getContext();
    return new ViewHolder(
        Bindings.inflate(onCreateView(parent, viewType), LayoutInflater.from(context), parent));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    T item = list.get(position);
    holder.itemView.setOnClickListener(
        view -> {
          if (onItemClickListener != null) {
            // The listener is read at tap time, so setting it after binding still works; the
            // position is read then too, while the item is the one captured at bind.
            onItemClickListener.onClick(view, item, holder.getBindingAdapterPosition());
          }
        });
    onBindView(holder.binding, item, position, holder.getItemViewType(), list);
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  /** Shows {@code item} as a new last row. */
  public void addData(T item) {
    list.add(item);
    notifyItemInserted(list.size() - 1);
  }

  /** Removes every row. */
  public void removeDataAll() {
    // The count is read before clearing so the removed range covers all old rows; an empty list
    // gives an empty range.
    int count = list.size();
    list.clear();
    notifyItemRangeRemoved(0, count);
  }
}
