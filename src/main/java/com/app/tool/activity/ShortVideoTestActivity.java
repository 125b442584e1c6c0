/*
 * Takes a link typed or pasted by the user, resolves its redirect, posts it to a remote parse
 * service and lists the media entries that come back, each of which can be opened in a browser,
 * downloaded with Aria or copied. Control runs from the fab click to a two-choice dialog, then
 * `choiceConfirmed`, a background redirect lookup, and back on the UI thread to `videoOptions` or
 * `atlasParse`. The video path starts one thread per returned link and adds a row to the shared
 * adapter as each answer arrives. The adapter is built in `initActivity`, so every path that
 * touches it needs that method to have run first.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.atlas.BrowserActivity;
import com.app.atlas.DownActivity;
import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityShortVideoTestBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.ParseAdapter;
import com.app.xxrjk.utils.FileUtil;
import com.app.xxrjk.utils.TypeCallback;
import com.app.xxrjk.utils.UrlUtil;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executors;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * The text used in requests, dialogs and toasts comes from `stringDecrypt` calls. Inside the
 * anonymous callbacks, those calls resolve to each callback's own static `stringDecrypt`, which
 * uses different keys. The public and package static methods at the bottom only forward to the
 * private instance methods, so code outside the class can reach them.
 */
public class ShortVideoTestActivity extends BaseActivity<ActivityShortVideoTestBinding> {

    /**
     * Row data for the result list. It is handed to `ParseAdapter` in `initActivity`, and rows are
     * then added and cleared through the adapter rather than through this field.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Created in `initActivity`; every parse path and item click uses it, so it must not be
     * touched before that method runs.
     */
    private ParseAdapter adapter;

    /**
     * Album branch (choice index 1). It builds the same kind of POST as `videoOptions` but hands
     * the response to `ShortVideoAtlasParseCallback` with this activity.
     */
    private void atlasParse(String url) {
        // Request headers; one of them carries the resolved share URL itself.
        HashMap<String, String> params = new HashMap<>();
        params.put(stringDecrypt("", 105), stringDecrypt("", 105));
        params.put(stringDecrypt("", 105), stringDecrypt("", 105));
        params.put(stringDecrypt("", 105), url);
        params.put(stringDecrypt("", 105), stringDecrypt("", 105));

        HashMap<String, Object> data = new HashMap<>();
        // Cuts the part of the URL between two markers with `Utils.JieQu` and sends it in the JSON
        // body next to a boolean false.
        String oneApi = Utils.JieQu(context, url, stringDecrypt("", 105), stringDecrypt("", 105));
        data.put(stringDecrypt("", 105), oneApi);
        data.put(stringDecrypt("", 105), false);
        // Any exception while building the request is only printed. In that case nothing here
        // dismisses the loading dialog opened by `choiceConfirmed`.
        try {
            PostStringBuilder postRequest = new PostStringBuilder();
            postRequest.headers(params);
            postRequest.content(new Gson().toJson(data));
            postRequest.url(stringDecrypt("", 105));
            postRequest.mediaType(MediaType.parse(stringDecrypt("", 105)));

            postRequest.build().execute(new ShortVideoAtlasParseCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Video branch (choice index 0). It posts the resolved URL, checks the response for a marker,
     * extracts a list of links from it, and fetches each link on its own thread.
     */
    private void videoOptions(String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put(stringDecrypt("", 105), stringDecrypt("", 105));
        params.put(stringDecrypt("", 105), stringDecrypt("", 105));
        params.put(stringDecrypt("", 105), url);
        params.put(stringDecrypt("", 105), stringDecrypt("", 105));

        // Body is serialised by Gson into JSON; the value is the slice of `url` between two
        // markers.
        HashMap<String, Object> data = new HashMap<>();
        String oneApi = Utils.JieQu(context, url, stringDecrypt("", 105), stringDecrypt("", 105));
        data.put(stringDecrypt("", 105), oneApi);
        data.put(stringDecrypt("", 105), false);
        try {
            PostStringBuilder postRequest = new PostStringBuilder();
            postRequest.headers(params);
            postRequest.content(new Gson().toJson(data));
            postRequest.url(stringDecrypt("", 105));
            postRequest.mediaType(MediaType.parse(stringDecrypt("", 105)));

            // Runs with the `onError`/`onResponse` callbacks below; both dismiss the loading
            // dialog first.
            postRequest.build().execute(new StringCallback() {

                // Turns a string into bytes two characters at a time, each character giving a
                // 4-bit nibble from its position in a lookup string. The first byte is XORed with
                // 100, and every later byte with the previous decoded byte and with `b ^ 107`. Any
                // exception is printed and an empty string is returned. Calls written inside this
                // callback reach this copy, not the activity's.
                public static String stringDecrypt(String a, int b) {
                    try {
                        int len = a.length() / 2;
                        final char[] chars = a.toCharArray();
                        final String hexStr = "";
                        final byte[] bytes = new byte[len];
                        byte temp;
                        for (int i = 0; i < len; i++) {
                            final int position = i * 2;
                            bytes[i] = (byte) (hexStr.indexOf(chars[position]) << 4 | hexStr.indexOf(chars[position + 1]));
                        }
                        // With b = 120 the secret is 120 ^ 107 = 19.
                        final byte secret = (byte) (b ^ 107);
                        temp = (byte) (bytes[0] ^ 100);

                        bytes[0] = temp;
                        for (int i = 1; i < bytes.length; i++) {
                            // Chained decoding: each byte depends on the already-decoded byte
                            // before it, so bytes cannot be decoded out of order.
                            temp = (byte) (bytes[i] ^ temp ^ secret);
                            bytes[i] = temp;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return "";
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Failure only closes the loading dialog; the list stays empty because
                    // `choiceConfirmed` cleared it.
                    Utils.loadDialog.dismiss();
                }

                @SuppressLint("SimpleDateFormat")
                @Override
                public void onResponse(String response, int id) {
                    Utils.loadDialog.dismiss();
                    try {

                        // Without the marker the response counts as a failure and only a toast is
                        // shown.
                        if (response.contains(stringDecrypt("", 120))) {

                            // 设置布局样式和注入样式
                            binding.rv.setLayoutManager(new LinearLayoutManager(context));
                            // Reattaches the same adapter with a fresh layout manager on every
                            // successful response.
                            binding.rv.setAdapter(adapter);

                            // Two nested `JieQu` cuts narrow the response to one segment, which is
                            // then split into individual encoded links.
                            String oneApi = Utils.JieQu(context, response, stringDecrypt("", 120), stringDecrypt("", 120));
                            String twoApi = Utils.JieQu(context, oneApi, stringDecrypt("", 120), "");
                            String[] listEncryptLinkArray = twoApi.split(stringDecrypt("", 120));

                            // 远程Api解析
                            for (final String listEncryptLink : listEncryptLinkArray) {

                                // One raw thread per link. Answers arrive in any order, so rows
                                // appear in completion order, not in list order.
                                new Thread(() -> {
                                    GetBuilder httpUtilsRequest = new GetBuilder();
                                    // The request URL is a fixed prefix plus the link with one
                                    // substring removed, passed through `UrlUtil.getUrl`.
                                    httpUtilsRequest.url(UrlUtil.getUrl(stringDecrypt("", 120) + listEncryptLink.replace(stringDecrypt("", 120), "")));
                                    httpUtilsRequest.build().execute(new TypeCallback() {

                                        // Same decoding scheme as the callback above, but the
                                        // secret is `b ^ 38` and the first byte is XORed with 73.
                                        // With b = 84 the secret is 84 ^ 38 = 114.
                                        public static String stringDecrypt(String a, int b) {
                                            try {
                                                int len = a.length() / 2;
                                                final char[] chars = a.toCharArray();
                                                final String hexStr = "";
                                                final byte[] bytes = new byte[len];
                                                byte temp;
                                                for (int i = 0; i < len; i++) {
                                                    final int position = i * 2;
                                                    bytes[i] = (byte) (hexStr.indexOf(chars[position]) << 4 | hexStr.indexOf(chars[position + 1]));
                                                }
                                                final byte secret = (byte) (b ^ 38);
                                                temp = (byte) (bytes[0] ^ 73);

                                                bytes[0] = temp;
                                                for (int i = 1; i < bytes.length; i++) {
                                                    temp = (byte) (bytes[i] ^ temp ^ secret);
                                                    bytes[i] = temp;
                                                }
                                                return new String(bytes, "");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return "";
                                        }

                                        // An error for one link is dropped silently, so that link
                                        // simply yields no row while the others still load.
                                        @Override
                                        public void onError(Call call, Exception e, int id) {

                                        }


                                        @SuppressLint("")
                                        @Override
                                        public void onResponse(String[] response, int id) {
                                            ((Activity)context).runOnUiThread(() -> {
                                                // `response` is a two-element result: element 0 is
                                                // tested and stored, and element 1 is stored too. A
                                                // row is added only if element 0 is non-empty and
                                                // contains one of three markers.
                                                if (!TextUtils.isEmpty(response[0])) {
                                                    if (response[0].contains(stringDecrypt("", 84)) || response[0].contains(stringDecrypt("", 84)) || response[0].contains(stringDecrypt("", 84))) {
                                                        // Each row holds the rebuilt request URL and both
                                                        // response elements. `optionsDialog` and the click
                                                        // handlers read these keys back.
                                                        HashMap<String, Object> data1 = new HashMap<>();
                                                        data1.put(stringDecrypt("", 84), UrlUtil.getUrl(stringDecrypt("", 84) + listEncryptLink.replace(stringDecrypt("", 84), "")));
                                                        data1.put(stringDecrypt("", 84), response[0]);
                                                        data1.put(stringDecrypt("", 84), response[1]);
                                                        // Runs on the UI thread through `runOnUiThread`,
                                                        // because adapter changes must happen on the main
                                                        // thread.
                                                        adapter.addData(data1);
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }).start();
                            }
                        } else {
                            // Decoded by this callback's own `stringDecrypt` with key 120, not the
                            // activity's method.
                            Toast.makeText(context, stringDecrypt("", 120), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, stringDecrypt("", 120), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the two-way choice (video or album) only when the input is non-empty. Otherwise it
     * flags the input layout with an error, which the text watcher clears on the next edit.
     */
    private void fabClick(View v) {
        if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
            // Order matters: index 0 leads to `resolveUrl` and index 1 to `resolveUrlAtlas`-style
            // handling in `choiceConfirmed` (`resolveUrlUi`).
            String[] ITEM = {stringDecrypt("", 105), stringDecrypt("", 105)};
            androidx.appcompat.app.AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(stringDecrypt("", 105), (dialog1, which) -> choiceConfirmed(dialog1, which))
                    .setNegativeButton(stringDecrypt("", 105), null)
                    .setSingleChoiceItems(ITEM, 0, null)
                    .create();
            dialog.setTitle(stringDecrypt("", 105));
            dialog.show();
        } else {
            binding.textInputLayout.setErrorEnabled(true);
            binding.textInputLayout.setError(stringDecrypt("", 105));
        }
    }

    /**
     * Runs on a background thread from `choiceConfirmed`, because the redirect lookup may block.
     * Only the request setup is posted back to the UI thread.
     */
    private void resolveUrl() {
        String text = String.valueOf(binding.textInputEditText.getText());
        String shareUrl = UrlUtil.getRedirectUrl(text);
        runOnUiThread(() -> videoOptions(shareUrl));
    }

    /**
     * Album counterpart of `resolveUrl`: same off-thread redirect lookup, then `atlasParse` on the
     * UI thread.
     */
    private void resolveUrlUi() {
        String text = String.valueOf(binding.textInputEditText.getText());
        String shareUrl = UrlUtil.getRedirectUrl(text);
        runOnUiThread(() -> atlasParse(shareUrl));
    }

    private void pasteClick(View v) {
        // Replacing the text fires the text watcher, which also clears any pending input error.
        binding.textInputEditText.setText(Utils.paste(context));
    }

    private void backClick(View v) {
        onBackPressed();
    }

    private void downloadsClick(View v) {
        startActivity(new Intent(context, DownActivity.class));
    }

    /**
     * Opens the row's link in `BrowserActivity`. The handler dismisses the dialog itself, because
     * a listener set directly on the button replaces the dialog's automatic dismiss.
     */
    private void browserClick(AlertDialog dialog, HashMap<String, Object> _data, View v) {
        dialog.dismiss();
        startActivity(new Intent(context, BrowserActivity.class).putExtra(stringDecrypt("", 105), String.valueOf(_data.get(stringDecrypt("", 105)))));
    }

    /**
     * Three independent checks, not else-ifs. A row whose fields match more than one marker starts
     * more than one Aria task, and a row matching none starts no download. The snackbar is shown
     * either way.
     */
    private void downloadClick(AlertDialog dialog, HashMap<String, Object> _data, View v) {
        dialog.dismiss();
        if (String.valueOf(_data.get(stringDecrypt("", 105))).contains(stringDecrypt("", 105))) {
            // Task stored under a path of external storage dir, app name and a timestamp from
            // `SimpleDateFormat`. The extend field keeps one of the row's values alongside the
            // task.
            Aria.download(context)
                    .load(String.valueOf(_data.get(stringDecrypt("", 105))))
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(String.valueOf(_data.get(stringDecrypt("", 105))))
                    .setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 105) + getString(R.string.app_name) + stringDecrypt("", 105) + new SimpleDateFormat(stringDecrypt("", 105)).format(new Date()) + stringDecrypt("", 105))
                    .create();
        }
        if (String.valueOf(_data.get(stringDecrypt("", 105))).contains(stringDecrypt("", 105))) {
            // Second media type; same path scheme with its own extend field tag.
            Aria.download(context)
                    .load(String.valueOf(_data.get(stringDecrypt("", 105))))
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(stringDecrypt("", 105))
                    .setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 105) + getString(R.string.app_name) + stringDecrypt("", 105) + new SimpleDateFormat(stringDecrypt("", 105)).format(new Date()) + stringDecrypt("", 105))
                    .create();
        }
        if (String.valueOf(_data.get(stringDecrypt("", 105))).contains(stringDecrypt("", 105))) {
            // Third media type; same path scheme with its own extend field tag.
            Aria.download(context)
                    .load(String.valueOf(_data.get(stringDecrypt("", 105))))
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(stringDecrypt("", 105))
                    .setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 105) + getString(R.string.app_name) + stringDecrypt("", 105) + new SimpleDateFormat(stringDecrypt("", 105)).format(new Date()) + stringDecrypt("", 105))
                    .create();
        }
        // Anchored to the fab so it appears above it; its action opens `DownActivity` through
        // `downloadsClick`.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 105), Snackbar.LENGTH_LONG);
        snackbar.setAnchorView(binding.fab);
        snackbar.setAction(stringDecrypt("", 105), v1 -> downloadsClick(v1));
        snackbar.show();
    }

    /**
     * Copies one field of the row as plain text and confirms with a toast; the dialog is dismissed
     * first, like the other button handlers.
     */
    private void copyClick(AlertDialog dialog, HashMap<String, Object> _data, View v) {
        dialog.dismiss();
        ClipboardManager cm;
        ClipData clipData;
        // The service name comes from `stringDecrypt`, and the result is cast to
        // `ClipboardManager`, so the decoded name must match the clipboard service.
        cm = (ClipboardManager) context.getSystemService(stringDecrypt("", 105));
        clipData = ClipData.newPlainText(stringDecrypt("", 105), String.valueOf(_data.get(stringDecrypt("", 105))));
        cm.setPrimaryClip(clipData);
        Toast.makeText(context, stringDecrypt("", 105), Toast.LENGTH_SHORT).show();
    }

    /**
     * Item click handler. The title is a file name guessed from one row field and the message is a
     * row field.
     */
    private void optionsDialog(View view, HashMap<String, Object> _data, int _position) {
        androidx.appcompat.app.AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setNeutralButton(stringDecrypt("", 105), null)
                .setNegativeButton(stringDecrypt("", 105), null)
                .setPositiveButton(stringDecrypt("", 105), null).create();
        dialog.setTitle(URLUtil.guessFileName(String.valueOf(_data.get(stringDecrypt("", 105))), null, null));
        dialog.setMessage(String.valueOf(_data.get(stringDecrypt("", 105))));
        dialog.setOnShowListener(dialog1 -> buttonsBind(dialog, _data, dialog1));
        dialog.show();
    }

    /**
     * Keeps the fab 20dp from each edge and lifts it above the bottom system inset. Example: at a
     * density of 2.75, 20dp is 55px, so a 48px bottom inset gives a bottom margin of 103px.
     */
    private WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets, ViewUtils.RelativePadding initialState) {
        ((CoordinatorLayout.LayoutParams)binding.fab.getLayoutParams()).setMargins((int)ViewUtils.dpToPx(context, 20), (int)ViewUtils.dpToPx(context, 20), (int)ViewUtils.dpToPx(context, 20), insets.getSystemWindowInsetBottom() + (int)ViewUtils.dpToPx(context, 20));
        return insets;
    }

    /**
     * Activity-level decoder used by everything outside the two callbacks. It reads two characters
     * per byte from their positions in a lookup string, XORs the first byte with 4, and XORs each
     * later byte with the previous decoded byte and `b ^ 43`. With b = 105 the secret is 105 ^ 43
     * = 66. Any exception is printed and an empty string is returned.
     */
    public static String stringDecrypt(String a, int b) {
        try {
            int len = a.length() / 2;
            final char[] chars = a.toCharArray();
            final String hexStr = "";
            final byte[] bytes = new byte[len];
            byte temp;
            // An odd-length input drops its last character, because `len` rounds down.
            for (int i = 0; i < len; i++) {
                final int position = i * 2;
                bytes[i] = (byte) (hexStr.indexOf(chars[position]) << 4 | hexStr.indexOf(chars[position + 1]));
            }
            final byte secret = (byte) (b ^ 43);
            temp = (byte) (bytes[0] ^ 4);

            bytes[0] = temp;
            for (int i = 1; i < bytes.length; i++) {
                temp = (byte) (bytes[i] ^ temp ^ secret);
                bytes[i] = temp;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The single-choice listener is null, so the selection is read from the list view when the
     * positive button is pressed. -1 means no item is checked, and then nothing happens.
     */
    private void choiceConfirmed(DialogInterface dialog1, int which) {
        int k = ((AlertDialog)dialog1).getListView().getCheckedItemPosition();
        if (k != -1) {
            // 视频
            if (k == 0) {
                // Shows the loading dialog and clears old rows before the off-thread work starts.
                // The dismissals in the callbacks depend on this dialog being open.
                Utils.LoadingDialog(context);
                adapter.removeDataAll();
                Runnable toolActivityRunnable = () -> resolveUrl();
                // Creates a new cached pool for each confirmation just to run the redirect lookup
                // off the main thread.
                Executors.newCachedThreadPool().execute(toolActivityRunnable);
            }

            // 图集
            if (k == 1) {
                Utils.LoadingDialog(context);
                adapter.removeDataAll();
                Runnable activityTaskRunnable = () -> resolveUrlUi();
                Executors.newCachedThreadPool().execute(activityTaskRunnable);
            }
        }
    }

    /**
     * Called from the dialog's show listener. Attaching listeners straight to the buttons bypasses
     * the default dismiss, which is why each handler calls `dismiss` itself. `dialog2` is not
     * used.
     */
    private void buttonsBind(androidx.appcompat.app.AlertDialog dialog, HashMap<String, Object> _data, DialogInterface dialog2) {
        Button a = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button b = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button c = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

        // 浏览器
        a.setOnClickListener(v -> browserClick(dialog, _data, v));
        // Aria下载
        b.setOnClickListener(v -> downloadClick(dialog, _data, v));
        // 剪切板
        c.setOnClickListener(v -> copyClick(dialog, _data, v));
    }

    public static void resolveInputUrl(ShortVideoTestActivity activity) {
        activity.resolveUrl();
    }

    /**
     * Returns the raw list with no type parameter, the same instance given to the adapter in
     * `initActivity`.
     */
    public static ArrayList getListMap(ShortVideoTestActivity activity) {
        return activity.listmap;
    }

    public static ParseAdapter getAdapter(ShortVideoTestActivity activity) {
        return activity.adapter;
    }

    public static void openVideoOptions(ShortVideoTestActivity activity, String url) {
        activity.videoOptions(url);
    }

    public static void openAtlasParse(ShortVideoTestActivity activity, String url) {
        activity.atlasParse(url);
    }

    public static void resolveInputUrlOnUi(ShortVideoTestActivity activity) {
        activity.resolveUrlUi();
    }

    public static void onFabClick(ShortVideoTestActivity activity, View v) {
        activity.fabClick(v);
    }

    public static void onChoiceConfirmed(ShortVideoTestActivity activity, DialogInterface dialog, int which) {
        activity.choiceConfirmed(dialog, which);
    }

    public static void bindDialogButtons(ShortVideoTestActivity activity, androidx.appcompat.app.AlertDialog dialog, HashMap<String, Object> _data, DialogInterface dialog2) {
        activity.buttonsBind(dialog, _data, dialog2);
    }

    public static void openBrowser(ShortVideoTestActivity activity, AlertDialog dialog, HashMap<String, Object> _data, View v) {
        activity.browserClick(dialog, _data, v);
    }

    public static void downloadVideo(ShortVideoTestActivity activity, AlertDialog dialog, HashMap<String, Object> _data, View v) {
        activity.downloadClick(dialog, _data, v);
    }

    public static void openDownloads(ShortVideoTestActivity activity, View v) {
        activity.downloadsClick(v);
    }

    public static void copyLink(ShortVideoTestActivity activity, AlertDialog dialog, HashMap<String, Object> _data, View v) {
        activity.copyClick(dialog, _data, v);
    }

    public static void showOptionsDialog(ShortVideoTestActivity activity, View view, HashMap<String, Object> _data, int _position) {
        activity.optionsDialog(view, _data, _position);
    }

    public static void pasteFromClipboard(ShortVideoTestActivity activity, View v) {
        activity.pasteClick(v);
    }

    public static void onBackClick(ShortVideoTestActivity activity, View v) {
        activity.backClick(v);
    }

    public static WindowInsetsCompat applyWindowInsets(ShortVideoTestActivity activity, View v, WindowInsetsCompat insets, ViewUtils.RelativePadding initialState) {
        return activity.applyInsets(v, insets, initialState);
    }

    /**
     * Must finish before any click or parse path runs: it creates `adapter`, wires every listener
     * and applies the system bar styling.
     */
    @Override
    @SuppressLint({"SimpleDateFormat", "RestrictedApi"})
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // 33: night mode with the normal UI type
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        // The same uiMode test decides both status-bar font and navigation icon darkness, so the
        // two bars always switch together.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 105));
        binding.ctl.setSubtitle(stringDecrypt("", 105));
        binding.toolbar.setNavigationOnClickListener(v -> backClick(v));
        // Adds bottom padding to the list, and the inset callback below moves the fab, so the last
        // rows stay reachable above the navigation bar.
        Utils.setBottomViewPadding(binding.rv, 10);
        ViewUtils.doOnApplyWindowInsets(binding.fab, (v, insets, initialState) -> applyInsets(v, insets, initialState));

        // 监听绑定
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the error shown by `fabClick` as soon as the input changes.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Consumes the IME search action without starting a parse; parsing only starts from the
        // fab.
        binding.textInputEditText.setOnEditorActionListener((view, actionId, event) -> actionId == EditorInfo.IME_ACTION_SEARCH);

        // 粘贴
        binding.textInputLayout.setEndIconOnClickListener(v -> pasteClick(v));

        // 数据处理
        adapter = new ParseAdapter(listmap);
        // Every row click opens `optionsDialog` with that row's map, which the browser, download
        // and copy handlers read.
        adapter.setOnItemClickListener((view, data, position) -> optionsDialog(view, data, position));
        binding.rv.setAdapter(adapter);

        // fab
        binding.fab.setOnClickListener(v -> fabClick(v));
    }

    /**
     * Package-level forwarder to `downloadClick`, same behavior as `downloadVideo`.
     */
    static void onDownloadClick(ShortVideoTestActivity activity, AlertDialog dialog, HashMap<String, Object> _data, View v) {
        activity.downloadClick(dialog, _data, v);
    }

    static void onCopyClick(ShortVideoTestActivity activity, AlertDialog dialog, HashMap<String, Object> _data, View v) {
        activity.copyClick(dialog, _data, v);
    }

    /**
     * Package-level forwarder to `atlasParse`, same behavior as `openAtlasParse`.
     */
    static void parseAtlas(ShortVideoTestActivity activity, String url) {
        activity.atlasParse(url);
    }
}
