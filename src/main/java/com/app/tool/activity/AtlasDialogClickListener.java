package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Kind 0 goes to AtlasParseActivity.PostResultCallback and any other value to
 * WallpaperSearchActivity.PortraitResultCallback. The callback must be that class or the click throws
 * ClassCastException. The dialog and map are passed on unchanged.
 */
public final class AtlasDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;
    public final StringCallback callback;
    public final HashMap map;

    public AtlasDialogClickListener(StringCallback stringCallback, AlertDialog alertDialog, HashMap hashMap, int kind) {
        this.kind = kind;
        this.callback = stringCallback;
        this.dialog = alertDialog;
        this.map = hashMap;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        HashMap hashMap = this.map;
        AlertDialog alertDialog = this.dialog;
        StringCallback stringCallback = this.callback;
        switch (kind) {
            case 0:
                AtlasParseActivity.PostResultCallback.onDownloadClick((AtlasParseActivity.PostResultCallback) stringCallback, alertDialog, hashMap, view);
                return;
            default:
                WallpaperSearchActivity.PortraitResultCallback.startDownload((WallpaperSearchActivity.PortraitResultCallback) stringCallback, alertDialog, hashMap, view);
                return;
        }
    }
}
