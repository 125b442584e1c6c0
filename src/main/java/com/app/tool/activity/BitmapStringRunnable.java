package com.app.tool.activity;

import android.graphics.Bitmap;

/**
 * Kind 0 expects a PictureHideWorker (PictureHideActivity's worker) with a Bitmap, and any other kind a
 * DrawActivity with a String. A mismatched argument throws ClassCastException in run().
 */
public final class BitmapStringRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public BitmapStringRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                PictureHideWorker.showResult((PictureHideWorker) target, (Bitmap) argument);
                return;
            default:
                DrawActivity.showSavedSnackbar((DrawActivity) target, (String) argument);
                return;
        }
    }
}
