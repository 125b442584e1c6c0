/*
 * Item click and load more listener over one target. onClick routes by caseId, while onLoadMore
 * ignores caseId and passes the RefreshLayout to an IconSearchActivity to load more search
 * results.
 */
package com.app.tool.activity;

import android.view.View;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.tool.utils.appmanager.AppInfo;

import java.util.HashMap;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class ItemClickSelectListener implements BaseAdapter.OnItemClickListener, OnLoadMoreListener {

    /**
     * Typed Object so that one class can serve both callbacks. Each method casts it to the class
     * it needs and throws ClassCastException on a mismatch.
     */
    public final Object target;
    public final int caseId;

    public ItemClickSelectListener(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view, Object data, int position) {

        // caseId 0 shows a detail dialog for a HashMap item. Any other id goes to
        // AppManagerActivity.onNameSortedAppClick with an AppInfo item.
        switch (caseId) {
            case 0: AppSearchCallbackBase.showDetailDialog((AppSearchCallbackBase) target, view, (HashMap) data, position);
                break;
            default: AppManagerActivity.onNameSortedAppClick((AppManagerActivity) target, view, (AppInfo) data, position);
        }
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        IconSearchActivity.loadMoreSearch((IconSearchActivity) target, refreshLayout);
    }
}
