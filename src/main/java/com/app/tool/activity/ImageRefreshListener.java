/*
 * Pull-to-refresh listener that keeps the activity and a URL. On refresh, it hands both, with the
 * layout cast to SmartRefreshLayout, to SgameImageActivity.callImageRefresh.
 */
package com.app.tool.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

// Pull-to-refresh of SgameImageActivity's skin list: reloads the skins of the chosen hero.
public final class ImageRefreshListener implements OnRefreshListener {
    private final int caseId;
    private final SgameImageActivity activity;
    private final String url;

    public ImageRefreshListener(int caseId, SgameImageActivity activity, String url) {
        this.caseId = caseId;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The cast requires the listener to be attached to a SmartRefreshLayout; any other
        // RefreshLayout throws ClassCastException here.
        SgameImageActivity.callImageRefresh(activity, url, (SmartRefreshLayout) refreshLayout);
    }
}
