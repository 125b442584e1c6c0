package com.app.movie.activity;

import android.view.KeyEvent;

import com.app.xxrjk.widget.KWebView;

// Runs the deferred action of the activity or web view picked by kind
public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final KeyEvent.Callback callback;

    public DeferredActionRunnable(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Kind 0 needs a MovieActivity; any other kind casts callback to KWebView. The shared
        // field type lets one field hold either.
        switch (kind) {
        case 0: MovieActivity.onDeferredRefresh((MovieActivity) callback); break;
        default: KWebView.runDeferredLoad((KWebView) callback); break;
        }
    }
}
