package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

/* DialogMapClickListener - forwards a view click, with a dialog and data map, to a handler
 * on a captured target.
 *
 * owner: the object holding the click handler method
 * map: data map passed to the handler method
 * dialog: the dialog instance passed to the handler
 * kind: dispatch discriminator; 0=WallpaperSearchLandscapeCallback, other=ShortVideoTestActivity */
public final class DialogMapClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final HashMap map;

    public final int kind;

    public final Object owner;

    /* Binds the captured target, dialog, and data map. */
    public DialogMapClickListener(Object target, AlertDialog dialog, HashMap map, int kind) {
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
        Object target = this.owner;
        // Only kind 0 selects WallpaperSearchLandscapeCallback; any other value needs a
        // ShortVideoTestActivity. Because owner is Object, a mismatch shows up only as
        // ClassCastException when the view is clicked.
        if (kind != 0) {
            ShortVideoTestActivity.downloadVideo((ShortVideoTestActivity) target, dialog, map, view);
        } else {
            WallpaperSearchLandscapeCallback.onDownloadClick((WallpaperSearchLandscapeCallback) target, dialog, map, view);
        }
    }
}
