package com.app.tool.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;

/* DialogShowListener - calls a dialog setup handler on a captured callback when an
 * AlertDialog is shown.
 *
 * kind: dispatch discriminator; 0=BingFirstPageCallback, other=ImageListCallback
 * owner: the callback holding the setup method */
public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final HashMap map;

    public final int kind;

    /**
     * Declared as StringCallback, yet onShow casts it to the class that kind selects.
     */
    public final StringCallback owner;

    /* Binds the captured callback, dialog, and data map. */
    public DialogShowListener(StringCallback target, AlertDialog dialog, HashMap map, int kind) {
        this.kind = kind;
        this.owner = target;
        this.dialog = dialog;
        this.map = map;
    }

    /* Dispatches the bound show handler. */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int kind = this.kind;
        HashMap map = this.map;
        AlertDialog dialog = this.dialog;
        StringCallback target = this.owner;
        // Only kind 0 selects BingFirstPageCallback; every other value selects
        // ImageListCallback. Both get the captured dialog and map plus the DialogInterface the
        // framework passes.
        if (kind != 0) {
            ImageListCallback.callSetupDialogButtons((ImageListCallback) target, dialog, map, dialogInterface);
        } else {
            BingFirstPageCallback.setupDialogButtons((BingFirstPageCallback) target, dialog, map, dialogInterface);
        }
    }
}
