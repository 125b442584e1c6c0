package com.app.tool.activity;

import android.view.View;

import com.zhy.http.okhttp.callback.Callback;

/**
 * The callback must be an instance of the class named in its branch: BrainsQuestionCallback
 * for kind 0, and ExpressDownloadCallback otherwise. The text is passed on
 * unchanged.
 */
public final class StringClickListener implements View.OnClickListener {
    public final int kind;
    public final Callback callback;
    public final String text;

    public StringClickListener(Callback callback, String text, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        String text = this.text;
        Callback callback = this.callback;
        switch (kind) {
            case 0:
                BrainsQuestionCallback.showAnswer((BrainsQuestionCallback) callback, text, view);
                return;
            default:
                ExpressDownloadCallback.startDownload((ExpressDownloadCallback) callback, text, view);
                return;
        }
    }
}
