/*
 * One object serves as both an activity-result callback and a permission callback for the same
 * stored activity. That activity must be a PictureHideActivity when used for results and a
 * ProtractorActivity when used for permissions.
 */
package com.app.tool.activity;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.app.xxrjk.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import com.hjq.permissions.OnPermissionCallback;

// 结果回调桥：作为 ActivityResult 回调时转发给 PictureHideActivity，作为权限回调时转发给 ProtractorActivity。

public final class PermissionResultCallback implements ActivityResultCallback, OnPermissionCallback {

    public final BaseActivity activity;

    public PermissionResultCallback(BaseActivity baseActivity2) {
        this.activity = baseActivity2;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result object must be a Uri, or the cast throws.
        PictureHideActivity.handleResult((PictureHideActivity) this.activity, (Uri) obj);
    }

    /**
     * A denial reaches no handler through this callback.
     */
    @Override
    public final void onDenied(List list, boolean z) {
    }

    @Override
    public final void onGranted(List list, boolean z) {
        // The granted list is cast to ArrayList before forwarding.
        ProtractorActivity.onPermissionResult((ProtractorActivity) this.activity, (ArrayList) list, z);
    }
}
