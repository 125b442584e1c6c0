/*
 * Implements four unrelated callback interfaces in one object that holds a single untyped
 * reference; each callback casts that reference to a different type, so an instance is usable only
 * for the one callback it was registered as, and any other call throws ClassCastException.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.tool.utils.appmanager.AppInfo;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class ToolMultiCallback implements BaseAdapter.OnItemClickListener, OnLoadMoreListener, ViewUtils.OnApplyWindowInsetsListener, TabLayoutMediator.TabConfigurationStrategy {
    public final Object activity;

	public ToolMultiCallback(Object activity) {
        this.activity = activity;
	}

	@Override
    public void onClick(View view, Object data, int position) {
        // The adapter's untyped item data is cast to AppInfo before it is handed on.
        AppManagerSearchListener.onAppClick((AppManagerSearchListener)activity, view, (AppInfo) data, position);
    }

	@Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Here the held reference is a List rather than an activity, and the tab and its position
        // pass straight through.
        HotSearchActivity.configureTab((List)activity, tab, position);
    }

	@Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets, ViewUtils.RelativePadding padding) {
        return DiskSearchActivity.applyFabInsets((DiskSearchActivity)activity, view, windowInsets, padding);
    }

	@Override
    public void onLoadMore(RefreshLayout layout) {
        AvatarTwoActivity.onLoadMore((AvatarTwoActivity)activity, layout);
    }


}
