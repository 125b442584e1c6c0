/*
 * Wraps a MediaScannerConnection that starts connecting as soon as it is built. scanFile scans at
 * once when connected; otherwise it stores one pending path and MIME type. onMediaScannerConnected
 * submits that request and clears it. A second call before the connection is up overwrites the
 * first request, and scan results are ignored.
 */
package com.app.xxrjk.tool.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScannerConnection conn;
    private String filePath;
    private String mimeType;

    public MediaScanner(Context context) {
        conn = new MediaScannerConnection(context, this);
        conn.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        if (filePath != null) {
            conn.scanFile(filePath, mimeType);
        }
        filePath = null;
        mimeType = null;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }

    public void scanFile(String filePath, String mimeType) {
        if (conn.isConnected()) {
            conn.scanFile(filePath, mimeType);
        } else {
            this.filePath = filePath;
            this.mimeType = mimeType;
        }
    }
}
