/*
 * Forwards a dialog button click to one of three static handlers, passing the request callback,
 * the dialog and the HashMap of item data given at construction, plus the clicked view. The
 * callback is cast to the selected handler's own class, so the index and the host must agree, or
 * the click throws ClassCastException. The four fields are final and are only read here, so the
 * listener does no work of its own beyond choosing the target.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;

// 弹窗按钮监听：按 index 把 (宿主, 对话框, HashMap) 转发到对应弹窗的按钮处理方法。

public final class DialogButtonClickListener2 implements View.OnClickListener {

    public final int index;
    /**
     * Cast in onClick to AvatarRefreshCallback, ImageListCallback or
     * WallpaperLandscapeRefreshCallback, depending on the index.
     */
    public final StringCallback host;
    public final AlertDialog dialog;
    public final HashMap map;

    public DialogButtonClickListener2(StringCallback stringCallback2, AlertDialog alertDialog, HashMap hashMap, int i) {
        this.index = i;
        this.host = stringCallback2;
        this.dialog = alertDialog;
        this.map = hashMap;
    }

    @Override
    public final void onClick(View view) {
        StringCallback stringCallback = this.host;
        AlertDialog alertDialog = this.dialog;
        HashMap hashMap = this.map;
        // Cases 0 and 1 are exact; any other index reaches WallpaperLandscapeRefreshCallback.openBrowser. The
        // dialog and the map are forwarded unchanged.
        switch (this.index) {
            case 0:
                AvatarRefreshCallback.copyLink((AvatarRefreshCallback) stringCallback, alertDialog, hashMap, view);
                return;
            case 1:
                ImageListCallback.callDownloadFile((ImageListCallback) stringCallback, alertDialog, hashMap, view);
                return;
            default:
                WallpaperLandscapeRefreshCallback.openBrowser((WallpaperLandscapeRefreshCallback) stringCallback, alertDialog, hashMap, view);
                return;
        }
    }
}
