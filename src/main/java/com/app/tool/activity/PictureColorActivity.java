/*
 * Colour picker. A picked image URI is decoded into bitmap and shown along with its centre pixel's
 * colour. Touches on the image map back to bitmap pixels through the inverted image matrix.
 * showColor stores the colour and writes it in the current format; the format dialog changes the
 * format and redraws; copy puts the shown text on the clipboard. Buttons and the picker reach the
 * static methods through dispatcher objects.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.TransitionManager;

import com.app.atlas.R;
import com.app.utility.tool.Utils;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityPictureColorBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/** Picture colour: tap a point of a picked picture to see its colour, in HEX or RGB, and copy it. */
public class PictureColorActivity extends BaseActivity<ActivityPictureColorBinding> {
    private ActivityResultLauncher<String> launcher;
    /**
     * Null until a picture decodes; until then, touches are ignored and not consumed.
     */
    private Bitmap bitmap = null;
    /**
     * The last shown colour, kept so a format change can rewrite it without a new touch.
     */
    private int color = Color.WHITE;
    /**
     * 0 writes hexadecimal with alpha, any other value decimal RGB; the number is the index chosen
     * in the dialog.
     */
    private int format = 0;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.picture_color_title));
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        // Registered during initActivity, since result launchers must be registered before the
        // activity starts.
        launcher = registerForActivityResult(new ActivityResultContracts.GetContent(), new PermissionResultDispatcher(this));
        binding.button1.setOnClickListener(new ClickRouterB(8, this));
        binding.button2.setOnClickListener(new ToolClickListener3(8, this));
        binding.button3.setOnClickListener(new ActivityClickListener4(this, 5));
        binding.img.setOnTouchListener((view, event) -> onImageTouch(event));
    }

    static void onActionClick(PictureColorActivity activity, View view) {
        activity.launcher.launch("image/*");
    }

    static void onImagePicked(PictureColorActivity activity, Uri uri) {
        if (uri == null) {
            return;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for data it cannot decode; the check below then stops
            // without showing anything.
            activity.bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (activity.bitmap == null) {
            return;
        }
        TransitionManager.beginDelayedTransition(activity.binding.getRoot());
        activity.binding.card.setVisibility(View.VISIBLE);
        activity.binding.img.setImageBitmap(activity.bitmap);
        // The first colour comes from the centre pixel, for example (500, 300) in a 1000x600
        // picture.
        activity.showColor(activity.bitmap.getPixel(activity.bitmap.getWidth() / 2, activity.bitmap.getHeight() / 2));
    }

    /** Maps the touched point through the image's matrix to a pixel of the picture and shows its colour. */
    private boolean onImageTouch(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // Padding is subtracted because the image matrix maps the drawable into the content area
        // inside the padding.
        float[] point = {event.getX() - binding.img.getPaddingLeft(), event.getY() - binding.img.getPaddingTop()};
        Matrix inverse = new Matrix();
        // The inverse maps view points back to bitmap points: with a 0.5 scale, a touch at (100,
        // 40) maps to pixel (200, 80).
        binding.img.getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        int x = (int) point[0];
        int y = (int) point[1];
        // Touches in the empty border around a fitted image map outside the bitmap, where getPixel
        // would throw, so they are skipped.
        if (x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()) {
            showColor(bitmap.getPixel(x, y));
        }
        // Returning true consumes the gesture, so moves keep arriving and the colour follows the
        // finger.
        return true;
    }

    private void showColor(int color) {
        this.color = color;
        binding.color.setBackgroundColor(color);
        binding.text.setText(format == 0
                ? String.format(Locale.US, "#%08X", color)
                : String.format(Locale.US, "%d, %d, %d", Color.red(color), Color.green(color), Color.blue(color)));
    }

    /** Asks for the format that the colour is written in. */
    static void onApplyClick(PictureColorActivity activity, View view) {
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.picture_color_format)
                .setSingleChoiceItems(R.array.picture_color_formats, activity.format, new DialogActivityClickListener(activity, 1))
                .show();
    }

    static void onColorChoice(PictureColorActivity activity, DialogInterface dialog, int which) {
        // Stored so the dialog preselects this choice the next time it opens.
        activity.format = which;
        activity.showColor(activity.color);
        dialog.dismiss();
    }

    static void onCopyClick(PictureColorActivity activity, View view) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The displayed text is copied, so the clipboard gets the colour in the current format.
        clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.picture_color_title), activity.binding.text.getText()));
        Toast.makeText(activity, R.string.picture_color_copied, Toast.LENGTH_SHORT).show();
    }
}
