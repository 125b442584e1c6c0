package com.app.tool.activity;

import android.content.DialogInterface;

import com.app.xxrjk.base.BaseActivity;

/* DialogActivityClickListener - invokes a (DialogInterface, int) handler on a captured
 * activity when a dialog button is clicked.
 *
 * activity: the activity whose click handler will be invoked
 * kind: dispatch discriminator; 0=AtlasParseActivity, other=PictureColorActivity */
public final class DialogActivityClickListener implements DialogInterface.OnClickListener {

    public final BaseActivity activity;

    public final int kind;

    /* Binds the captured activity. */
    public DialogActivityClickListener(BaseActivity owner, int kind) {
        this.kind = kind;
        this.activity = owner;
    }

    /* Forwards the dialog click to the captured activity. */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        BaseActivity activity = this.activity;
        // Only kind 0 reaches AtlasParseActivity; every other value needs a PictureColorActivity.
        // which comes from the dialog framework and is passed on unchanged.
        switch (kind) {
            case 0:
                AtlasParseActivity.onDialogChoice((AtlasParseActivity) activity, dialogInterface, which);
                break;
            default:
                PictureColorActivity.onColorChoice((PictureColorActivity) activity, dialogInterface, which);
                break;
        }
    }
}
