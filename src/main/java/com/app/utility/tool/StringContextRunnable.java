package com.app.utility.tool;

import com.app.tool.activity.PictureColorMakeActivity;

/**
 * Shows PictureColorMakeActivity's "saved" message for a saved path on the UI thread. kind is the
 * selector this merged runnable was built with; PictureColorMakeActivity's arm is the only one
 * that the code names.
 */
public final class StringContextRunnable implements Runnable {
    public final PictureColorMakeActivity activity;
    public final int kind;
    public final String path;

    public StringContextRunnable(PictureColorMakeActivity activity, int kind, String path) {
        this.activity = activity;
        this.kind = kind;
        this.path = path;
    }

    @Override
    public void run() {
        activity.showSaveSnackbar(path);
    }
}
