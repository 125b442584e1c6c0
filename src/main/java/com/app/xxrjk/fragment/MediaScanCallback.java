package com.app.xxrjk.fragment;

import com.app.tool.activity.PictureGreyActivity;

// The Runnable that PictureGreyActivity posts to the UI thread once its saved picture is scanned
// (`runOnUiThread(new MediaScanCallback(1, this, path))`): it shows the screen's "saved" toast with
// the path. Kind 1 is the only one the code creates.
public final class MediaScanCallback implements Runnable {

    public final int kind;
    public final Object target;
    public final String path;

    public MediaScanCallback(int kind, Object target, String path) {
        this.kind = kind;
        this.target = target;
        this.path = path;
    }

    @Override
    public final void run() {
        PictureGreyActivity.showToast((PictureGreyActivity) target, path);
    }
}
