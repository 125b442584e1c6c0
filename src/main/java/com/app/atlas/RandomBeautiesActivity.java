/*
 * Plays a single video fetched from a remote JSON endpoint and lets the user download it.
 * initActivity styles the bars and toolbar, builds a video controller, then calls getVideo, which
 * releases the player, requests the endpoint and, on success, stores the returned address in url
 * and starts playback. button1 runs the same fetch again. startDownloadTask queues url with Aria
 * under a timestamped file path, so it depends on an earlier successful response. Lifecycle
 * callbacks pause, resume and release the player.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.app.music.activity.BuyerWelfareClickListener;
import com.app.music.adapter.NavigationClickListener;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityRandomBeautiesBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.utils.FileUtil;
import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import com.zhy.http.okhttp.callback.StringCallback;

import xyz.doikki.videocontroller.component.ErrorView;

import xyz.doikki.videocontroller.StandardVideoController;

import okhttp3.Call;

import com.google.gson.JsonSyntaxException;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import com.zhy.http.okhttp.builder.GetBuilder;

import com.google.android.material.color.MaterialColors;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

public class RandomBeautiesActivity extends BaseActivity<ActivityRandomBeautiesBinding> {

    /**
     * Address of the current video. It is null until the first successful response and is
     * overwritten by each later one.
     */
    private String url;
    private StandardVideoController controller;

    @SuppressLint({"ResourceAsColor", "SimpleDateFormat"})
    @Override
    public void initActivity(Bundle bundle) {

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status bar text and dark navigation icons are used for every uiMode value except
        // exactly 33. The raw configuration value is compared, not a masked flag.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        binding.toolbar.setTitle(stringDecrypt("", 48));
        binding.toolbar.setSubtitle(stringDecrypt("", 48));
        setSupportActionBar(binding.toolbar);
        // requireNonNull fails fast if setSupportActionBar did not install an action bar, and the
        // next line relies on one being present.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(3, this));

        Utils.setShape(context, binding.bottom, MaterialColors.getColor(context, android.R.attr.colorBackground, R.color.md_theme_background), 0, 3, 0, 0, 0, 0, 0);
        Utils.setBottomViewPadding(binding.bottom, 10);

        // The player factory is set before any URL is given, so every later start uses the
        // Exo-based player.
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        controller = new StandardVideoController(this);
        controller.addControlComponent(new xyz.doikki.videocontroller.component.PrepareView(this));
        controller.addControlComponent(new xyz.doikki.videocontroller.component.CompleteView(this));
        controller.addControlComponent(new xyz.doikki.videocontroller.component.TitleView(this));
        controller.addControlComponent(new xyz.doikki.videocontroller.component.VodControlView(this));
        controller.addControlComponent(new xyz.doikki.videocontroller.component.GestureView(this));
        controller.addControlComponent(new ErrorView(this));
        binding.videoview.setVideoController(controller);

        // The first fetch happens at creation; button1 repeats it through loadVideoOnClick.
        getVideo();

        binding.button1.setOnClickListener(view -> loadVideoOnClick(this, view));

        binding.button2.setOnClickListener(new BuyerWelfareClickListener(3, this));
    }

    // Decodes a hex string whose bytes are chained with XOR
    public static String stringDecrypt(String str, int seed) {
        try {
            char[] hexChars = str.toCharArray();
            // Input is read as hex pairs, so an odd trailing character is dropped by the integer
            // division.
            byte[] result = new byte[hexChars.length / 2];
            for (int i = 0; i < result.length; i++) {
                result[i] = (byte) ((("".indexOf(hexChars[2*i]) << 4) | "".indexOf(hexChars[2*i+1])));
            }
            // Byte 0 is XORed with a fixed constant, and each later byte becomes the previous
            // decoded byte XOR the raw byte XOR the key. For example, with seed 48 the key is 0x30
            // ^ 0x46 = 0x76, so raw bytes 0x10, 0x20 give 0x10 ^ 0x1c = 0x0C, then 0x0C ^ 0x20 ^
            // 0x76 = 0x5A.
            byte last = result[0];
            byte key = (byte) (seed ^ 0x46);
            last = (byte) (last ^ 0x1c);
            result[0] = last;
            for (int i = 1; i < result.length; i++) {

                last = (byte) (last ^ result[i] ^ key);
                result[i] = last;
            }
            return new String(result, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure returns an empty string instead of propagating, including input too
            // short to have a byte 0.
            return "";
        }
    }
    private void getVideo() {
        // While a VPN is reported connected, nothing happens: no release and no request.
        if (!Utils.isVPNConnected(this)) {
            // Releasing first keeps a reload from leaving the previous stream running while the
            // new one loads.
            binding.videoview.release();
            GetBuilder request = LoadingServiceProvider.showLoading(context);
            request.url(stringDecrypt("", 48));
            request.build().execute(new StringCallback() {

                // This uses the same scheme as the outer stringDecrypt with different constants:
                // the key is seed ^ 0x10 and byte 0 is XORed with 0x50, so seed 3 gives key 0x13.
                // Calls inside this callback resolve to this copy.
                public static String stringDecrypt(String str, int seed) {
                    try {
                        char[] hexChars = str.toCharArray();
                        byte[] result = new byte[hexChars.length / 2];
                        for (int i = 0; i < result.length; i++) {
                            result[i] = (byte) ((("".indexOf(hexChars[2*i]) << 4) | "".indexOf(hexChars[2*i+1])));
                        }
                        byte last = result[0];
                        byte key = (byte) (seed ^ 0x10);
                        last = (byte) (last ^ 0x50);
                        result[0] = last;
                        for (int i = 1; i < result.length; i++) {

                            last = (byte) (last ^ result[i] ^ key);
                            result[i] = last;
                        }
                        return new String(result, "");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return "";
                    }
                }
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure only the loading dialog is dismissed; url and playback stay as
                    // they were.
                    Utils.loadDialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    Utils.loadDialog.dismiss();
                    try {
                        // The body is read as a string-keyed map, and the same key is looked up
                        // twice: first to store the address for downloading, then to play it. A
                        // missing key yields the text "null" through String.valueOf rather than an
                        // exception.
                        HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                        setUrl2(RandomBeautiesActivity.this, String.valueOf(map.get(stringDecrypt("", 3))));
                        binding.videoview.setUrl(String.valueOf(map.get(stringDecrypt("", 3))));
                        binding.videoview.start();
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * This static setter lets the callback write url on the activity passed in.
     */
    public static void setUrl2(RandomBeautiesActivity randombeautiesactivity, String valueOf) {
        randombeautiesactivity.url = valueOf;
    }
    /**
     * This and the other static entry points take the activity and the clicked view and forward to
     * a private instance method.
     */
    public static void startDownload(RandomBeautiesActivity randombeautiesactivity, View view) {
        randombeautiesactivity.startDownloadTask(view);
    }

    private void startDownloadTask(View view) {
        // Aria queues url, skipping its permission and occupied-path checks. The path joins the
        // external storage directory, decoded pieces, the app name and the current time formatted
        // with a decoded pattern.
        Aria.download(context).load(url).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(stringDecrypt("", 48)).setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 48) + getString(R.string.app_name) + stringDecrypt("", 48) + new SimpleDateFormat(stringDecrypt("", 48)).format(new Date()) + stringDecrypt("", 48)).create();
        Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 48), Snackbar.LENGTH_LONG);
        // Anchoring above the bottom bar keeps the snackbar from being drawn behind it.
        snackbar.setAnchorView(binding.bottom);
        snackbar.setAction(stringDecrypt("", 48), new PasswordToggleClickListener(1, this));
        snackbar.show();
    }

    public static void openDownloads(RandomBeautiesActivity randombeautiesactivity, View view) {
        randombeautiesactivity.openDownloadsActivity(view);
    }

    private void openDownloadsActivity(View view) {
        startActivity(new Intent(context, DownActivity.class));
    }

    public static void loadVideoOnClick(RandomBeautiesActivity randombeautiesactivity, View view) {
        randombeautiesactivity.reloadVideo(view);
    }

    /**
     * The view is unused; a reload is simply another getVideo call and is subject to the same VPN
     * check.
     */
    private void reloadVideo(View view) {
        getVideo();
    }

    public static void onBackClick(RandomBeautiesActivity randombeautiesactivity, View view) {
        randombeautiesactivity.closeActivity(view);
    }

    private void closeActivity(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after the base teardown so it does not hold resources past the
        // activity.
        binding.videoview.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume follow the activity lifecycle, so playback stops while the screen is
        // hidden and continues on return.
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoview.resume();
    }
}
