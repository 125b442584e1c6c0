/*
 * Loads a user-picked image, converts it to greyscale and lets the user save the result to shared
 * storage. The picker's result goes to onImagePicked, which decodes the file, greys it and shows
 * it in a card that appears with a transition. The bitmap field is set only there and gates
 * saving. Clicks routed through onGreyClick either go back or, once a grey image exists, show a
 * loading dialog and run saveImage on a new thread. Saving writes the ImageView's bitmap and
 * starts a media scan; the scan step broadcasts the Uri, closes the dialog and posts the path to
 * the main thread.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.TransitionManager;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityPictureGreyBinding;
import com.app.xxrjk.fragment.MediaScanCallback;
import com.app.xxrjk.utils.FileUtil;
import com.app.utility.tool.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class PictureGreyActivity extends BaseActivity<ActivityPictureGreyBinding> {
    /**
     * Null until an image has been picked and greyed; onSaveClick refuses to save while it is
     * null.
     */
    private Bitmap bitmap = null;
    
    private void onImagePicked(Uri imageUri) {
        // GetContent delivers a null Uri when the picker is cancelled, and then nothing changes.
        if (imageUri != null) {
            Bitmap picked = BitmapFactory.decodeFile(FileUtil.convertUriToFilePath(context, imageUri));
            // A file that BitmapFactory cannot decode returns silently and leaves the current card
            // and image as they were.
            if (picked == null) return;
            // Begun before the visibility change so that the card's appearance is animated.
            TransitionManager.beginDelayedTransition(binding.getRoot());
            binding.card.setVisibility(View.VISIBLE);
            Bitmap convertImage = picked.copy(Bitmap.Config.ARGB_8888, true);
            bitmap = convertGreyImg(convertImage);
            binding.img.setImageBitmap(bitmap);
        }
    }
    // Converts each pixel to an opaque grey using weighted luminance.
    public static Bitmap convertGreyImg(Bitmap img) {
        int width = img.getWidth();
        int height = img.getHeight();
        // One int per pixel in row-major order, so row i, column j sits at width * i + j; a 100 by
        // 50 image needs 5000 entries.
        int[] pixels = new int[width * height];
        img.getPixels(pixels, 0, width, 0, 0, width, height);
        // Every output pixel gets full alpha, so any transparency in the source is lost.
        int alpha = 0xFF << 24;
        for(int i = 0; i < height; i++) {
            for(int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];
                int red = ((grey  & 0x00FF0000 ) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);
                // The weights sum to 1.0 and the cast truncates: pure red gives 255 * 0.3 = 76.5,
                // stored as 76 (0x4C), which yields 0xFF4C4C4C.
                grey = (int)((float) red * 0.3 + (float)green * 0.59 + (float)blue * 0.11);
                grey = alpha | (grey << 16) | (grey << 8) | grey;
                pixels[width * i + j] = grey;
            }
        }
        // A new bitmap is returned; the input's pixels are only read.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
    private void onBackClick(View view) {
        finish();
    }
    private static void onPickImageClick(ActivityResultLauncher imagePickerLauncher, View view) {
        // GetContent takes a MIME type filter as its launch input.
        imagePickerLauncher.launch(stringDecrypt("", 113));
    }
    private void showToast(String path) {
        // The path is passed through Utils.JieQu with the external storage directory before being
        // shown.
        Toast.makeText(context, stringDecrypt("", 113) + Utils.JieQu(context, path, FileUtil.getExternalStorageDir(), ""), Toast.LENGTH_SHORT).show();
    }
    private void onMediaScanned(String path, String s, Uri uri) {
        // Scan completion step: it broadcasts the scanned Uri, closes the loading dialog and posts
        // a MediaScanCallback built with the path to the main thread.
        Intent intent = new Intent(stringDecrypt("", 113));
        intent.setData(uri);
        context.sendBroadcast(intent);
        Utils.loadDialog.dismiss();
        runOnUiThread(new MediaScanCallback(1, this, path));
    }
    private void saveImage() {
        // Reached only once bitmap is non-null, by which time the ImageView holds a BitmapDrawable
        // from setImageBitmap, so the cast holds.
        final String imagePath = Utils.SaveImage(context, ((BitmapDrawable) binding.img.getDrawable()).getBitmap(), stringDecrypt("", 113) + getString(R.string.app_name) + stringDecrypt("", 113), stringDecrypt("", 113) + new SimpleDateFormat(stringDecrypt("", 113)).format(new Date()) + stringDecrypt("", 113));
        // A null path means nothing was written, so the dialog is closed here; otherwise the scan
        // starts with a ScanPictureListener holding this activity and the path.
        if (imagePath != null) MediaScannerConnection.scanFile(context, new String[]{imagePath}, null, new ScanPictureListener(this, imagePath, 0));
        else Utils.loadDialog.dismiss();
    }
    private void onSaveClick(View view) {
        // Nothing has been picked yet: only a toast is shown and no loading dialog opens, so there
        // is none to close.
        if (bitmap == null) {
            Toast.makeText(context, stringDecrypt("", 113), Toast.LENGTH_SHORT).show();
        } else { 
            Utils.LoadingDialog(context);
            // Saving runs on a new thread to keep file writing off the main thread.
            new Thread(() -> saveImage()).start();
        }
    }
    // Decodes a hex string and reverses the chained XOR applied to its bytes.
    public static String stringDecrypt(String stringVal, int xor) {
        try {
            byte[] byteArray = new byte[stringVal.length() / 2];
            char[] hexChars = stringVal.toCharArray();
            for (int i = 0; i < byteArray.length; i++) {
                byteArray[i] = (byte) ((("").indexOf(hexChars[i * 2]) << 4) | ("").indexOf(hexChars[i * 2 + 1]));
            }
            // With xor 113 (0x71) the key is 0x71 ^ 0x47 = 0x36; the first byte uses its own
            // constant 0x4a instead.
            byte key = (byte) (xor ^ 0x47);
            byteArray[0] ^= 0x4a;
            for (int i = 1; i < byteArray.length; i++) {
                byteArray[i] ^= byteArray[i - 1] ^ key;
            }
            return new String(byteArray, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        com.gyf.immersionbar.ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle(stringDecrypt("", 113));
        binding.toolbar.setSubtitle(stringDecrypt("", 113));
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is expected to be
        // non-null here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ToolClickListener(8, this));
        Utils.setShape(context, binding.bottom, com.google.android.material.color.MaterialColors.getColor(context, android.R.attr.colorBackground, R.color.md_theme_background), 0, 3, 0, 0, 0, 0, 0);
        Utils.setBottomViewPadding(binding.bottom, 10);
        // The Activity Result API requires registration before the activity is started, so it
        // happens during setup; results go to a MultiCallbackDispatcher built with this activity.
        final ActivityResultLauncher imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new MultiCallbackDispatcher(5, this));
        binding.button1.setOnClickListener(new PictureLauncherClickListener(imagePickerLauncher, 0));
        binding.button2.setOnClickListener(new com.app.movie.activity.ToolClickDispatcher(9, this));
    }

    // Both dispatchers call this: the save button saves, the toolbar's arrow goes back.
    public static void onGreyClick(PictureGreyActivity activity, View view) {
        // The test is identity with button2, so any other view, not only the toolbar, takes the
        // back path.
        if (view == activity.binding.button2) activity.onSaveClick(view); else activity.onBackClick(view);
    }

    static void onImagePicked(PictureGreyActivity activity, Uri imageUri) {
        activity.onImagePicked(imageUri);
    }

    static void onMediaScanned(PictureGreyActivity activity, String path, String s, Uri uri) {
        activity.onMediaScanned(path, s, uri);
    }

    static void pickImage(ActivityResultLauncher imagePickerLauncher, View view) {
        // Forwards the launcher to onPickImageClick, which opens the system content picker.
        onPickImageClick(imagePickerLauncher, view);
    }

    public static void showToast(PictureGreyActivity activity, String path) {
        activity.showToast(path);
    }
}
