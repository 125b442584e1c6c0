/*
 * Picks a picture, reads all of its bytes to learn the original size, then decodes them into
 * bitmap. A compress click writes bitmap as a JPEG at the slider's quality to a time-named file in
 * the app folder on external storage, asks the media scanner to index it, and shows both sizes.
 * Buttons and the picker reach the static methods through dispatcher objects.
 */
package com.app.tool.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.TransitionManager;

import com.app.atlas.R;
import com.app.utility.tool.Utils;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityPictureCompressBinding;
import com.app.xxrjk.utils.FileUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Compress picture: saves a picked picture as a JPEG of the chosen quality and shows both sizes. */
public class PictureCompressActivity extends BaseActivity<ActivityPictureCompressBinding> {
    private Bitmap bitmap = null;
    /**
     * The byte count of the picked file as read, not the memory size of the decoded bitmap.
     */
    private long originalSize = 0;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.picture_compress_title));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener2(7, this));
        Utils.setBottomViewPadding(binding.linear, 10);
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultDispatcher(this, 1));
        binding.button1.setOnClickListener(new ClarityLauncherClickListener(launcher, 1));
        binding.button2.setOnClickListener(new ActivityClickListener(this, 6));
    }

    static void onBackClick(PictureCompressActivity activity, View view) {
        activity.onBackPressed();
    }

    static void pickImage(ActivityResultLauncher<String> launcher, View view) {
        launcher.launch("image/*");
    }

    static void onImagePicked(PictureCompressActivity activity, Uri uri) {
        if (uri == null) {
            return;
        }
        // The whole file is read into memory so its exact size is known and the same bytes are
        // decoded.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        activity.originalSize = bytes.size();
        // For data that isn't an image this is null; compressing then asks the user to pick a
        // picture first.
        activity.bitmap = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
        TransitionManager.beginDelayedTransition(activity.binding.getRoot());
        activity.binding.card.setVisibility(View.VISIBLE);
        activity.binding.img.setImageBitmap(activity.bitmap);
        activity.binding.size.setText(Formatter.formatFileSize(activity, activity.originalSize));
    }

    /** Writes the picture as a JPEG of the slider's quality into the app folder and shows both sizes. */
    static void onCompressClick(PictureCompressActivity activity, View view) {
        if (activity.bitmap == null) {
            Toast.makeText(activity, R.string.picture_pick_first, Toast.LENGTH_SHORT).show();
            return;
        }
        File folder = new File(FileUtil.getExternalStorageDir(), activity.getString(R.string.app_name));
        // Creates the folder when missing; a false result because it already exists does no harm.
        folder.mkdirs();
        // The name has one-second resolution, so two saves within the same second write the same
        // file.
        File file = new File(folder, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The slider value is truncated to an int quality, for example 75.6 becomes 75.
            activity.bitmap.compress(Bitmap.CompressFormat.JPEG, (int) activity.binding.seekbar1.getValue(), out);
        } catch (IOException e) {
            Toast.makeText(activity, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
            return;
        }
        // The scan makes the new file visible to gallery apps.
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
        activity.binding.size.setText(activity.getString(R.string.picture_compress_sizes,
                Formatter.formatFileSize(activity, activity.originalSize), Formatter.formatFileSize(activity, file.length())));
        Toast.makeText(activity, activity.getString(R.string.picture_saved, file.getAbsolutePath()), Toast.LENGTH_SHORT).show();
    }
}
