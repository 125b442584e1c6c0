package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Kind 0 goes to AtlasParseActivity.GetResultCallback and any other value to
 * AvatarTwoActivity.FirstPageCallback. The callback must be that class or the click throws
 * ClassCastException. The dialog and map are passed on unchanged.
 */
public final class AtlasAvatarDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;
    public final StringCallback callback;
    public final HashMap map;

    public AtlasAvatarDialogClickListener(StringCallback stringCallback, AlertDialog alertDialog, HashMap hashMap, int kind) {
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
                AtlasParseActivity.GetResultCallback.onOpenClick((AtlasParseActivity.GetResultCallback) stringCallback, alertDialog, hashMap, view);
                return;
            default:
                AvatarTwoActivity.FirstPageCallback.openInBrowser((AvatarTwoActivity.FirstPageCallback) stringCallback, alertDialog, hashMap, view);
                return;
        }
    }
}
