package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Forwards a dialog click, with the dialog and its row map, to one of two handlers that selector
 * picks.
 */
public final class DialogClickListener4 implements View.OnClickListener {
    // Chooses which handler the click is forwarded to.
    public final int selector;
    public final StringCallback target;
    public final AlertDialog dialog;
    public final HashMap map;

    public DialogClickListener4(StringCallback target, AlertDialog dialog, HashMap map, int selector) {
        this.selector = selector;
        this.target = target;
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public final void onClick(View view) {
        int which = this.selector;
        HashMap item = this.map;
        AlertDialog alertDialog = this.dialog;
        StringCallback callback = this.target;
        // Only 0 is matched. Every other value, negatives included, goes to downloadFile. The
        // target must then be a WallpaperPortraitRefreshCallback, or the cast throws ClassCastException.
        switch (which) {
            case 0:
                AppSearchCallbackBase.copyToClipboard((AppSearchCallbackBase) callback, alertDialog, item, view);
                return;
            default:
                WallpaperPortraitRefreshCallback.downloadFile((WallpaperPortraitRefreshCallback) callback, alertDialog, item, view);
                return;
        }
    }
}
