/*
 * Receives a media-scanner completion and hands it to one of two activities. It passes the path
 * stored at construction alongside the path and Uri the scanner reports.
 */
package com.app.tool.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.app.xxrjk.base.BaseActivity;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    // Chooses which activity handles the scan result.
    public final int selector;
    public final BaseActivity activity;
    public final String path;

    public ScanCompletedListener(BaseActivity activity, String path, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        int which = this.selector;
        String filePath = this.path;
        BaseActivity host = this.activity;
        // Selector 0 goes to AvatarMakeActivity; every other value goes to DrawActivity, so the
        // stored activity must then be a DrawActivity.
        switch (which) {
            case 0:
                AvatarMakeActivity.onMediaScanned((AvatarMakeActivity) host, filePath, scannedPath, uri);
                return;
            default:
                DrawActivity.onMediaScanned((DrawActivity) host, filePath, scannedPath, uri);
                return;
        }
    }
}
