/*
 * Media scan completion listener that passes the stored path, the scanned path and its Uri to a
 * PictureGreyActivity when caseId is 0 and to a PlacardActivity otherwise.
 */
package com.app.tool.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.app.xxrjk.base.BaseActivity;

public final class ScanPictureListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * Kept from construction and passed beside the scanner's own path2.
     */
    public final String path;
    /**
     * Must match caseId's choice, or the cast in onScanCompleted throws ClassCastException.
     */
    public final BaseActivity activity;
    public final int caseId;

    public ScanPictureListener(BaseActivity activity, String path, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String path2, Uri uri) {

        switch (caseId) {
            case 0:
                PictureGreyActivity.onMediaScanned((PictureGreyActivity) activity, this.path, path2, uri);
                break;
            default: PlacardActivity.onMediaScanned((PlacardActivity) activity, this.path, path2, uri);
        }
    }
}
