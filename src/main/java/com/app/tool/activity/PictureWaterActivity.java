/*
 * Lets the user pick an image, lays a tiled text watermark over it and saves the result to
 * storage. A picked image is decoded into bitmap as a mutable ARGB_8888 copy. Each change to the
 * text, the toggle, the three sliders or the colour calls setWater, which builds a new watermark
 * from bitmap and the current control values and shows the output in the image view. Saving writes
 * the bitmap the image view is currently showing on a background thread. A media scan callback
 * then broadcasts an intent, closes the loading dialog and shows the saved path on the UI thread.
 */
package com.app.tool.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.TransitionManager;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityPictureWaterBinding;
import com.app.utility.tool.Utils;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.app.xxrjk.utils.FileUtil;
import com.google.android.material.slider.Slider;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PictureWaterActivity extends BaseActivity<ActivityPictureWaterBinding> {
    /**
     * Source image, null until a pick decodes successfully. setWater always hands this field, not
     * the displayed image, to the watermark builder, so each rebuild starts from the picked image
     * rather than from the previous output.
     */
    private Bitmap bitmap = null;

    private com.watermark.androidwm.bean.WatermarkText watermarkText;

    /**
     * Watermark text from the last setWater run; if none of the three toggle buttons is checked,
     * it keeps its previous value.
     */
    private String str = "";

    /**
     * Watermark colour as an ARGB int; -1 is 0xFFFFFFFF, opaque white, until the colour picker
     * replaces it.
     */
    private int syys = -1;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status bar text and dark navigation icons are used unless uiMode is exactly 33.
        com.gyf.immersionbar.ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 12));
        binding.ctl.setSubtitle(stringDecrypt("", 12));
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        Utils.setBottomViewPadding(binding.linear, 10);



        // Registered during initActivity because activity result launchers must be registered
        // before the activity starts; the callback receives null when the user backs out of the
        // picker.
        ActivityResultLauncher<String> mGetContent = registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> {
                    if (uri != null) {
                        // The content URI is turned into a file path and decoded; if decoding
                        // yields null, the pick is ignored and the previous image stays.
                        Bitmap picked = BitmapFactory.decodeFile(FileUtil.convertUriToFilePath(context, uri));
                        if (picked == null) return;
                        TransitionManager.beginDelayedTransition(binding.getRoot());
                        binding.constraint.setVisibility(View.VISIBLE);
                        // The copy is mutable and has an alpha channel, whatever config the
                        // decoder chose.
                        bitmap = picked.copy(Bitmap.Config.ARGB_8888, true);
                        binding.img.setImageBitmap(bitmap);
                        setWater();
                    }
                });
        binding.button1.setOnClickListener(view -> launchImagePicker(mGetContent, view));
        binding.button2.setOnClickListener(this::saveImage);
        binding.selectColor.setOnClickListener(this::onSelectColorClick);

        // The checked button chooses which suffix is appended to the text, so the watermark is
        // rebuilt.
        binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            setWater();
        });

        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the error before each edit; onTextChanged then runs setWater, which sets
                // the error again if the field has just become empty.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setWater();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each slider gets its own formatter and change listener; every value change rebuilds the
        // preview.
        binding.seekbar1.setLabelFormatter(PictureWaterActivity::formatSliderLabel);
        binding.seekbar2.setLabelFormatter(PictureWaterActivity::formatSliderLabelInt);
        binding.seekbar3.setLabelFormatter(PictureWaterActivity::formatSliderLabelPlain);

        binding.seekbar1.addOnChangeListener(this::onFirstSliderChanged);
        binding.seekbar2.addOnChangeListener(this::onSecondSliderChanged);
        binding.seekbar3.addOnChangeListener(this::onThirdSliderChanged);
    }

/**
 * With empty text it shows the plain image and flags the field. Otherwise it builds a new
 * WatermarkText and passes it to the builder with tiling on: the text is the input, plus a suffix
 * for b2 or b3; colour comes from syys, alpha from seekbar3, rotation from seekbar2 and size from
 * seekbar1.
 */
private void setWater() {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(stringDecrypt("", 12));
            binding.textInputLayout.setErrorEnabled(true);
            binding.img.setImageBitmap(bitmap);
        } else {
            if (binding.toggle.getCheckedButtonId() == R.id.b1) {
                str = String.valueOf(binding.textInputEditText.getText());
            } else if (binding.toggle.getCheckedButtonId() == R.id.b2) {
                str = binding.textInputEditText.getText() + stringDecrypt("", 12);
            } else if (binding.toggle.getCheckedButtonId() == R.id.b3) {
                str = binding.textInputEditText.getText() + stringDecrypt("", 12);
            }

            watermarkText = new com.watermark.androidwm.bean.WatermarkText(str);
            watermarkText.setTextColor(syys);
            // Alpha takes an int, so the slider's float is truncated, e.g. 127.9 becomes 127.
            watermarkText.setTextAlpha((int) binding.seekbar3.getValue());
            watermarkText.setRotation(binding.seekbar2.getValue());
            watermarkText.setTextSize(binding.seekbar1.getValue());
            com.watermark.androidwm.Watermark watermark = com.watermark.androidwm.WatermarkBuilder.create(this, bitmap).loadWatermarkText(watermarkText).setTileMode(true).getWatermark();
            binding.img.setImageBitmap(watermark.getOutputImage());
        }
    }

    /**
     * The picker opens at the current syys with presets hidden and an alpha slider shown. Choosing
     * a colour stores it, paints the swatch view and rebuilds the preview; dismissing without a
     * choice keeps the old colour.
     */
    private void onSelectColorClick(View view) {
        ColorPickerDialog dialog = ColorPickerDialog
                .newBuilder()
                .setDialogType(0)
                .setAllowPresets(false)
                .setColor(syys)
                .setShowAlphaSlider(true)
                .create();

        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                syys = color;
                binding.color.setBackgroundColor(color);
                setWater();
            }

            @Override
            public void onDialogDismissed(int dialogId) {

            }
        });
        dialog.show(getSupportFragmentManager(), stringDecrypt("", 12));
    }

    /**
     * Without a picked image only a toast is shown. Otherwise the loading dialog opens and the
     * write runs on a new thread. The image is taken from the view's drawable, so the file holds
     * the watermark as displayed. The folder name wraps the app name, and the file name wraps the
     * current time formatted with SimpleDateFormat.
     */
    private void saveImage(View view) {
        if (bitmap == null) {
            Toast.makeText(context, stringDecrypt("", 12), Toast.LENGTH_SHORT).show();
        } else {
            Utils.LoadingDialog(context);
            new Thread(() -> {
                String filePath = Utils.SaveImage(context, ((BitmapDrawable) binding.img.getDrawable()).getBitmap(), stringDecrypt("", 12) + getString(R.string.app_name) + stringDecrypt("", 12), stringDecrypt("", 12) + new SimpleDateFormat(stringDecrypt("", 12)).format(new Date()) + stringDecrypt("", 12));
                // A null path means the save failed. No scan callback will follow, so the dialog
                // is closed here.
                if (filePath != null) {
                    MediaScannerConnection.scanFile(context, new String[]{filePath}, null, (path, uri) -> onMediaScanned(filePath, path, uri));
                }else {
                    Utils.loadDialog.dismiss();
                }
            }).start();
        }
    }

	private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * The three formatters are identical: each truncates toward zero, so 0.9 and -0.5 both show as
     * 0.
     */
    private static String formatSliderLabel(float value) {
        return String.valueOf((int) value);
    }

    private static String formatSliderLabelInt(float value) {
        return String.valueOf((int) value);
    }

    private static String formatSliderLabelPlain(float value) {
        return String.valueOf((int) value);
    }




    /**
     * Runs for programmatic changes too, when fromUser is false, not only for drags.
     */
    void onThirdSliderChanged(Slider slider, float value, boolean fromUser) {
        setWater();
    }

    void onSecondSliderChanged(Slider slider, float value, boolean fromUser) {
        setWater();
    }

    void onFirstSliderChanged(Slider slider, float value, boolean fromUser) {
        setWater();
    }


    /**
     * Starts the system content picker with a MIME type filter; the chosen URI comes back in the
     * callback registered in initActivity.
     */
    static void launchImagePicker(ActivityResultLauncher<String> launcher, View view) {
        launcher.launch(stringDecrypt("", 12));
    }




    /**
     * Builds a toast from the saved path, passed through Utils.JieQu with the external storage
     * directory; it must run on the UI thread, which onMediaScanned arranges.
     */
    void onFileSaved(String filePath) {
        Toast.makeText(context, stringDecrypt("", 12) + Utils.JieQu(context, filePath, FileUtil.getExternalStorageDir(), ""), Toast.LENGTH_SHORT).show();
    }

    // The scan callback as the merged com.app.utility.tool.MediaScanCallback calls it.
    public static void onMediaScanned(PictureWaterActivity activity, String path, String uri, Uri scannedUri) {
        activity.onMediaScanned(path, uri, scannedUri);
    }

    /**
     * path is the file path that Utils.SaveImage returned, uri is the path string the scanner
     * reports, and scannedUri is its content URI. The broadcast intent carries scannedUri, and the
     * toast uses path.
     */
    private void onMediaScanned(String path, String uri, Uri scannedUri) {
        Intent scanFileIntent = new Intent(stringDecrypt("", 12));
        scanFileIntent.setData(scannedUri);
        context.sendBroadcast(scanFileIntent);

        Utils.loadDialog.dismiss();

        runOnUiThread(() -> onFileSaved(path));
    }

    /**
     * Each pair of characters becomes one byte: the position of each character in a lookup string
     * gives a 4-bit value, high nibble first. The first byte is XORed with 0x01. Each later byte
     * is XORed with key ^ 0x33 and with the previous, already decoded, byte; with key 12 the key
     * byte is 0x0C ^ 0x33 = 0x3F. Any exception prints a stack trace and returns an empty string.
     */
    public static String stringDecrypt(String source, int key) {
        try {
            // An odd-length source drops its last character, e.g. 7 characters give 3 bytes.
            int size = source.length() / 2;

            char[] sources = source.toCharArray();
            byte[] bKey = new byte[size];
            for (int i = 0; i < size; i++) {
                bKey[i] = (byte) ("".indexOf(sources[2 * i]) << 4 | "".indexOf(sources[2 * i + 1]));
            }

            byte bK = (byte) (key ^ 0x33);
            bKey[0] = (byte) (bKey[0] ^ 0x01);
            for (int i = 1; i < size; i++) {
                // bKey[i - 1] has already been decoded here, so each byte depends on every byte
                // before it.
                bKey[i] = (byte) (bKey[i] ^ bK ^ bKey[i - 1]);
            }

            return new String(bKey, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    // The forms that the merged dispatchers call.
    static void handleImagePicked(PictureWaterActivity activity, Uri uri) {
        // Repeats the launcher callback from initActivity, reaching the fields through the
        // activity argument.
        if (uri != null) {
            Bitmap picked = BitmapFactory.decodeFile(FileUtil.convertUriToFilePath(activity.context, uri));
            if (picked == null) return;
            TransitionManager.beginDelayedTransition(activity.binding.getRoot());
            activity.binding.constraint.setVisibility(View.VISIBLE);
            activity.bitmap = picked.copy(Bitmap.Config.ARGB_8888, true);
            activity.binding.img.setImageBitmap(activity.bitmap);
            activity.setWater();
        }
    }
    /**
     * Goes through button1's click listener, so the picker launches exactly as it would from a
     * tap.
     */
    static void pickImage(PictureWaterActivity activity, View view) { activity.binding.button1.performClick(); }
    static void onBackClicked(PictureWaterActivity activity, View view) { activity.onBackClicked(view); }
    static void onSaveClicked(PictureWaterActivity activity, View view) { activity.saveImage(view); }
    /**
     * Does the same write and scan as the thread body in the instance saveImage, on whatever
     * thread calls it. It opens no loading dialog itself, yet it dismisses Utils.loadDialog on
     * failure and after the scan.
     */
    static void saveImage(PictureWaterActivity activity) {
        String filePath = Utils.SaveImage(activity.context, ((BitmapDrawable) activity.binding.img.getDrawable()).getBitmap(), stringDecrypt("", 12) + activity.getString(R.string.app_name) + stringDecrypt("", 12), stringDecrypt("", 12) + new SimpleDateFormat(stringDecrypt("", 12)).format(new Date()) + stringDecrypt("", 12));
        if (filePath != null) {
            MediaScannerConnection.scanFile(activity.context, new String[]{filePath}, null, (path, uri) -> activity.onMediaScanned(filePath, path, uri));
        } else {
            Utils.loadDialog.dismiss();
        }
    }
}
