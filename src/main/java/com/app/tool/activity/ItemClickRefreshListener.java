/*
 * Dispatches adapter item clicks by integer code to one of three handlers, and forwards
 * pull-to-refresh to one list screen whatever the code. Each click handler casts the stored target
 * and expects the clicked item to be a HashMap; codes other than 0 and 1 reach the default
 * handler. Refresh always casts the target to StickerSearchActivity, so an instance used for
 * refresh must hold that screen.
 */
package com.app.tool.activity;

import android.view.View;

import com.app.xxrjk.base.BaseAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class ItemClickRefreshListener implements BaseAdapter.OnItemClickListener, OnRefreshListener {

    public final int type;

    public final Object target;

    public ItemClickRefreshListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // com.app.xxrjk.base.BaseAdapter.OnItemClickListener
    public final void onClick(View view, Object item, int position) {
        switch (this.type) {
            case 0:
                AtlasApiCallbackBase.showOptionsDialog((AtlasApiCallbackBase) this.target, view, (HashMap) item, position);
                return;
            case 1:
                HotSearchCallback.callQueryItemClick((HotSearchCallback) this.target, view, (HashMap) item, position);
                return;
            default:
                AvatarMakeActivity.onItemClick((AvatarMakeActivity) this.target, view, (HashMap) item, position);
                return;
        }
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        StickerSearchActivity.refreshList((StickerSearchActivity) this.target, smartRefreshLayout);
    }
}
