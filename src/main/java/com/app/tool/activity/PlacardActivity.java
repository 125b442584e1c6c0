/*
 * Turns the entered text into an image, shows it and can save it to storage. Generating checks for
 * empty text, opens the loading dialog and has Glide load a bitmap from a fixed prefix followed by
 * the URI-encoded text; the Glide target closes the dialog whether the load succeeds or fails.
 * Saving opens the dialog and, on a new thread, writes whatever bitmap the image view holds. A
 * media scan callback then broadcasts an intent, closes the dialog and shows the saved path on the
 * UI thread.
 */
package com.app.tool.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityPlacardBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.utils.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PlacardActivity  extends BaseActivity<ActivityPlacardBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status bar text and dark navigation icons are used unless uiMode is exactly 33.
        com.gyf.immersionbar.ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 60));
        binding.ctl.setSubtitle(stringDecrypt("", 60));
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        Utils.setBottomViewPadding(binding.linear,10);
        binding.button1.setOnClickListener(this::onGenerateClicked);
        binding.button2.setOnClickListener(this::onSaveClicked);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing only turns off the error display; no image is requested until button1 is
                // tapped.
                binding.textInputLayout.setErrorEnabled(false);
            }
        });
    }
	
	private void onBackClicked(View view) {
        onBackPressed();
    }


    /**
     * The dialog opens before the thread starts, and every return path of saveImage closes it.
     */
    private void onSaveClicked(View view) {
        Utils.LoadingDialog(context);
        new Thread(() -> saveImage()).start();
    }


    /**
     * Empty input gets a toast and starts no request. Otherwise Uri.encode turns spaces and
     * reserved characters into percent escapes before the text is appended, e.g. "a b" becomes
     * "a%20b".
     */
    private void onGenerateClicked(View view) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Toast.makeText(context, stringDecrypt("", 60), Toast.LENGTH_SHORT).show();
        } else {
            Utils.LoadingDialog(context);
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(stringDecrypt("", 60) + Uri.encode(String.valueOf(binding.textInputEditText.getText())));
            // A custom target lets the dialog close together with the result. ImageViewTarget also
            // calls setResource with null, for instance when a load starts, and the null check
            // keeps that call from closing the dialog early.
            ImageViewTarget<Bitmap> glideTask = new ImageViewTarget<Bitmap>(binding.img) {
                @Override
                public void setResource(Bitmap resource) {
                    if (resource != null) {
                        Utils.loadDialog.dismiss();
                        binding.img.setImageBitmap(resource);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // Keeps ImageViewTarget's own failure handling on the view before closing the
                    // dialog.
                    super.onLoadFailed(errorDrawable);
                    Utils.loadDialog.dismiss();
                }
            };
            request.into(glideTask);
        }
    }


    /**
     * Runs on the worker thread started by onSaveClicked. If the view holds no BitmapDrawable, for
     * example because nothing has been generated yet, the only effect is that the dialog closes.
     */
    private void saveImage() {
        if (!(binding.img.getDrawable() instanceof BitmapDrawable)) { Utils.loadDialog.dismiss(); return; }
        // The folder name wraps the app name, and the file name wraps the current time formatted
        // with SimpleDateFormat.
        String str = Utils.SaveImage(context, ((BitmapDrawable) binding.img.getDrawable()).getBitmap(), stringDecrypt("", 60) + getString(R.string.app_name) + stringDecrypt("", 60), stringDecrypt("", 60)+ new SimpleDateFormat(stringDecrypt("", 60)).format(new Date()) + stringDecrypt("", 60));
        // A null result means the write failed, so no scan runs and the dialog is closed here
        // instead.
        if (str != null) {
            MediaScannerConnection.scanFile(context, new String[]{str}, null, (path, uri) -> onMediaScanned(str, path, uri));
        } else {
            Utils.loadDialog.dismiss();
        }
    }

    private void onFileSaved(String filePath) {
        Toast.makeText(context, stringDecrypt("", 60) + Utils.JieQu(context, filePath, FileUtil.getExternalStorageDir(), ""), Toast.LENGTH_SHORT).show();
    }

    /**
     * path is the saved file path and scannedUri the scanner's content URI; the toast is posted to
     * the UI thread through runOnUiThread.
     */
    private void onMediaScanned(String path, String uri, Uri scannedUri) {
        Intent scanFileIntent = new Intent(stringDecrypt("", 60));
        scanFileIntent.setData(scannedUri);
        context.sendBroadcast(scanFileIntent);

        Utils.loadDialog.dismiss();

        runOnUiThread(() -> onFileSaved(path));
    }

    /**
     * Uses the same pairwise nibble decoding as PictureWaterActivity. Here the first byte is XORed
     * with 0x1F, and each later byte is XORed with key ^ 0x4E and the previous decoded byte; with
     * key 60 the key byte is 0x3C ^ 0x4E = 0x72. Any exception returns an empty string.
     */
    public static String stringDecrypt(String source, int key) {
        try {
            int size = source.length() / 2;

            char[] sources = source.toCharArray();
            byte[] bKey = new byte[size];
            for (int i = 0; i < size; i++) {
                bKey[i] = (byte) ("".indexOf(sources[2 * i]) << 4 | "".indexOf(sources[2 * i + 1]));
            }

            byte bK = (byte) (key ^ 0x4e);
            bKey[0] = (byte) (bKey[0] ^ 0x1f);
            for (int i = 1; i < size; i++) {
                bKey[i] = (byte) (bKey[i] ^ bK ^ bKey[i - 1]);
            }

            return new String(bKey, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    // The forms that the merged dispatchers call.
    static void onBackClicked(PlacardActivity activity, View view) { activity.onBackClicked(view); }
    static void onGenerateClicked(PlacardActivity activity, View view) { activity.onGenerateClicked(view); }
    static void onSaveClicked(PlacardActivity activity, View view) { activity.onSaveClicked(view); }
    static void onMediaScanned(PlacardActivity activity, String path, String uri, Uri scannedUri) { activity.onMediaScanned(path, uri, scannedUri); }
}
