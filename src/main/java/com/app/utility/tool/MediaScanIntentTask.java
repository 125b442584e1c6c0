/*
 * Runnable that delivers a stored text by kind: 0 passes it to ItemOnClick.showExtractToast, any
 * other to PictureColorMakeActivity.onTextReady.
 */
package com.app.utility.tool;

import android.content.Context;

import com.app.tool.activity.PictureColorMakeActivity;

final public class MediaScanIntentTask implements Runnable {

    public final Context context;

    public final int kind;
    public final String text;
    public MediaScanIntentTask(Context context, int kind, String text) {
        this.kind = kind;
        this.context = context;
        this.text = text;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ItemOnClick.showExtractToast(context, text);
                break;
            // Any non-zero kind requires the context to be a PictureColorMakeActivity, since it is
            // cast here.
            default:
                PictureColorMakeActivity.onTextReady((PictureColorMakeActivity) context, text);
                break;
        }
    }
}
