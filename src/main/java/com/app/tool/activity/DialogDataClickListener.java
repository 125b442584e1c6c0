/*
 * Forwards a dialog button click to one of three static handlers with the target, the dialog, the
 * Serializable payload and the clicked view. The payload's cast depends on the index: 0 and 1 read
 * it as a HashMap, and any other index reads it as a String for SearchPictureActivity.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.Serializable;
import java.util.HashMap;

// 带Serializable数据的弹窗监听：(宿主, 对话框, 字符串/HashMap数据) 转发给各弹窗宿主的按钮处理方法。

public final class DialogDataClickListener implements View.OnClickListener {

    public final int index;
    /**
     * Typed as Object because the default branch takes an activity, while indices 0 and 1 take
     * callback objects.
     */
    public final Object target;
    public final AlertDialog dialog;
    public final Serializable data;

    public DialogDataClickListener(Object obj, AlertDialog alertDialog, Serializable serializable, int i) {
        this.index = i;
        this.target = obj;
        this.dialog = alertDialog;
        this.data = serializable;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        AlertDialog alertDialog = this.dialog;
        Serializable serializable = this.data;
        switch (this.index) {
            case 0:
                BingFirstPageCallback.startDownload((BingFirstPageCallback) obj, alertDialog, (HashMap) serializable, view);
                return;
            case 1:
                WallpaperLandscapeRefreshCallback.copyLink((WallpaperLandscapeRefreshCallback) obj, alertDialog, (HashMap) serializable, view);
                return;
            // Example: index 2 sends the payload as a String, so a HashMap here would throw
            // ClassCastException.
            default:
                SearchPictureActivity.copyLinkAndNotify((SearchPictureActivity) obj, alertDialog, (String) serializable, view);
                return;
        }
    }
}
