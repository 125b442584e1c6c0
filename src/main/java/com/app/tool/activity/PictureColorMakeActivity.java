/*
 * Builds a solid-color image whose width and height come from two sliders and whose color comes
 * from a picker dialog, then saves it to shared storage. The fields imageColor and bitmap are the
 * shared state: the picker callback and both slider release handlers each rebuild bitmap from the
 * current slider values and imageColor and show it in the preview. Saving reads back whatever the
 * preview ImageView holds, writes it through Utils.SaveImage and asks the media scanner to index
 * the file. The scan step then broadcasts the Uri, closes the loading dialog and posts the path to
 * the main thread. Static methods at the end forward to the private instance methods.
 */
package com.app.tool.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityPictureColorMakeBinding;
import com.app.atlas.MediaExtractorFactory;
import com.app.xxrjk.utils.FileUtil;
import com.app.utility.tool.StringContextRunnable;
import com.app.utility.tool.Utils;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.google.android.material.slider.Slider;
import com.google.android.material.snackbar.Snackbar;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.android.material.slider.Slider.OnSliderTouchListener;

public class PictureColorMakeActivity extends BaseActivity<ActivityPictureColorMakeBinding> {
    /**
     * Current fill color, opaque black until the picker reports a choice; every rebuilt preview is
     * erased to it, and the picker opens with it preselected.
     */
    private int imageColor = Color.BLACK;
    /**
     * Latest preview bitmap; each rebuild replaces it with a fresh allocation rather than resizing
     * the old one.
     */
    private Bitmap bitmap = null;

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onColorPickerClick(View view) {
        // Dialog type 0, no presets and an alpha slider shown, so the chosen color can carry
        // transparency that eraseColor then writes into every pixel.
        ColorPickerDialog dialog = ColorPickerDialog.newBuilder().setDialogType(0).setAllowPresets(false).setColor(imageColor).setShowAlphaSlider(true).create();
        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int c, int color) {
                // The first argument is the dialog id and is not used; the color is stored first
                // so later slider rebuilds keep using it.
                imageColor = color;
                binding.color.setBackgroundColor(color);
                // Width comes from seekbar1 and height from seekbar2, truncated toward zero, so
                // 300.9 becomes 300; createBitmap throws for a size of zero, so both sliders need
                // a minimum of at least 1.
                bitmap = Bitmap.createBitmap((int) binding.seekbar1.getValue(), (int) binding.seekbar2.getValue(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(color);
                binding.img.setImageBitmap(bitmap);
            }

            @Override
            public void onDialogDismissed(int c) {

            }
        });
        dialog.show(getSupportFragmentManager(), stringDecrypt("", 80));
    }

    /**
     * Truncates rather than rounds: 12.8 gives "12" and -2.5 gives "-2".
     */
    private static String formatSliderValueLabel(float value) {
        return String.valueOf(((int) value));
    }
    private static String formatSliderLabel(float value) {
        return String.valueOf(((int) value));
    }
    public void showSaveSnackbar(String path) {
        // The path is passed through Utils.JieQu together with the external storage directory
        // before being shown; the action gets a DrawClickListener built with 1.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 80) + Utils.JieQu(context, path, FileUtil.getExternalStorageDir(), ""), Snackbar.LENGTH_LONG);
        snackbar.setAction(stringDecrypt("", 80), new DrawClickListener(1));
        snackbar.show();
    }
    /**
     * Scan completion step: it broadcasts an intent carrying the scanned Uri and closes the
     * loading dialog opened before saving. runOnUiThread moves the follow-up onto the main thread,
     * whichever thread the scan reports on.
     */
    private void onMediaScanned(String path, String s, Uri uri) {
        Intent intent = new Intent(stringDecrypt("", 80));
        intent.setData(uri);
        context.sendBroadcast(intent);
        Utils.loadDialog.dismiss();
        runOnUiThread(new StringContextRunnable(this, 1, path));
    }
    private void saveImage() {
        // The cast to BitmapDrawable holds because the preview is only ever set through
        // setImageBitmap; the file name embeds the current time, formatted in the default locale.
        final String imagePath = Utils.SaveImage(context, ((BitmapDrawable) binding.img.getDrawable()).getBitmap(), stringDecrypt("", 80) + getString(R.string.app_name) + stringDecrypt("", 80), stringDecrypt("", 80) + new SimpleDateFormat(stringDecrypt("", 80)).format(new Date()) + stringDecrypt("", 80));
        // A null path means nothing was written, so the loading dialog is closed here; otherwise
        // the scan starts with a ScanCompleteListener holding this activity and the path.
        if (imagePath != null) MediaScannerConnection.scanFile(context, new String[]{imagePath}, null, new ScanCompleteListener(this, imagePath, 1));
        else Utils.loadDialog.dismiss();
    }
    // Decodes a hex string and reverses the chained XOR applied to its bytes.
    public static String stringDecrypt(String stringVal, int xor) {
        try {
            byte[] byteArray = new byte[stringVal.length() / 2];
            char[] hexChars = stringVal.toCharArray();
            for (int i = 0; i < byteArray.length; i++) {
                byteArray[i] = (byte) ((("").indexOf(hexChars[i * 2]) << 4) | ("").indexOf(hexChars[i * 2 + 1]));
            }
            // With xor 80 (0x50) the key is 0x50 ^ 0x57 = 0x07; the first byte uses its own
            // constant 0x23 instead.
            byte key = (byte) (xor ^ 0x57);
            byteArray[0] ^= 0x23;
            for (int i = 1; i < byteArray.length; i++) {
                // Each byte is XORed with the already restored byte before it plus the key, so the
                // bytes must be processed in ascending order.
                byteArray[i] ^= byteArray[i - 1] ^ key;
            }
            return new String(byteArray, "");
        } catch (Exception ex) {
            // Any exception is printed and yields an empty result instead of propagating to the
            // caller.
            ex.printStackTrace();
            return "";
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The whole uiMode field is compared with 33, so dark status-bar text and navigation icons
        // are requested for every other value.
        com.gyf.immersionbar.ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 80));
        binding.ctl.setSubtitle(stringDecrypt("", 80));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickDispatcherTwo(5, this));
        Utils.setBottomViewPadding(binding.linear, 10);
        // First preview, built from the sliders' initial values and the default black before any
        // listener is attached.
        bitmap = Bitmap.createBitmap((int) binding.seekbar1.getValue(), (int) binding.seekbar2.getValue(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(imageColor);
        binding.img.setImageBitmap(bitmap);
        binding.selectColor.setOnClickListener(new ToolClickListener2(6, this));
        binding.seekbar1.setLabelFormatter(new MediaExtractorFactory(1));
        binding.seekbar2.setLabelFormatter(new TypedCallback(0));
        binding.seekbar1.addOnSliderTouchListener(new OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {

            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                // Rebuilding only on release, not while dragging, allocates one bitmap per
                // gesture; the size comes from both sliders, so the other slider's value is kept.
                bitmap = Bitmap.createBitmap((int) binding.seekbar1.getValue(), (int) binding.seekbar2.getValue(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(imageColor);
                binding.img.setImageBitmap(bitmap);
            }
        });
        binding.seekbar2.addOnSliderTouchListener(new OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {

            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                // Same rebuild as seekbar1, so a change to either slider keeps the current color.
                bitmap = Bitmap.createBitmap((int) binding.seekbar1.getValue(), (int) binding.seekbar2.getValue(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(imageColor);
                binding.img.setImageBitmap(bitmap);
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the one onOptionsItemSelected checks; SHOW_AS_ACTION_ALWAYS keeps the save
        // icon in the toolbar.
        menu.add(0, 0, 0, stringDecrypt("", 80)).setIcon(R.drawable.twotone_save_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            // The loading dialog is shown on the main thread before a new thread runs a
            // ToolActivityRunnable built with this activity.
            Utils.LoadingDialog(context);
            new Thread(new ToolActivityRunnable(this, 0)).start();
        }
        return super.onOptionsItemSelected(item);
    }

    static void onActionClick(PictureColorMakeActivity activity, View view) {
        activity.onBackClick(view);
    }

    /**
     * Opens the color picker dialog through onColorPickerClick.
     */
    static void onSaveClick(PictureColorMakeActivity activity, View view) {
        activity.onColorPickerClick(view);
    }

    /**
     * Starts the save: writes the preview image and, on success, begins the media scan.
     */
    static void refreshPreview(PictureColorMakeActivity activity) {
        activity.saveImage();
    }

    static void onMediaScanned(PictureColorMakeActivity activity, String path, String s, Uri uri) {
        activity.onMediaScanned(path, s, uri);
    }

    public static void onTextReady(PictureColorMakeActivity activity, String path) {
        activity.showSaveSnackbar(path);
    }

    static void onViewClick(View view) {
    }

    /**
     * Both label helpers truncate the same way, so 99.6 shows as "99".
     */
    static String formatLabel(float value) {
        return formatSliderLabel(value);
    }

    public static String formatFloat(float value) {
        return formatSliderValueLabel(value);
    }
}
