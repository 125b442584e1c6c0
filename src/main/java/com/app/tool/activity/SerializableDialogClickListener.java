/*
 * Dialog click listener whose payload is stored as Serializable so that one class can carry either
 * a HashMap or a String. Kind 0 casts the owner to PictureBingActivity.FirstPageCallback and the
 * payload to HashMap. Any other kind casts them to SearchPictureActivity and String. Supplying the
 * other pairing throws ClassCastException when clicked.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.Serializable;
import java.util.HashMap;

public final class SerializableDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;
    public final Object owner;
    /**
     * HashMap and String both implement Serializable, which lets this one field fit both branches.
     */
    public final Serializable payload;

    public SerializableDialogClickListener(Object owner, AlertDialog alertDialog, Serializable serializable, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = alertDialog;
        this.payload = serializable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        AlertDialog alertDialog = this.dialog;
        Serializable serializable = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                PictureBingActivity.FirstPageCallback.copyLink((PictureBingActivity.FirstPageCallback) owner, alertDialog, (HashMap) serializable, view);
                return;
            // Only this branch treats the payload as a plain String rather than a map.
            default:
                SearchPictureActivity.copyImageLink((SearchPictureActivity) owner, alertDialog, (String) serializable, view);
                return;
        }
    }
}
