/*
 * Implements four callbacks over one target, each casting it to its own class. An image pick
 * result goes as a Uri to a PictureWaterActivity, a pull to refresh goes to an AvatarTwoActivity,
 * window insets go to an ExpressActivity, and item clicks go to a handler chosen by caseId. Only
 * onClick reads caseId, so the other callbacks work only when target already fits their cast.
 */
package com.app.tool.activity;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.WindowInsetsCompat;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.tool.utils.appmanager.AppInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class UriPathListener implements BaseAdapter.OnItemClickListener, OnRefreshListener, com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener, ActivityResultCallback {

    public final Object target;
    public final int caseId;

    public UriPathListener(int caseId, Object target) {

        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        // A null result passes the Uri cast and reaches the handler as null.
        PictureWaterActivity.handleImagePicked((PictureWaterActivity) target, (Uri) result);
    }

    @Override
    public final void onClick(View view, Object data, int position) {

        // caseId 0 expects an AppInfo item on an AppManagerSearchListener. Any other id expects a
        // HashMap item on an IptvActivity.
        switch (caseId) {
            case 0: AppManagerSearchListener.onItemClick((AppManagerSearchListener) target, view, (AppInfo) data, position);
                break;
            default: IptvActivity.showItemOptions((IptvActivity) target, view, (HashMap) data, position);
        }
    }

    @Override
    public final void onRefresh(RefreshLayout layout) {
        AvatarTwoActivity.onRefresh((AvatarTwoActivity) target, layout);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets, com.google.android.material.internal.ViewUtils.RelativePadding relativePadding) {
        // Returns the handler's insets result unchanged.
        return ExpressActivity.applyInsets((ExpressActivity) target, view, windowInsets, relativePadding);
    }
}
