/*
 * Keeps an owner, a dialog and a HashMap, and on click passes them with the view to one of three
 * static handlers chosen by kind. Owner must match its branch's cast:
 * AvatarTwoActivity.RefreshCallback for 0, WallpaperSearchActivity.LandscapeResultCallback for 1,
 * and ShortVideoTestActivity otherwise. A mismatch throws ClassCastException when clicked.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

public final class ObjectDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;
    public final Object owner;
    /**
     * Forwarded untouched; the handlers interpret its entries.
     */
    public final HashMap map;

    public ObjectDialogClickListener(Object owner, AlertDialog alertDialog, HashMap hashMap, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = alertDialog;
        this.map = hashMap;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        HashMap hashMap = this.map;
        AlertDialog alertDialog = this.dialog;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                AvatarTwoActivity.RefreshCallback.openInBrowser((AvatarTwoActivity.RefreshCallback) owner, alertDialog, hashMap, view);
                return;
            case 1:
                WallpaperSearchActivity.LandscapeResultCallback.openInBrowser((WallpaperSearchActivity.LandscapeResultCallback) owner, alertDialog, hashMap, view);
                return;
            // Kind 2 and any value other than 0 or 1 end here.
            default:
                ShortVideoTestActivity.onCopyClick((ShortVideoTestActivity) owner, alertDialog, hashMap, view);
                return;
        }
    }
}
