/*
 * Captures a dialog, a response map and a network callback at construction, then forwards all
 * three plus the clicked view to a static method on the callback's class. Nothing here reads or
 * changes the map or the dialog; the kind alone decides which branch runs.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Click handler shared by two dialogs. Kind 0 goes to AvatarTwoActivity.RefreshCallback and any
 * other value to SgameImageActivity.SkinListCallback. The callback must be that class or the click
 * throws ClassCastException.
 */
public final class DialogClickListener3 implements View.OnClickListener {
    /**
     * Any non-zero value behaves like 1.
     */
    public final int kind;
    public final AlertDialog dialog;
    public final StringCallback callback;
    /**
     * Raw HashMap whose keys and values only the target method interprets.
     */
    public final HashMap map;

    /**
     * Callback comes first and kind last. The dialog and map are kept by reference, so changes the
     * caller makes later are seen at click time.
     */
    public DialogClickListener3(StringCallback stringCallback, AlertDialog alertDialog, HashMap hashMap, int kind) {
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
                AvatarTwoActivity.RefreshCallback.startDownload((AvatarTwoActivity.RefreshCallback) stringCallback, alertDialog, hashMap, view);
                return;
            default:
                SgameImageActivity.SkinListCallback.openInBrowser((SgameImageActivity.SkinListCallback) stringCallback, alertDialog, hashMap, view);
                return;
        }
    }
}
