/*
 * Combines an item click listener, an activity result callback and a load more listener over one
 * target. onActivityResult passes the result as a Uri to an ExtractAudioActivity, and onLoadMore
 * asks a WallpaperTwoActivity for more items. onClick picks its handler by caseId, and it is the
 * only method that reads caseId.
 */
package com.app.tool.activity;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.tool.utils.appmanager.AppInfo;

import java.util.HashMap;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class ItemClickResultListener implements BaseAdapter.OnItemClickListener, ActivityResultCallback, OnLoadMoreListener {

    public final Object target;
    public final int caseId;

    public ItemClickResultListener(int caseId, Object target) {

        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result is cast to Uri. A null result passes the cast and reaches the handler as
        // null.
        ExtractAudioActivity.showPickedAudio((ExtractAudioActivity) target, (Uri) result);
    }

    @Override
    public final void onClick(View view, Object data, int position) {

        // caseId 0 expects a HashMap item on an SgameInfoCallbackBase. Any other id expects an
        // AppInfo item on an AppManagerActivity.
        switch (caseId) {
            case 0: SgameInfoCallbackBase.handleItemClick((SgameInfoCallbackBase) target, view, (HashMap) data, position);
                break;
            default: AppManagerActivity.onItemClick((AppManagerActivity) target, view, (AppInfo) data, position);
        }
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        WallpaperTwoActivity.loadMore((WallpaperTwoActivity) target, refreshLayout);
    }
}
