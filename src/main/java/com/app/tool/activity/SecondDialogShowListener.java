package com.app.tool.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

/* SecondDialogShowListener - invokes a dialog setup handler on a captured owner when an
 * AlertDialog is shown.
 *
 * owner: the object whose setup method will be invoked
 * dialog: the dialog instance passed to the setup method
 * map: data map passed to the setup method
 * kind: dispatch discriminator; 0=AvatarFirstPageCallback, other=ShortVideoTestActivity */
public final class SecondDialogShowListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final HashMap map;

    public final int kind;

    /**
     * Typed as Object, unlike the StringCallback owner in DialogShowListener, so owners of any
     * type can be bound. The type is checked only by the cast in onShow.
     */
    public final Object owner;

    /* Binds the captured owner, dialog, and data map. */
    public SecondDialogShowListener(Object owner, AlertDialog dialog, HashMap map, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.map = map;
    }

    /* Dispatches to the captured setup method. */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int kind = this.kind;
        HashMap map = this.map;
        AlertDialog dialog = this.dialog;
        Object owner = this.owner;
        // Only kind 0 selects AvatarFirstPageCallback; every other value needs a
        // ShortVideoTestActivity. The captured dialog is passed alongside the DialogInterface the
        // framework supplies.
        if (kind != 0) {
            ShortVideoTestActivity.bindDialogButtons((ShortVideoTestActivity) owner, dialog, map, dialogInterface);
        } else {
            AvatarFirstPageCallback.onDialogShow((AvatarFirstPageCallback) owner, dialog, map, dialogInterface);
        }
    }
}
