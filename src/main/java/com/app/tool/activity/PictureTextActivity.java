/*
 * Picks an image, draws the typed text onto a copy of it, and saves whichever version is on
 * screen. The bitmap field holds the decoded pick and result holds the copy with text. A new pick
 * clears result, so a save never writes text drawn on an earlier picture. Drawing always starts
 * again from the untouched bitmap, so pressing the text button twice replaces the text instead of
 * stacking a second line on it.
 */
package com.app.tool.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.app.xxrjk.databinding.ActivityPictureTextBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Text on picture: draws a typed text near the bottom of a picked picture and saves the result. */
public class PictureTextActivity extends BaseActivity<ActivityPictureTextBinding> {
    private Bitmap bitmap = null;
    private Bitmap result = null;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.picture_text_title));
        binding.toolbar.setNavigationOnClickListener(new ToolbarClickListener(5, this));
        Utils.setBottomViewPadding(binding.linear, 10);
        // Registered during creation, as registerForActivityResult requires; GetContent delivers
        // null when the user cancels.
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultDispatcher(this, 2));
        binding.button1.setOnClickListener(new ClarityLauncherClickListener(launcher, 2));
        binding.button2.setOnClickListener(new ActivityClickListener(this, 7));
        binding.button3.setOnClickListener(new ActivityClickListener2(8, this));
    }

    static void onBackClick(PictureTextActivity activity, View view) {
        activity.onBackPressed();
    }

    static void pickImage(ActivityResultLauncher<String> launcher, View view) {
        launcher.launch("image/*");
    }

    static void onImagePicked(PictureTextActivity activity, Uri uri) {
        // Cancelling the picker leaves both bitmaps and the screen unchanged.
        if (uri == null) {
            return;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            activity.bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // On a read error only the stack trace is printed, and the previous picture stays on
            // screen.
            e.printStackTrace();
            return;
        }
        // Drops text drawn on the previous picture so that Save writes the new pick until the text
        // is drawn again.
        activity.result = null;
        TransitionManager.beginDelayedTransition(activity.binding.getRoot());
        activity.binding.card.setVisibility(View.VISIBLE);
        activity.binding.img.setImageBitmap(activity.bitmap);
    }

    /** Draws the text, centred, white with a dark shadow, on a copy of the picture. */
    static void onTextClick(PictureTextActivity activity, View view) {
        if (activity.bitmap == null) {
            Toast.makeText(activity, R.string.picture_pick_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // Canvas needs a mutable bitmap and a decoded one may be immutable, so drawing goes onto a
        // mutable ARGB_8888 copy; this also keeps bitmap free of text for later redraws.
        Bitmap result = activity.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text height scales with the picture: a 1080 px wide picture gets 108 px text.
        paint.setTextSize(result.getWidth() / 10f);
        // A black shadow of radius 4, offset 2 px right and down, keeps the white text readable on
        // light areas.
        paint.setShadowLayer(4, 2, 2, Color.BLACK);
        // With CENTER alignment x is the text's middle, and y is its baseline one text size above
        // the bottom edge: on a 1080 x 1920 picture the baseline sits at 1920 - 108 = 1812.
        // drawText does not wrap, so text wider than the picture is cut off at both edges.
        new Canvas(result).drawText(String.valueOf(activity.binding.textInputEditText.getText()), result.getWidth() / 2f, result.getHeight() - paint.getTextSize(), paint);
        activity.result = result;
        activity.binding.img.setImageBitmap(result);
    }

    /** Saves the picture as shown: with the text once it has been drawn. */
    static void onSaveClick(PictureTextActivity activity, View view) {
        // The copy with text takes priority; until text is drawn, the plain picked picture is
        // saved.
        Bitmap shown = activity.result != null ? activity.result : activity.bitmap;
        if (shown == null) {
            Toast.makeText(activity, R.string.picture_pick_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // Files are named by the second they are saved, yyyyMMdd_HHmmss.png, so two saves within
        // the same second get the same name.
        String path = Utils.SaveImage(activity, shown, "/" + activity.getString(R.string.app_name) + "/", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".png");
        if (path != null) {
            MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
            Toast.makeText(activity, activity.getString(R.string.picture_saved, path), Toast.LENGTH_SHORT).show();
        }
    }
}
