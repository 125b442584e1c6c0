/*
 * Receives the end of a media scan and routes it by kind: 0 to ItemOnClick.onMediaScanned, any
 * other to PictureWaterActivity.onMediaScanned, passing the path stored at construction along with
 * the path and Uri the scanner reports.
 */
package com.app.utility.tool;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.app.tool.activity.PictureWaterActivity;

final public class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {

    public final Context context;
    public final int kind;
    public final String path;

    public MediaScanCallback(Context context, int kind, String path) {
        this.kind = kind;
        this.context = context;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        switch (kind) {
            case 0:
                ItemOnClick.onMediaScanned(context, path, scannedPath, uri);
                break;
            // Non-zero kinds cast the stored context to PictureWaterActivity, so such callbacks
            // must be built with that activity or the cast throws ClassCastException.
            default:
                PictureWaterActivity.onMediaScanned(
                        (PictureWaterActivity) context, path, scannedPath, uri);
                break;
        }
    }
}
