package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.Serializable;
import java.util.HashMap;

/* DialogSerialClickListener - forwards a view click, with a dialog and a captured
 * serializable value, to a handler on a captured target.
 *
 * owner: the object holding the click handler method
 * extra: the serializable value passed as argument
 * kind: dispatch discriminator; 0=AtlasUrlCallbackBase, 1=AvatarFirstPageCallback,
 * other=SearchPictureActivity */
public final class DialogSerialClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    /**
     * Holds either a HashMap or a String, depending on kind.
     */
    public final Serializable extra;

    public final int kind;

    public final Object owner;

    /* Binds the captured target, dialog, and serializable value. */
    public DialogSerialClickListener(Object target, AlertDialog dialog, Serializable serialVal, int kind) {
        this.kind = kind;
        this.owner = target;
        this.dialog = dialog;
        this.extra = serialVal;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AlertDialog dialog = this.dialog;
        Serializable serialVal = this.extra;
        Object target = this.owner;
        // Kinds 0 and 1 cast extra to HashMap; every other kind casts it to String. A value of the
        // other type throws ClassCastException on click, while null passes either cast.
        switch (kind) {
            case 0:
                AtlasUrlCallbackBase.onDownloadClick((AtlasUrlCallbackBase) target, dialog, (HashMap) serialVal, view);
                break;
            case 1:
                AvatarFirstPageCallback.startDownload((AvatarFirstPageCallback) target, dialog, (HashMap) serialVal, view);
                break;
            default:
                SearchPictureActivity.downloadImage((SearchPictureActivity) target, dialog, (String) serialVal, view);
                break;
        }
    }
}
