/*
 * Shows an SVG passed in by intent and lets the user recolour it and save it as an image. A button
 * group switches between the original SVG and a copy rewritten by setColor with imageColor; the
 * color picker updates imageColor and redraws only when recolouring is on. Saving runs on a worker
 * thread, and the media scanner callback closes the loading dialog and shows a toast. The static
 * methods at the end forward to the instance methods.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PictureDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityIconMakerBinding;
import com.app.utility.tool.Utils;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.app.xxrjk.utils.FileUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public class IconMakerActivity extends BaseActivity<ActivityIconMakerBinding> {
    private String svgString;
    /**
     * Colour used when recolouring is on. It starts as black, and only the color picker changes
     * it.
     */
    private int imageColor = Color.BLACK;

    @Override
    @SuppressLint("ResourceAsColor")
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getIntent().getStringExtra(stringDecrypt("", 13)));
        binding.toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        Utils.setBottomViewPadding(binding.linear, 10);
        binding.nameEdit.setText(getIntent().getStringExtra(stringDecrypt("", 13)));
        // The SVG text arrives as an intent extra. If it is missing, requireNonNull throws a
        // NullPointerException, which the catch below does not handle because it catches only
        // SVGParseException.
        svgString = getIntent().getStringExtra(stringDecrypt("", 13));
        try {
            SVG svg = SVG.getFromString(Objects.requireNonNull(svgString));
            binding.img.setSVG(svg);
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
        binding.chooseColor.setOnClickListener(view -> showColorPicker(view));
        // Checking color_off restores the unmodified SVG and slides the color button out. Checking
        // color_on redraws through setColor with the current imageColor and slides the button in.
        // Uncheck events are ignored.
        binding.colorGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (checkedId == R.id.color_off && isChecked) {
                try {
                    SVG svg = SVG.getFromString(Objects.requireNonNull(svgString));
                    binding.img.setSVG(svg);
                } catch (SVGParseException e) {
                    e.printStackTrace();
                }
                TransitionManager.beginDelayedTransition(binding.getRoot(), new Slide(Gravity.END));
                binding.chooseColor.setVisibility(View.GONE);
            }
            if (checkedId == R.id.color_on && isChecked) {
                try {
                    SVG svg = SVG.getFromString(setColor(Objects.requireNonNull(svgString), imageColor));
                    binding.img.setSVG(svg);
                } catch (SVGParseException e) {
                    e.printStackTrace();
                }
                TransitionManager.beginDelayedTransition(binding.getRoot(), new Slide(Gravity.START));
                binding.chooseColor.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, stringDecrypt("", 13)).setIcon(R.drawable.twotone_save_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item 0 is the save entry added in onCreateOptionsMenu. The loading dialog shown here is
        // dismissed by saveImageToGallery on failure, or by onMediaScanned on success.
        if (item.getItemId() == 0) {
            Utils.LoadingDialog(context);
            new Thread(() -> saveImageToGallery()).start();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showColorPicker(View v) {
        // Preset palettes are off and the alpha slider is on. setColor keeps only the low 24 bits,
        // so the alpha chosen here never reaches the SVG.
        ColorPickerDialog cp = ColorPickerDialog.newBuilder().setDialogType(0).setAllowPresets(false).setColor(imageColor).setShowAlphaSlider(true).create();
        cp.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                imageColor = color;
                binding.imageColor.setBackgroundColor(color);
                // The swatch always updates, but the image is redrawn only when recolouring is on.
                // Otherwise the new colour is applied the next time color_on is checked.
                if (binding.colorGroup.getCheckedButtonId() == R.id.color_on) {
                    try {
                        SVG svg = SVG.getFromString(setColor(Objects.requireNonNull(svgString), imageColor));
                        binding.img.setSVG(svg);
                    } catch (SVGParseException e2) {
                        e2.printStackTrace();
                    }
                }
            }

            @Override
            public void onDialogDismissed(int dialogId) {
            }
        });
        cp.show(getSupportFragmentManager(), stringDecrypt("", 13));
    }

    void showSavedToast(String path) {
        Toast.makeText(context, stringDecrypt("", 13) + Utils.JieQu(context, path, FileUtil.getExternalStorageDir(), ""), Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs as the MediaScannerConnection callback. It broadcasts the scanned Uri, closes the
     * loading dialog and posts the toast to the UI thread. The toast uses the original file path
     * src, not the scanner's path.
     */
    private void onMediaScanned(String src, String str, Uri uri) {
        Intent update = new Intent(stringDecrypt("", 13));
        update.setData(uri);
        context.sendBroadcast(update);
        Utils.loadDialog.dismiss();
        runOnUiThread(() -> showSavedToast(src));
    }

    void saveImageToGallery() {
        // Turns the currently shown PictureDrawable into a bitmap and saves it under a folder name
        // built around the app name, with a file name stamped with the current time. A null path
        // means saving failed, so only the dialog is closed. Otherwise the file goes to the media
        // scanner, whose callback finishes the flow.
        String filePath = Utils.SaveImage(context, Utils.pictureDrawable2Bitmap((PictureDrawable) binding.img.getDrawable()), stringDecrypt("", 13) + getString(R.string.app_name) + stringDecrypt("", 13), stringDecrypt("", 13) + new SimpleDateFormat(stringDecrypt("", 13)).format(new Date()) + stringDecrypt("", 13));
        if (filePath != null) {
            MediaScannerConnection.scanFile(context, new String[]{filePath}, null, (path, uri) -> onMediaScanned(filePath, path, uri));
        } else {
            Utils.loadDialog.dismiss();
        }
    }

    private String setColor(String str, int color) {
        // Text before the first delimiter stays unchanged as split[0]. Each later piece is rebuilt
        // with the delimiter in front. Pieces that hold the marker have the substring cut out by
        // JieQu replaced with the colour, and the other pieces get a replaceAll plus a trailing
        // suffix.
        String[] split = String.valueOf(str).split(stringDecrypt("", 13));
        StringBuilder svg = new StringBuilder();
        for (int i = 1; i < split.length; i++) {
            if (split[i].contains(stringDecrypt("", 13))) {
                svg.append(stringDecrypt("", 13));
                // The colour is written as six lowercase hex digits taken from the low 24 bits, so
                // 0xFF336699 becomes 336699. replaceAll treats its first argument as a regular
                // expression.
                svg.append(split[i].replaceAll(Utils.JieQu(context, split[i], stringDecrypt("", 13), stringDecrypt("", 13)), stringDecrypt("", 13) + String.format("%06x", color & 0xFFFFFF)));
            } else {
                svg.append(stringDecrypt("", 13));
                svg.append(split[i].replaceAll(stringDecrypt("", 13), stringDecrypt("", 13) + String.format("%06x", color & 0xFFFFFF)));
                svg.append(stringDecrypt("", 13));
            }
        }
        return split[0] + svg;
    }

    // Decodes a hex-encoded, XOR-chained string.
    public static String stringDecrypt(String str, int available) {
        // Decodes the same way as HotSearchActivity's version but with different constants: the
        // first byte is XORed with 46, and the key is 39 ^ available, which is 42 for available
        // 13.
        try {
            int length = str.length();
            int half = length / 2;
            byte[] bytes = new byte[half];
            String punc = "";
            for (int i = 0; i < half; i++) {
                bytes[i] = (byte) (punc.indexOf(str.charAt(i * 2)) << 4 | punc.indexOf(str.charAt(i * 2 + 1)));
            }
            byte key = (byte) (39 ^ available);
            byte pre = (byte) (46 ^ bytes[0]);
            bytes[0] = pre;
            for (int i2 = 1; i2 < half; i2++) {
                bytes[i2] = (byte) (pre ^ bytes[i2] ^ key);
                pre = bytes[i2];
            }
            return new String(bytes, "");
        } catch (Exception e4) {
            e4.printStackTrace();
            return "";
        }
    }

    // The forms that the merged dispatchers call.
    static void onMakeClick(IconMakerActivity activity, View view) {
        // Follows the same save path as the menu item: the dialog is shown first, then saving runs
        // off the UI thread.
        Utils.LoadingDialog(activity.context);
        new Thread(() -> activity.saveImageToGallery()).start();
    }
    static void showColorPicker(IconMakerActivity activity, View view) { activity.showColorPicker(view); }
    static void onMediaScanned(IconMakerActivity activity, String src, String str, Uri uri) { activity.onMediaScanned(src, str, uri); }
}
