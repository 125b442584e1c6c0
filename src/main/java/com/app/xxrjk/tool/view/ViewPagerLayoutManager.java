package com.app.xxrjk.tool.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager whose list moves one full page at a time (PagerSnapHelper) and that tells
 * its {@link OnViewPagerListener} when the first page is laid out and when a page is left or chosen.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

  private final PagerSnapHelper snapHelper = new PagerSnapHelper();
  private OnViewPagerListener listener;
  /** The first page is still to be reported (at the start and after the data were reloaded). */
  private boolean initPending = true;
  private int currentPage = RecyclerView.NO_POSITION;

  public ViewPagerLayoutManager(Context context, int orientation) {
    super(context, orientation, false);
  }

  public void setOnViewPagerListener(OnViewPagerListener listener) {
    this.listener = listener;
  }

  @Override
  public void onAttachedToWindow(RecyclerView view) {
    super.onAttachedToWindow(view);
    snapHelper.attachToRecyclerView(view);
  }

  @Override
  public void onItemsChanged(RecyclerView recyclerView) {
    super.onItemsChanged(recyclerView);
    initPending = true;
  }

  @Override
  public void onLayoutCompleted(RecyclerView.State state) {
    super.onLayoutCompleted(state);
    if (initPending && getChildCount() > 0) {
      initPending = false;
      currentPage = getPosition(getChildAt(0));
      if (listener != null) {
        listener.onInitComplete();
      }
    }
  }

  @Override
  public void onScrollStateChanged(int state) {
    super.onScrollStateChanged(state);
    if (state != RecyclerView.SCROLL_STATE_IDLE) {
      return;
    }
    View page = snapHelper.findSnapView(this);
    if (page == null) {
      return;
    }
    int position = getPosition(page);
    if (position == currentPage) {
      return;
    }
    int left = currentPage;
    currentPage = position;
    if (listener != null) {
      if (left != RecyclerView.NO_POSITION) {
        listener.onPageRelease(position > left, left);
      }
      listener.onPageSelected(position, position == getItemCount() - 1);
    }
  }
}
