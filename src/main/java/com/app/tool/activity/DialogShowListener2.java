package com.app.tool.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Runs when the dialog is shown. caseId 0 goes to AtlasUrlCallbackBase and every other value to
 * WallpaperFirstPageCallback, so host must match that type.
 */
public final class DialogShowListener2 implements DialogInterface.OnShowListener {

    public final StringCallback host;
    public final HashMap params;
    public final AlertDialog dialog;
    public final int caseId;

    public DialogShowListener2(StringCallback host, AlertDialog dialog, HashMap params, int caseId) {
        this.caseId = caseId;
        this.host = host;
        this.dialog = dialog;
        this.params = params;
    }

    @Override
    public final void onShow(DialogInterface dialog) {

        switch (caseId) {
            // Passes both the stored AlertDialog and the DialogInterface the framework supplies.
            case 0: AtlasUrlCallbackBase.onDialogShow((AtlasUrlCallbackBase) host, this.dialog, params, dialog);
                break;
            default: WallpaperFirstPageCallback.setupButtons((WallpaperFirstPageCallback) host, this.dialog, params, dialog);
        }
    }
}
