/*
 * Defers one of two calls until run. The host and the argument are both captured at construction,
 * so every run repeats the same call with the same payload.
 */
package com.app.tool.activity;

import android.graphics.Bitmap;

public final class RunnableDispatcher implements Runnable {
    // Chooses which handler the task is forwarded to.
    public final int selector;
    public final Object target;
    public final Object value;

    public RunnableDispatcher(int selector, Object target, Object value) {
        this.selector = selector;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int which = this.selector;
        Object payload = this.value;
        Object host = this.target;
        switch (which) {
            case 0:
                PictureHideWorker.showResult((PictureHideWorker) host, (Bitmap) payload);
                return;
            // Any nonzero selector expects a FolderCleanActivity host and a String payload.
            default:
                FolderCleanActivity.addLogItem((FolderCleanActivity) host, (String) payload);
        }
    }
}
