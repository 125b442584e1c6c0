/*
 * Adapts item clicks, pull-to-refresh and load-more events from list screens to fragment or
 * activity handlers. The same target and extra are read by all three callbacks. An instance
 * therefore works only for the callbacks whose casts match what it holds, and it throws
 * ClassCastException for the others.
 */
package com.app.atlas;

import android.view.View;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.FragmentAppListBinding;
import com.app.xxrjk.databinding.FragmentPanBinding;
import com.app.xxrjk.databinding.FragmentWallBinding;
import com.app.xxrjk.fragment.AppListFragment;
import com.app.xxrjk.fragment.WallFragment;
import com.app.xxrjk.tool.fragment.PanTwoFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Implements three callback interfaces over the same target and extra. Which method is called
 * decides the types they must have, and only onLoadMore reads selector.
 */
public final class AppListItemListener implements BaseAdapter.OnItemClickListener, OnLoadMoreListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final int selector;
    public final Object target;
    /**
     * Passed through to the handler as its second argument: the labels array for item clicks, or a
     * view binding for refresh and load-more.
     */
    public final Object extra;

    public AppListItemListener(int selector, Object target, Object extra) {
        this.selector = selector;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view, Object object, int position) {
        // The adapter's item object is cast to HashMap, so item data must arrive as a map for this
        // cast to succeed.
        BrowserActivity.onSwitchItemClick((BrowserActivity)this.target, (String[])this.extra, view, (HashMap)object, position);
    }

    @Override
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        ((WallFragment)this.target).refresh((FragmentWallBinding)this.extra, smartRefreshLayout);
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Only selectors 1 and 3 pick their own fragment. Every other value, including 0 and 2,
        // falls through to the widget package's AppListFragment, which takes the same
        // FragmentAppListBinding as case 1.
        switch (this.selector) {
            case 1: {
                AppListFragment.loadNextPage((AppListFragment)this.target, (FragmentAppListBinding)this.extra, refreshLayout);
                return;
            }
            case 3: {
                PanTwoFragment.loadMore((PanTwoFragment)this.target, (FragmentPanBinding)this.extra, refreshLayout);
                return;
            }
        }
        com.app.xxrjk.widget.AppListFragment.loadMore((com.app.xxrjk.widget.AppListFragment)this.target, (FragmentAppListBinding)this.extra, refreshLayout);
    }
}
