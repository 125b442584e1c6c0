/*
 * Receives media-scan completion and forwards the scanned path and Uri to a static handler,
 * together with a string captured at construction. Kind 0 sends them to IconMakerActivity and any
 * other kind to PictureSketchActivity, after the stored BaseActivity is downcast in that branch.
 */
package com.app.tool.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.app.xxrjk.base.BaseActivity;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;
    public final BaseActivity activity;
    /**
     * Opaque to this class; it is passed ahead of path and uri.
     */
    public final String text;

    public MediaScanListener(BaseActivity baseActivity, String text, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
        this.text = text;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        int kind = this.kind;
        String text = this.text;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
            case 0:
                IconMakerActivity.onMediaScanned((IconMakerActivity) baseActivity, text, path, uri);
                return;
            default:
                PictureSketchActivity.onImageSaved((PictureSketchActivity) baseActivity, text, path, uri);
                return;
        }
    }
}
