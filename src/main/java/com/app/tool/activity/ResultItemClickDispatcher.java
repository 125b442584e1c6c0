/*
 * Serves as an activity-result callback that always targets PictureHideActivity, and as an
 * item-click listener whose branch is chosen by the selector. Each role casts the shared target to
 * its own type, so the target must fit the role the instance is registered for.
 */
package com.app.tool.activity;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.tool.utils.appmanager.AppInfo;

import java.util.HashMap;

public final class ResultItemClickDispatcher
        implements BaseAdapter.OnItemClickListener,
        ActivityResultCallback {
    // Chooses which handler the item click is forwarded to.
    public final int selector;
    public final Object target;

    public ResultItemClickDispatcher(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Ignores the selector; a null Uri passes the cast and reaches the handler as null.
        PictureHideActivity.onImagePicked((PictureHideActivity) this.target, (Uri) result);
    }

    @Override
    public final void onClick(View view, Object item, int position) {
        int which = this.selector;
        Object host = this.target;
        // Branch 0 reads the item as AppInfo and the others as HashMap; selectors above 2 or below
        // 0 go to HistoryTodayCallbackBase.
        switch (which) {
            case 0:
                AppManagerSearchListener.onItemClick((AppManagerSearchListener) host, view, (AppInfo) item, position);
                return;
            case 1:
                AtlasUrlCallbackBase.onItemClick((AtlasUrlCallbackBase) host, view, (HashMap) item, position);
                return;
            case 2:
                AvatarCategoryCallback.onItemClick((AvatarCategoryCallback) host, view, (HashMap) item, position);
                return;
            default:
                HistoryTodayCallbackBase.copyItem((HistoryTodayCallbackBase) host, view, (HashMap) item, position);
                return;
        }
    }
}
