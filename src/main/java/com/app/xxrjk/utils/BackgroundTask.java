package com.app.xxrjk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A job run off the main thread, with a step that runs on the main thread once it is done. */
public abstract class BackgroundTask {

    protected final Context context;

    public BackgroundTask(Context context) {
        this.context = context;
    }

    /** Runs on a worker thread. */
    public abstract void doInBackground();

    /** Runs on the main thread after {@link #doInBackground()}. */
    public void onPostExecute() {
    }

    public void execute() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            doInBackground();
            mainHandler.post(this::onPostExecute);
        }).start();
    }
}
