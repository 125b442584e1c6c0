/*
 * Merges the cover and hidden bitmaps with BitmapPixelUtil.hidePicture. It then saves the merged
 * picture as a timestamped PNG in a folder named after the app and has the media scanner index it.
 * Every view change goes through activity.runOnUiThread, so run() never touches the binding
 * itself. The static helpers do touch it, so they must run on the UI thread.
 */
package com.app.tool.activity;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;

import com.app.atlas.R;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.utils.BitmapPixelUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * PictureHideActivity's worker: makes the picture with BitmapPixelUtil, shows the progress and the
 * result on the UI thread, and saves the picture as a PNG.
 */
class PictureHideWorker implements Runnable {
    final PictureHideActivity activity;
    final Bitmap cover;
    final Bitmap hidden;

    PictureHideWorker(PictureHideActivity activity, Bitmap cover, Bitmap hidden) {
        this.activity = activity;
        this.cover = cover;
        this.hidden = hidden;
    }

    @Override
    public void run() {
        Bitmap result = BitmapPixelUtil.hidePicture(cover, hidden, new ProgressInsetsListener(0, this));
        activity.runOnUiThread(new BitmapStringRunnable(0, this, result));
        // The result is posted before the file is written, so the picture can appear while saving
        // is still under way; a null path skips both the scan and the saved message.
        String path = Utils.SaveImage(activity, result, "/" + activity.getString(R.string.app_name) + "/", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".png");
        if (path != null) {
            MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
            activity.runOnUiThread(new StringActionRunnable(this, activity.getString(R.string.picture_saved, path), 0));
        }
    }

    static void onProgressUpdate(PictureHideWorker worker, float progress) {
        // Progress is read as a fraction: 0.456 times 100 is 45.6, and the int cast truncates that
        // to 45, giving "45%".
        worker.activity.runOnUiThread(new StringActionRunnable(worker, (int) (progress * 100) + "%", 0));
    }

    /** Shows a progress or status line. */
    static void showStatus(PictureHideWorker worker, String text) {
        worker.activity.binding.text.setText(text);
    }

    static void showResult(PictureHideWorker worker, Bitmap bitmap) {
        worker.activity.binding.card.setVisibility(View.VISIBLE);
        worker.activity.binding.img.setImageBitmap(bitmap);
    }
}
