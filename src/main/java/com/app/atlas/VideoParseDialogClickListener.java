/*
 * Forwards a dialog click, with its which index, to one of two video parsing activities picked by
 * selector. The held activity is cast to that selector's class.
 */
package com.app.atlas;

import android.content.DialogInterface;

import com.app.xxrjk.base.BaseActivity;

public final class VideoParseDialogClickListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final BaseActivity activity;

    public VideoParseDialogClickListener(BaseActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.selector) {
            case 0: {
                VideoParseActivity.onApiChosen((VideoParseActivity)this.activity, dialogInterface, which);
                return;
            }
        }
        // Any selector other than 0 goes here, so the activity must then be a
        // VideoParseBrowserActivity.
        VideoParseBrowserActivity.onDialogItemChosen((VideoParseBrowserActivity)this.activity, dialogInterface, which);
    }
}
