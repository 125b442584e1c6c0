package com.app.atlas;

import android.view.View;

import com.app.xxrjk.MusicKgListCallback;
import com.app.xxrjk.adapter.MusicKgAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Serves two callbacks from one target. Item downloads expect a MusicKgListCallback and refreshes
 * expect a LanzouFolderActivity, so each instance fits only one of them.
 */
public final class MoreClickAdapterListener implements MusicKgAdapter.OnMoreClickListener, OnRefreshListener {
    public final Object target;

    public MoreClickAdapterListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view, HashMap hashMap, int position) {
        MusicKgListCallback.invokeItemDownload((MusicKgListCallback)this.target, view, hashMap, position);
    }

    @Override
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        LanzouFolderActivity.refreshData((LanzouFolderActivity)this.target, smartRefreshLayout);
    }
}
