package com.app.movie.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemMovieButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** Rows of one line of text each: the value of the row's single entry (the folder cleaner's log). */
public class MovieButtonAdapter extends BaseAdapter<HashMap<String, Object>> {
    private ArrayList<HashMap<String, Object>> data;

    public MovieButtonAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
        data = list;
    }

    public ArrayList<HashMap<String, Object>> getData() {
        return data;
    }

    /** Shows these rows in place of those shown so far. */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<HashMap<String, Object>> list) {
        data = list;
        refreshData(list);
    }

    /** Adds a row at the end; the caller tells the list to redraw. */
    public void addData(HashMap<String, Object> map) {
        data.add(map);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieButtonBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> map, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemMovieButtonBinding binding = (ItemMovieButtonBinding) viewBinding;
        binding.text.setText(map.isEmpty() ? "" : String.valueOf(map.values().iterator().next()));
    }
}
