/*
 * Provides a drawing screen around a PaletteView. Bottom cards undo, redo, switch between draw and
 * eraser mode and clear, while three toolbar actions set the pen size, pick the pen color and save
 * the drawing as an image. textColor and penSize keep the last chosen color and size, so each
 * dialog opens on the current value. Saving runs on a worker thread behind a shared loading
 * dialog: it writes the bitmap through Utils.SaveImage, has the media scanner index the file, then
 * shows the saved path in a snackbar, or a toast on failure. The static methods restate those
 * listener bodies with the activity passed in.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityDrawBinding;
import com.app.xxrjk.databinding.DialogSeekbarBinding;
import com.app.utility.tool.Utils;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.app.xxrjk.tool.view.PaletteView;
import com.app.xxrjk.utils.FileUtil;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.android.material.color.MaterialColors;
import android.net.Uri;

public class DrawActivity extends BaseActivity<ActivityDrawBinding> {
    /**
     * Starting pen color; the color picker opens on it and writes the chosen color back here.
     */
    private int textColor = Color.BLACK;
    /**
     * Raw pen size that the slider opens on; only the dialog's positive button changes it.
     */
    private int penSize = 6;

    @SuppressLint({"ResourceAsColor", "RestrictedApi"})
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar b = ImmersionBar.with(this);
        b.transparentStatusBar();
        b.titleBar(binding.toolbar);
        b.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        b.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        b.init();
        binding.toolbar.setTitle(stringDecrypt("", 10));
        binding.toolbar.setSubtitle(stringDecrypt("", 10));
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Draw mode is the starting mode, so its card starts highlighted; the two mode cards swap
        // the highlight so only the active one looks selected.
        binding.card3.setCardBackgroundColor(MaterialColors.getColor(context, 2130903394, ContextCompat.getColor(context, R.color.md_theme_surfaceVariant)));//设置已选的颜色
        binding.card1.setOnClickListener(v -> {
            binding.paletteView.undo();
        });
        binding.card2.setOnClickListener(v -> {
            binding.paletteView.redo();
        });
        binding.card3.setOnClickListener(v -> onDrawModeClick(this, v));
        binding.card4.setOnClickListener(v -> {
            // The highlight moves from the draw card to the eraser card, mirroring
            // onDrawModeClick.
            binding.card4.setCardBackgroundColor(MaterialColors.getColor(context, 2130903394, ContextCompat.getColor(context, R.color.md_theme_surfaceVariant)));//设置已选的颜色
            binding.card3.setCardBackgroundColor(Color.TRANSPARENT);
            binding.paletteView.setMode(PaletteView.Mode.ERASER);
        });
        binding.card5.setOnClickListener(v -> {
            binding.paletteView.clear();
        });
        Utils.setShape(context, binding.bottom, MaterialColors.getColor(context, android.R.attr.colorBackground, R.color.md_theme_background), 0, 3, 0, 0, 0, 0, 0);
        Utils.setBottomViewPadding(binding.bottom, 0);
        Utils.setBottomViewPadding(binding.linear, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Ids 0, 1 and 2 are what onOptionsItemSelected compares against, so they must stay in
        // step with it; all three always show as toolbar icons.
        menu.add(0, 0, 0, stringDecrypt("", 10)).setIcon(R.drawable.twotone_hdr_strong_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 1, 0, stringDecrypt("", 10)).setIcon(R.drawable.twotone_color_lens_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 2, 0, stringDecrypt("", 10)).setIcon(R.drawable.twotone_save_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == 0) {
            DialogSeekbarBinding dialogBinding = DialogSeekbarBinding.inflate(LayoutInflater.from(context));
            // Both buttons get null listeners here, and the real ones are attached in the show
            // listener, because getButton returns the buttons only once the dialog is shown.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 10), null).setNegativeButton(stringDecrypt("", 10), null).setView(dialogBinding.getRoot()).create();
            dialog.setTitle(stringDecrypt("", 10));
            dialog.setOnShowListener(dialogInterface -> {
                Button Positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button Negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Positive.setOnClickListener(v -> {
                    dialog.dismiss();
                    // The slider's float is truncated, so 7.8 becomes 7; a cancel leaves penSize
                    // and the palette unchanged.
                    penSize = (int) dialogBinding.seekbar.getValue();
                    binding.paletteView.setPenRawSize(penSize);
                });
                Negative.setOnClickListener(v -> {
                    dialog.dismiss();
                });
            });
            dialog.show();
            // The slider opens on the current size, and its label shows whole numbers, for example
            // 6 rather than 6.0.
            dialogBinding.seekbar.setValue(penSize);
            dialogBinding.seekbar.setLabelFormatter(value -> String.valueOf((int) value));
        }
        if (itemId == 1) {
            // Type 0 with presets off and an alpha slider, opening on the current textColor so the
            // chosen color can also carry transparency.
            ColorPickerDialog dialog = ColorPickerDialog.newBuilder().setDialogType(0).setAllowPresets(false).setColor(textColor).setShowAlphaSlider(true).create();
            dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int dialogId, int color) {
                    // Storing the color here makes the next picker open on it as well.
                    textColor = color;
                    binding.paletteView.setPenColor(textColor);
                }

                @Override
                public void onDialogDismissed(int dialogId) {
                }
            });
            dialog.show(getSupportFragmentManager(), stringDecrypt("", 10));
        }
        if (itemId == 2) {
            // The loading dialog stays up until one of the three outcomes below dismisses it.
            Utils.LoadingDialog(context);
            // Building the bitmap and writing the file run off the UI thread; UI updates go back
            // through runOnUiThread, which requires context to be this activity.
            new Thread(() -> {
                try {
                    // The folder name wraps the app name between two strings, and the file name
                    // wraps the current time, formatted by SimpleDateFormat, between a prefix and
                    // a suffix.
                    String picPath = Utils.SaveImage(context, binding.paletteView.buildBitmap(), stringDecrypt("", 10) + context.getString(R.string.app_name) + stringDecrypt("", 10), stringDecrypt("", 10) + new SimpleDateFormat(stringDecrypt("", 10)).format(new Date()) + stringDecrypt("", 10));
                    // A null path means SaveImage produced no file, so the loading dialog just
                    // closes with no message.
                    if (picPath != null) {
                        // The scan callback is not run on the UI thread, so the snackbar is posted
                        // back through runOnUiThread after the scanned URI is broadcast.
                        MediaScannerConnection.scanFile(context, new String[]{picPath}, null, (path, uri) -> {
                            Intent mediaScanIntent = new Intent(stringDecrypt("", 10));
                            mediaScanIntent.setData(uri);
                            context.sendBroadcast(mediaScanIntent);
                            Utils.loadDialog.dismiss();
                            ((Activity) context).runOnUiThread(() -> showSavedSnackbar(this, picPath));
                        });
                    } else {
                        Utils.loadDialog.dismiss();
                    }
                } catch (Exception e) {
                    // On any failure the trace is printed, the loading dialog closes and a toast
                    // is shown on the UI thread.
                    e.printStackTrace();
                    Utils.loadDialog.dismiss();
                    ((Activity) context).runOnUiThread(() -> {
                        Toast.makeText(context, stringDecrypt("", 10), Toast.LENGTH_SHORT).show();
                    });
                }
            }).start();
        }
        // All three checks fall through to the base class, so even a handled item reports whatever
        // super returns.
        return super.onOptionsItemSelected(item);
    }

    /** Shows where the drawing was saved (BitmapStringRunnable's other arm). */
    static void showSavedSnackbar(DrawActivity activity, String picPath) {
        // The message ends with the saved path passed through Utils.JieQu together with the
        // external storage directory, and the anchor keeps the snackbar above the bottom tool bar.
        Snackbar s = Snackbar.make(activity.binding.getRoot(), stringDecrypt("", 10) + Utils.JieQu(activity.context, picPath, FileUtil.getExternalStorageDir(), ""), Snackbar.LENGTH_LONG);
        s.setAnchorView(activity.binding.bottom);
        // The action's listener is empty, so tapping it only dismisses the snackbar.
        s.setAction(stringDecrypt("", 10), v -> {
        });
        s.show();
    }

    /**
     * Same pair-to-byte decoding and chained unmasking as DiskSearchActivity.stringDecrypt, but
     * with different constants, so strings meant for one class do not decode with the other's;
     * with key 10, k is 0x0a ^ 0x56 = 0x5c, which is 92.
     */
    public static String stringDecrypt(String EncodeStr, int key) {
        String s = "";
        try {
            byte[] buf = new byte[EncodeStr.length() / 2];
            char[] cs = EncodeStr.toCharArray();
            for (int i = 0; i < buf.length; i++) {
                buf[i] = (byte) ((s.indexOf(cs[2 * i]) << 4) | s.indexOf(cs[2 * i + 1]));
            }
            byte k = (byte) (key ^ 0x56);
            buf[0] = (byte) (buf[0] ^ 0x25);
            for (int i = 1; i < buf.length; i++) {
                buf[i] = (byte) (buf[i] ^ buf[i - 1] ^ k);
            }
            s = new String(buf, "".trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /** The draw card (also the movie ToolClickDispatcher's arm 4): marks it chosen and draws. */
    public static void onDrawModeClick(DrawActivity activity, View view) {
        activity.binding.card3.setCardBackgroundColor(MaterialColors.getColor(activity.context, 2130903394, ContextCompat.getColor(activity.context, R.color.md_theme_surfaceVariant)));//设置已选的颜色
        activity.binding.card4.setCardBackgroundColor(Color.TRANSPARENT);
        activity.binding.paletteView.setMode(PaletteView.Mode.DRAW);
    }

    // The forms that the merged dispatchers call.
    static void onBackClick(DrawActivity activity, View view) { activity.onBackPressed(); }
    /**
     * These forward to the palette exactly as the card listeners in initActivity do.
     */
    static void onClearClick(DrawActivity activity, View view) { activity.binding.paletteView.clear(); }
    static void onUndoClick(DrawActivity activity, View view) { activity.binding.paletteView.undo(); }
    static void onRedoClick(DrawActivity activity, View view) { activity.binding.paletteView.redo(); }
    /**
     * Closes the given dialog, matching the pen-size dialog's negative button.
     */
    static void dismissDialog(AlertDialog dialog, View view) { dialog.dismiss(); }
    static void showToast(DrawActivity activity) { Toast.makeText(activity.context, stringDecrypt("", 10), Toast.LENGTH_SHORT).show(); }
    /**
     * Same body as the scan callback in onOptionsItemSelected; it dismisses Utils.loadDialog, so
     * the loading dialog must already have been shown.
     */
    static void onMediaScanned(DrawActivity activity, String picPath, String path, Uri uri) {
        Intent mediaScanIntent = new Intent(stringDecrypt("", 10));
        mediaScanIntent.setData(uri);
        activity.context.sendBroadcast(mediaScanIntent);
        Utils.loadDialog.dismiss();
        activity.runOnUiThread(() -> showSavedSnackbar(activity, picPath));
    }

    /**
     * Matches the snackbar action's empty listener.
     */
    static void noOpClick(View view) {
    }
    /**
     * Runs the save on the calling thread, so callers should show the loading dialog first and
     * call it from a worker thread, as onOptionsItemSelected does. The null and exception paths
     * dismiss the dialog at once, and the success path dismisses it later in onMediaScanned.
     */
    static void saveDrawing(DrawActivity activity) {
        try {
            String picPath = Utils.SaveImage(activity.context, activity.binding.paletteView.buildBitmap(), stringDecrypt("", 10) + activity.context.getString(R.string.app_name) + stringDecrypt("", 10), stringDecrypt("", 10) + new SimpleDateFormat(stringDecrypt("", 10)).format(new Date()) + stringDecrypt("", 10));
            if (picPath != null) {
                MediaScannerConnection.scanFile(activity.context, new String[]{picPath}, null, (path, uri) -> onMediaScanned(activity, picPath, path, uri));
            } else {
                Utils.loadDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.loadDialog.dismiss();
            activity.runOnUiThread(() -> showToast(activity));
        }
    }
}
