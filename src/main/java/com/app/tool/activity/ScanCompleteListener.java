/*
 * Media scan completion listener. It hands the activity, the path it was built with, and the
 * scanner's reported path and Uri to one activity's handler: caseId 0 goes to
 * BilibiliCoverActivity and any other id to PictureColorMakeActivity.
 */
package com.app.tool.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.app.xxrjk.base.BaseActivity;

public final class ScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * Path stored at construction. onScanCompleted passes it beside the scanner's path2, so the
     * handler gets both.
     */
    public final String path;
    public final BaseActivity activity;
    public final int caseId;

    public ScanCompleteListener(BaseActivity activity, String path, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String path2, Uri uri) {
        switch (caseId) {
            case 0: BilibiliCoverActivity.onScanComplete((BilibiliCoverActivity) activity, this.path, path2, uri);
                break;
            default: PictureColorMakeActivity.onMediaScanned((PictureColorMakeActivity) activity, this.path, path2, uri);
        }
    }
}
