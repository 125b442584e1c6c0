/*
 * Forwards a dialog button click to one of four static handlers, each taking the host callback
 * cast to its own class together with the dialog, the HashMap of item data and the clicked view.
 * All these values come from the constructor and are final, so every click of one listener reaches
 * the same handler with the same data. A host that does not match the chosen index makes the click
 * throw ClassCastException.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;

// 弹窗按钮监听：(宿主StringCallback, 对话框, HashMap数据) 转发到各弹窗宿主的对应按钮处理方法。

public final class DialogItemClickListener implements View.OnClickListener {

    /**
     * Indices 0 to 2 each map to one host type; any other value reaches WallpaperFirstPageCallback.
     */
    public final int index;
    /**
     * Cast in onClick to AvatarDetailsListCallback, BingRefreshCallback or
     * ShortVideoAtlasParseCallback for indices 0, 1 and 2, and to WallpaperFirstPageCallback for
     * the rest.
     */
    public final StringCallback host;
    public final AlertDialog dialog;
    public final HashMap map;

    public DialogItemClickListener(StringCallback stringCallback2, AlertDialog alertDialog, HashMap hashMap, int i) {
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
        switch (this.index) {
            case 0:
                AvatarDetailsListCallback.downloadFile((AvatarDetailsListCallback) stringCallback, alertDialog, hashMap, view);
                return;
            case 1:
                BingRefreshCallback.openInBrowser((BingRefreshCallback) stringCallback, alertDialog, hashMap, view);
                return;
            case 2:
                ShortVideoAtlasParseCallback.downloadVideo((ShortVideoAtlasParseCallback) stringCallback, alertDialog, hashMap, view);
                return;
            default:
                WallpaperFirstPageCallback.downloadFile((WallpaperFirstPageCallback) stringCallback, alertDialog, hashMap, view);
                return;
        }
    }
}
