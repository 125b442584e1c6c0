/*
 * Adapts one target object to three listener roles: adapter item clicks, pull-to-refresh and
 * load-more on a SmartRefreshLayout. Only item clicks consult the selector. Refresh and load-more
 * always cast the target to a fixed activity type, so each role works only when the target's type
 * fits it.
 */
package com.app.tool.activity;

import android.view.View;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.tool.utils.appmanager.AppInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class ItemClickDispatcher
        implements BaseAdapter.OnItemClickListener,
        OnRefreshListener,
        OnLoadMoreListener {
    // Chooses which handler the item click is forwarded to.
    public final int selector;
    public final Object target;

    public ItemClickDispatcher(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view, Object item, int position) {
        int which = this.selector;
        Object host = this.target;
        // Branches 0 and 1 treat the item as a HashMap row and the default treats it as AppInfo,
        // so the adapter's element type must match the selector.
        switch (which) {
            case 0:
                StickerSearchCallbackBase.downloadItem((StickerSearchCallbackBase) host, view, (HashMap) item, position);
                return;
            case 1:
                WallpaperLandscapeRefreshCallback.showOptionsDialog((WallpaperLandscapeRefreshCallback) host, view, (HashMap) item, position);
                return;
            default:
                AppManagerActivity.onAppItemClick((AppManagerActivity) host, view, (AppInfo) item, position);
                return;
        }
    }

    @Override
    public final void onRefresh(RefreshLayout layout) {
        // The selector is not read here; the target must be an IconSearchActivity.
        IconSearchActivity.refreshSearch((IconSearchActivity) this.target, layout);
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Likewise ignores the selector and requires a PictureBingActivity target.
        PictureBingActivity.onLoadMore((PictureBingActivity) this.target, refreshLayout);
    }
}
