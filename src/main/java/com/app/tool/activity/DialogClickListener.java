package com.app.tool.activity;

import android.content.DialogInterface;

import com.app.xxrjk.base.BaseActivity;

/* DialogClickListener - invokes a (DialogInterface, int) handler on a captured activity when
 * a dialog button is clicked.
 *
 * activity: the activity whose choice handler will be invoked
 * kind: dispatch discriminator; 0=ShortVideoTestActivity, other=WallpaperSearchActivity */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final BaseActivity activity;

    public final int kind;

    /* Binds the captured activity. */
    public DialogClickListener(BaseActivity owner, int kind) {
        this.kind = kind;
        this.activity = owner;
    }

    /* Forwards to the dialog choice handler. */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        BaseActivity activity = this.activity;
        // Only kind 0 goes to ShortVideoTestActivity; any other value needs a
        // WallpaperSearchActivity. which is the button or item position the dialog framework
        // supplies, passed on unchanged.
        if (kind != 0) {
            WallpaperSearchActivity.onLayoutChoice((WallpaperSearchActivity) activity, dialogInterface, which);
        } else {
            ShortVideoTestActivity.onChoiceConfirmed((ShortVideoTestActivity) activity, dialogInterface, which);
        }
    }
}
