/*
 * Holds two picked bitmaps, cover and hidden, each from its own content launcher. handleResult
 * stores the cover in img1 and onImagePicked stores the hidden one in img2. The fab checks that
 * both exist and starts PictureHideWorker on a new thread. onOptionClick flips img's background
 * between white and black. The inset callback keeps the fab above the navigation bar.
 */
package com.app.tool.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.app.atlas.R;
import com.app.utility.tool.Utils;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityPictureHideBinding;
import com.google.android.material.internal.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.io.InputStream;

/**
 * Hide a picture: makes one picture that shows the cover over a light background and the hidden
 * picture over a dark one (BitmapPixelUtil.hidePicture, run by PictureHideWorker), and saves it.
 */
public class PictureHideActivity extends BaseActivity<ActivityPictureHideBinding> {
    private Bitmap cover = null;
    private Bitmap hidden = null;
    /**
     * False means a white background; each option click flips it.
     */
    private boolean dark = false;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.picture_hide_title));
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        ViewUtils.doOnApplyWindowInsets(binding.fab, new ItemClickListener(4, this));
        ActivityResultLauncher<String> coverLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new PermissionResultCallback(this));
        ActivityResultLauncher<String> hiddenLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ResultItemClickDispatcher(0, this));
        binding.button1.setOnClickListener(new ActivityClickDispatcherTwo(6, coverLauncher));
        binding.button2.setOnClickListener(new LauncherClickListener(hiddenLauncher, 0));
        binding.button3.setOnClickListener(new ClickRouterB(9, this));
        binding.fab.setOnClickListener(new ClickRouterA(7, this));
    }

    /** Picks the cover picture. */
    static void launchPicker(ActivityResultLauncher<String> launcher, View view) {
        launcher.launch("image/*");
    }

    /** Picks the hidden picture. */
    static void launchImagePicker(ActivityResultLauncher<String> launcher, View view) {
        launcher.launch("image/*");
    }

    static void handleResult(PictureHideActivity activity, Uri uri) {
        if (uri == null) {
            return;
        }
        // A failed decode stores null, so the fab again asks for both pictures.
        activity.cover = decode(activity, uri);
        activity.binding.img1.setImageBitmap(activity.cover);
    }

    static void onImagePicked(PictureHideActivity activity, Uri uri) {
        if (uri == null) {
            return;
        }
        activity.hidden = decode(activity, uri);
        activity.binding.img2.setImageBitmap(activity.hidden);
    }

    private static Bitmap decode(PictureHideActivity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Shows the result over a light or a dark background, to see either picture. */
    static void onOptionClick(PictureHideActivity activity, View view) {
        activity.dark = !activity.dark;
        activity.binding.img.setBackgroundColor(activity.dark ? Color.BLACK : Color.WHITE);
    }

    /** Makes and saves the picture on a worker thread. */
    static void onActionClick(PictureHideActivity activity, View view) {
        // Both pictures are required before any work starts.
        if (activity.cover == null || activity.hidden == null) {
            Toast.makeText(activity, R.string.picture_pick_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // The worker receives the bitmap references as they are at the click, so later picks don't
        // change a run already started.
        new Thread(new PictureHideWorker(activity, activity.cover, activity.hidden)).start();
    }

    /** Keeps the button clear of the navigation bar. */
    static WindowInsetsCompat onWindowInsetsApplied(PictureHideActivity activity, View view, WindowInsetsCompat insets, ViewUtils.RelativePadding relativePadding) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        int margin = Utils.dp2px(activity, 20);
        // 20dp on every side, plus the bottom system inset: at 3x density (60px) with a 48px bar,
        // the bottom margin is 108px.
        layoutParams.setMargins(margin, margin, margin, insets.getSystemWindowInsetBottom() + margin);
        view.setLayoutParams(layoutParams);
        // The insets are returned unchanged, so views further down still receive them.
        return insets;
    }
}
