/*
 * Hosts an AgentWeb browser for a URL passed in the launching intent and lets the user send the
 * current page to a parse API. The options menu offers reload and a single-choice dialog built
 * from FirstActivity.movies_api. A confirmed choice reaches onMovieSelected, which calls
 * getVideoUrl. That method configures the shared VideoParser.instance with timeouts, a user agent,
 * a main-looper handler and a callback, then runs a request made of the chosen API value followed
 * by the page URL. On success a three-button dialog lets the user play, open or copy the parsed
 * URL.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.TransitionManager;
import androidx.transition.AutoTransition;
import androidx.core.content.ContextCompat;

import com.app.movie.activity.PlayerActivity;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityVideoParseBrowserBinding;
import com.app.xxrjk.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.Objects;

import parser.VideoParser;
import parser.ParseResult;

public class VideoParseBrowserActivity extends BaseActivity<ActivityVideoParseBrowserBinding> {

    /**
     * Assigned in initActivity; the chrome client, back handling, menu actions and getVideoUrl all
     * reach the web view through it.
     */
    private AgentWeb mAgentWeb;

    private final WebViewClient mWebViewClient = new WebViewClient() {


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

    };

    /**
     * Keeps the toolbar in step with the page: the title comes from the page and the subtitle is
     * the web view's current URL.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            binding.toolbar.setTitle(title);
            binding.toolbar.setSubtitle(mAgentWeb.getWebCreator().getWebView().getUrl());
        }
    };

    /**
     * The position argument is ignored; the choice is read from the list view's checked row, and
     * nothing happens when no row is checked. The index goes straight into movies_api, which is
     * valid because the dialog rows were built in that list's order.
     */
    private void onMovieSelected(DialogInterface dialogInterface, int position) {
        int selectedPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        if (selectedPosition != AdapterView.INVALID_POSITION) {
            getVideoUrl(String.valueOf(FirstActivity.movies_api.get(selectedPosition).get(stringDecrypt("", 38))));
        }
    }

    /**
     * Shows a loading dialog and a toast, then reuses one process-wide VideoParser, creating it
     * with this activity on first use. Because the instance is shared, each call overwrites the
     * timeouts, callback, handler and request left by the previous call.
     */
    private void getVideoUrl(String movie) {
        Utils.LoadingDialog(context);
        Toast.makeText(context, stringDecrypt("", 38), Toast.LENGTH_SHORT).show();
        Activity activity = (Activity) context;
        if (VideoParser.instance == null) {
            VideoParser.instance = new VideoParser(activity);
        }
        VideoParser builder = VideoParser.instance;
        builder.connectTimeout = 50000;
        builder.readTimeout = 15000;
        // userAgent is static, so the default WebView user agent set here applies to every
        // VideoParser, not only this instance.
        VideoParser.userAgent = WebSettings.getDefaultUserAgent(context);
        builder.callback = new VideoParser.Callback() {
            // Copy of the decoder with its own seed and mask constants; calls to stringDecrypt
            // inside this callback resolve to this method, not to the activity's.
            public static String stringDecrypt(String encrypted, int key) { // 解密方法
                try {
                    byte[] data = new byte[encrypted.length() / 2];
                    for (int i = 0; i < data.length; i++) {
                        data[i] = (byte) ("".indexOf(encrypted.toCharArray()[2 * i]) << 4 | "".indexOf(encrypted.toCharArray()[2 * i + 1]));
                    }
                    byte currentByte = (byte) 0x4a;
                    currentByte ^= (byte) key;
                    byte previousByte = (byte) 0x6f;
                    previousByte ^= data[0];
                    data[0] = previousByte;
                    for (int i = 1; i < data.length; i++) {
                        byte originalByte = data[i];
                        previousByte ^= originalByte ^ currentByte;
                        data[i] = previousByte;
                    }
                    return new String(data, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public void onFailed(int code) {
                Utils.loadDialog.dismiss();
                Toast.makeText(context, stringDecrypt("", 116), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ParseResult response) {
                Utils.loadDialog.dismiss();
                // The buttons are created with null listeners and wired in the show listener.
                // Replacing a button's click listener bypasses the dialog's automatic dismiss, so
                // the negative button leaves the dialog open while the other two dismiss it
                // themselves.
                AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).setNeutralButton(stringDecrypt("", 116), null).setNegativeButton(stringDecrypt("", 116), null).setPositiveButton(stringDecrypt("", 116), null).create();
                alertDialog.setTitle(stringDecrypt("", 116));
                alertDialog.setMessage(response.getUrl());
                // getButton only returns the buttons once the dialog has been shown, which is why
                // they are looked up here.
                alertDialog.setOnShowListener(newdialog -> {
                    Button btn1 = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    Button btn2 = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    Button btn3 = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                    // Play: starts PlayerActivity with the parsed URL, the toolbar title and a
                    // boolean extra set to false.
                    btn1.setOnClickListener(view -> {
                        alertDialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra(stringDecrypt("", 116), response.getUrl());
                        intent.putExtra(stringDecrypt("", 116), binding.toolbar.getTitle());
                        intent.putExtra(stringDecrypt("", 116), false);
                        intent.setClass(context, PlayerActivity.class);
                        startActivity(intent);
                    });
                    // Open: sends an intent with the parsed URL and a MIME type; a missing handler
                    // is caught and logged.
                    btn2.setOnClickListener(view -> {
                        try {
                            Intent viewIntent = new Intent();
                            viewIntent.setAction(stringDecrypt("", 116));
                            viewIntent.setDataAndType(Uri.parse(response.getUrl()), stringDecrypt("", 116));
                            startActivity(viewIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    // Copy: puts the parsed URL on the clipboard as plain text and confirms with a
                    // toast.
                    btn3.setOnClickListener(view -> {
                        alertDialog.dismiss();
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(stringDecrypt("", 116));
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 116), response.getUrl()));
                        Toast.makeText(context, stringDecrypt("", 116), Toast.LENGTH_SHORT).show();
                    });
                });
                alertDialog.show();
            }
        };
        builder.handler = new Handler(Looper.getMainLooper());
        builder.request = new StringBuilder().append(movie).append(mAgentWeb.getWebCreator().getWebView().getUrl()).toString();
        builder.execute();
    }

    private void onNavigationClick(View view) {
        finish();
    }

    private void hideTip(View view) {
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        binding.tipLayout.setVisibility(View.GONE);
    }

    /**
     * Builds one byte from each pair of characters, using their positions in a lookup string as
     * the nibbles. The first byte is XORed with a seed, and the rest are chained through a running
     * XOR with a key-derived constant. Errors are logged and an empty result is returned.
     */
    public static String stringDecrypt(String encrypted, int key) { // 解密方法
        try {
            byte[] data = new byte[encrypted.length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) ("".indexOf(encrypted.toCharArray()[2 * i]) << 4 | "".indexOf(encrypted.toCharArray()[2 * i + 1]));
            }
            byte currentByte = (byte) 53;
            currentByte ^= (byte) key;
            byte previousByte = (byte) 38;
            previousByte ^= data[0];
            data[0] = previousByte;
            for (int i = 1; i < data.length; i++) {
                byte originalByte = data[i];
                previousByte ^= originalByte ^ currentByte;
                data[i] = previousByte;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Static entry points that forward to private instance handlers, so code outside this class
     * can call them by passing the activity explicitly.
     */
    public static void handleMovieSelected(VideoParseBrowserActivity activity, DialogInterface dialogInterface, int position) {
        activity.onMovieSelected(dialogInterface, position);
    }

    public static void handleNavigationClick(VideoParseBrowserActivity activity, View view) {
        activity.onNavigationClick(view);
    }

    public static void handleHideTip(VideoParseBrowserActivity activity, View view) {
        activity.hideTip(view);
    }

    /**
     * Styles the system bars and installs the toolbar with an up arrow whose click is delegated to
     * ActivityMenuClickListener. It then builds AgentWeb inside binding.web and loads the URL from
     * an intent extra. Links are not handed off to other apps, and unknown schemes are
     * intercepted.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // 33: 夜间模式 | 普通界面类型
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.toolbar.setTitle(R.string.app_name);
        setSupportActionBar(binding.toolbar);
        // requireNonNull fails at once if no action bar is present after setSupportActionBar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ActivityMenuClickListener(4, this));
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(binding.web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator(ContextCompat.getColor(context, R.color.color_primary))// 使用默认进度条
                .setWebView(new AgentWebView(context))
                .setWebChromeClient(mWebChromeClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(stringDecrypt("", 38)));
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.tipHide.setOnClickListener(new ActivityClickListener(4, this));
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        // Goes back through the web history first and leaves the activity only when AgentWeb
        // reports nothing to go back to. The super call is skipped, which is why MissingSuperCall
        // is suppressed.
        if (!mAgentWeb.back())
            supportFinishAfterTransition();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 and 1 must match the checks in onOptionsItemSelected: 0 reloads and 1 opens
        // the API picker.
        MenuItem reload = menu.add(0, 0, 0, stringDecrypt("", 38));
        reload.setIcon(R.drawable.ic_twotone_refresh_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItem videoParse = menu.add(0, 1, 0, stringDecrypt("", 38));
        videoParse.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == 0)
            mAgentWeb.getWebCreator().getWebView().reload();
        if (id == 1) {
            // Rows follow movies_api order so that a checked row maps back to the same entry in
            // onMovieSelected.
            CharSequence[] itemsz = new CharSequence[FirstActivity.movies_api.size()];
            for (int i = 0; i < FirstActivity.movies_api.size(); i++) {
                itemsz[i] = String.valueOf(FirstActivity.movies_api.get(i).get(stringDecrypt("", 38)));
            }
            // Row 0 starts checked, and the row listener is null, so tapping a row only moves the
            // check; the negative button just closes the dialog.
            AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 38), new VideoParseDialogClickListener(this, 1)).setNegativeButton(stringDecrypt("", 38), null).setSingleChoiceItems(itemsz, 0, null).create();
            alertDialog.setTitle(stringDecrypt("", 38));
            alertDialog.show();
        }
        // Both ids fall through to super, so the result reported for the event comes from the base
        // implementation.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Package-level aliases over the public bridges above.
     */
    static void onActionClick(VideoParseBrowserActivity activity, View view) {
        handleNavigationClick(activity, view);
    }

    static void onDialogItemChosen(VideoParseBrowserActivity activity, DialogInterface dialogInterface, int position) {
        handleMovieSelected(activity, dialogInterface, position);
    }

    static void onParseClick(VideoParseBrowserActivity activity, View view) {
        handleHideTip(activity, view);
    }
}
