/*
 * When a dialog is shown, hands the stored AlertDialog, a data map and the DialogInterface from
 * onShow to a button-setup routine on the stored HTTP string callback. The routine is picked by an
 * integer code: 0 selects one callback type and every other code the other. The stored callback
 * must be of the selected type or the cast throws.
 */
package com.app.tool.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;

public final class DialogShowListener3 implements DialogInterface.OnShowListener {

    public final int type;

    public final AlertDialog dialog;

    public final HashMap data;

    public final StringCallback callback;

    public DialogShowListener3(StringCallback stringCallback, AlertDialog alertDialog, HashMap hashMap, int type) {
        this.type = type;
        this.callback = stringCallback;
        this.dialog = alertDialog;
        this.data = hashMap;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int selected = this.type;
        HashMap hashMap = this.data;
        AlertDialog alertDialog = this.dialog;
        StringCallback stringCallback = this.callback;
        switch (selected) {
            case 0:
                AtlasApiCallbackBase.setupDialogButtons((AtlasApiCallbackBase) stringCallback, alertDialog, hashMap, dialogInterface);
                return;
            default:
                WallpaperLandscapeRefreshCallback.setupButtons((WallpaperLandscapeRefreshCallback) stringCallback, alertDialog, hashMap, dialogInterface);
                return;
        }
    }
}
