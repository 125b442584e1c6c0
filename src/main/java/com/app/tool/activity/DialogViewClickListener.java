package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;

/* DialogViewClickListener - forwards a view click, with a dialog and data map, to a handler
 * on a captured callback.
 *
 * owner: the callback holding the click handler method
 * dialog: the dialog instance passed to the handler
 * map: data map passed to the handler
 * kind: dispatch discriminator; 0=BingFirstPageCallback, 1=ImageListCallback,
 * other=WallpaperLandscapeRefreshCallback */
public final class DialogViewClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final HashMap map;

    public final int kind;

    /**
     * Typed as StringCallback, but onClick casts it to the class that kind selects.
     */
    public final StringCallback owner;

    /* Binds the captured callback, dialog, and data map. */
    public DialogViewClickListener(StringCallback target, AlertDialog dialog, HashMap map, int kind) {
        this.kind = kind;
        this.owner = target;
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        HashMap map = this.map;
        AlertDialog dialog = this.dialog;
        StringCallback target = this.owner;
        // kind 0 selects BingFirstPageCallback, 1 selects ImageListCallback, and every other
        // value WallpaperLandscapeRefreshCallback. A mismatched owner throws ClassCastException on click.
        // dialog and map are the captured instances, not values taken from the click.
        if (kind != 0) {
            if (kind != 1) {
                WallpaperLandscapeRefreshCallback.downloadFile((WallpaperLandscapeRefreshCallback) target, dialog, map, view);
            } else {
                ImageListCallback.callCopyToClipboard((ImageListCallback) target, dialog, map, view);
            }
        } else {
            BingFirstPageCallback.openInBrowser((BingFirstPageCallback) target, dialog, map, view);
        }
    }
}
