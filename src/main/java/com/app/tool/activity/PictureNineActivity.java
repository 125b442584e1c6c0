/*
 * Lets the user pick an image with the system content picker, decodes it into the bitmap field and
 * shows it in a card. A second button cuts that bitmap into a grid whose column and row counts
 * come from NinePicBitmapSlicer, and saves each piece as a PNG. The bitmap field is the only state
 * shared between picking and cutting, so cutting stops with a toast until an image has been
 * decoded.
 */
package com.app.tool.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.TransitionManager;

import com.app.atlas.R;
import com.app.utility.tool.Utils;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityPictureNineBinding;
import com.app.xxrjk.tool.utils.NinePicBitmapSlicer;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Nine grid: cuts a picked picture into 3 x 3 pieces and saves the nine pieces. */
public class PictureNineActivity extends BaseActivity<ActivityPictureNineBinding> {
    private Bitmap bitmap = null;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status-bar text and navigation icons are used unless uiMode is exactly 33; any
        // other flag combination counts as light.
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.picture_nine_title));
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        // The launcher must be registered while the activity is being created, because
        // registerForActivityResult may not be called once it is started; GetContent hands back a
        // content Uri, or null if the user backs out.
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(), new MultiCallbackDispatcher(6, this));
        binding.button1.setOnClickListener(new PictureLauncherClickListener(launcher, 1));
        binding.button2.setOnClickListener(new ToolClickListener(9, this));
    }

    static void pickImage(ActivityResultLauncher<String> launcher, View view) {
        launcher.launch("image/*");
    }

    static void onImagePicked(PictureNineActivity activity, Uri uri) {
        // A cancelled pick gives null; the old bitmap and card stay as they were.
        if (uri == null) {
            return;
        }
        // try-with-resources closes the stream even if decoding fails; decodeStream returns null
        // for data it cannot decode, which leaves bitmap null so the cut button shows the
        // pick-first toast.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            activity.bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            onLoadError(activity, e);
            return;
        }
        // The transition must begin before the visibility change so that the card's appearance is
        // animated.
        TransitionManager.beginDelayedTransition(activity.binding.getRoot());
        activity.binding.card.setVisibility(View.VISIBLE);
        activity.binding.img.setImageBitmap(activity.bitmap);
    }

    static void onLoadError(PictureNineActivity activity, Throwable error) {
        // getMessage can be null, and String.valueOf turns that into the text "null" instead of
        // passing null to the toast.
        Toast.makeText(activity, String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
    }

    /** Cuts the picture into the slicer's columns and rows and saves each piece as a PNG. */
    public static void onNineClick(PictureNineActivity activity, View view) {
        Bitmap bitmap = activity.bitmap;
        if (bitmap == null) {
            Toast.makeText(activity, R.string.picture_pick_first, Toast.LENGTH_SHORT).show();
            return;
        }
        NinePicBitmapSlicer slicer = new NinePicBitmapSlicer();
        int columns = slicer.getHorizontalPicNumber();
        int rows = slicer.getVerticalPicNumber();
        // Integer division drops the remainder: a 1000 px wide picture over 3 columns gives 333 px
        // pieces, so the last pixel column is left out.
        int width = bitmap.getWidth() / columns;
        int height = bitmap.getHeight() / rows;
        String folder = "/" + activity.getString(R.string.app_name) + "/";
        // One timestamp is shared by all pieces, so their files differ only in the numeric suffix.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String path = null;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                // Each piece starts at column * width, row * height; in a 1000 x 1000 picture cut
                // 3 x 3, row 1, column 2 starts at (666, 333).
                Bitmap piece = Bitmap.createBitmap(bitmap, column * width, row * height, width, height);
                // Pieces are numbered in reading order from 1: with three columns, row 1, column 2
                // is 1 * 3 + 2 + 1 = 6.
                path = Utils.SaveImage(activity, piece, folder, name + "_" + (row * columns + column + 1) + ".png");
                // A failed save stops the loop at once; pieces saved before it stay on disk, and
                // no toast is shown.
                if (path == null) {
                    return;
                }
                MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
            }
        }
        // Only the last piece's path is reported.
        Toast.makeText(activity, activity.getString(R.string.picture_saved, path), Toast.LENGTH_SHORT).show();
    }
}
