package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;

/* DialogButtonClickListener - forwards a view click, with a dialog and data map, to a handler
 * on a captured callback.
 *
 * owner: the callback whose click handler will be called
 * dialog: the dialog instance passed to the handler
 * map: data map passed to the handler
 * kind: dispatch discriminator; 0=AvatarDetailsListCallback, 1=ShortVideoAtlasParseCallback,
 * other=WallpaperFirstPageCallback */
public final class DialogButtonClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final HashMap map;

    public final int kind;
    /**
     * Declared as StringCallback; onClick casts it to the class that kind selects, so the pairing
     * is fixed at construction.
     */
    public final StringCallback owner;

    /* Binds the captured callback, dialog, and data map. */
    public DialogButtonClickListener(StringCallback target, AlertDialog dialog, HashMap map, int kind) {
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
        // kind 0 needs AvatarDetailsListCallback, 1 needs ShortVideoAtlasParseCallback, and every other
        // value WallpaperFirstPageCallback. All three receive the same dialog, map and view arguments,
        // so only kind decides which handler runs.
        if (kind != 0) {
            if (kind != 1) {
                WallpaperFirstPageCallback.openBrowser((WallpaperFirstPageCallback) target, dialog, map, view);
            } else {
                ShortVideoAtlasParseCallback.openBrowser((ShortVideoAtlasParseCallback) target, dialog, map, view);
            }
        } else {
            AvatarDetailsListCallback.openBrowser((AvatarDetailsListCallback) target, dialog, map, view);
        }
    }
}
