/*
 * Adapts one object to three callback interfaces: adapter item clicks, pull-to-refresh and
 * load-more. Item clicks are routed by the integer code to one of three handlers, each casting the
 * stored target and the item to the types it expects. Refresh and load-more ignore the code and
 * always cast the target to one fixed screen type each. An instance is usable only for the
 * callbacks whose casts match its target; any other callback fails with ClassCastException.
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

public final class AdapterRefreshListener implements BaseAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    public final int type;

    public final Object target;

    public AdapterRefreshListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // com.app.xxrjk.base.BaseAdapter.OnItemClickListener
    public final void onClick(View view, Object item, int position) {
        switch (this.type) {
            case 0:
                AvatarRefreshCallback.onItemClick((AvatarRefreshCallback) this.target, view, (HashMap) item, position);
                return;
            case 1:
                ImageListCallback.callShowOptionsDialog((ImageListCallback) this.target, view, (HashMap) item, position);
                return;
            // Codes other than 0 and 1 reach here, and here the item must be an AppInfo rather
            // than a HashMap.
            default:
                AppManagerActivity.onItemClick((AppManagerActivity) this.target, view, (AppInfo) item, position);
                return;
        }
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        PictureBingActivity.onRefresh((PictureBingActivity) this.target, smartRefreshLayout);
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public final void onLoadMore(RefreshLayout refreshLayout) {
        StickerSearchActivity.loadMore((StickerSearchActivity) this.target, refreshLayout);
    }
}
