/*
 * Shows a two-column grid of items fetched page by page from a remote JSON endpoint, where each
 * item can be opened in BrowserActivity, copied to the clipboard or downloaded. initActivity
 * styles the system bars, loads the first page behind a loading dialog, and wires pull-to-refresh
 * and load-more listeners. Those listeners share the offset ye and the list listmap: refresh
 * resets both, load-more advances ye and appends to listmap. Each callback parses the response
 * with Gson; the first-page and refresh callbacks install a new AvatarTwoAdapter whose item clicks
 * open a three-button dialog. The static helpers at the end forward to the stored listeners and
 * click handlers.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.BrowserActivity;
import com.app.atlas.DownActivity;
import com.app.atlas.LoadingServiceProvider;
import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ActivityAvatarTwoBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.AvatarTwoAdapter;
import com.app.xxrjk.utils.FileUtil;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.JsonSyntaxException;
import okhttp3.Call;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class AvatarTwoActivity extends BaseActivity<ActivityAvatarTwoBinding> {

    /**
     * Scratch map reused by every callback. It holds the parsed top-level response and is then
     * overwritten with a nested object, so its contents only matter during one onResponse.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * The items the grid shows. The first-page and refresh callbacks replace it with a freshly
     * parsed list, and load-more appends each new page to it in place.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Only the page most recently returned by load-more. Its size gives the start and count passed
     * to notifyItemRangeInserted.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Offset sent in the request URL. It is 0 for the first page and after a refresh, and grows by
     * 30 with each load-more, so it is 30 times the number of pages appended since the last reset.
     */
    private int ye = 0;
    // The pull-to-refresh and load-more listeners, which the static forms below run.
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Decoded once when the activity is built and appended to every request URL. Nothing in this
     * class reassigns it.
     */
    private String sort = stringDecrypt("", 14);

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The builder collects status and navigation bar settings. They only take effect when
        // init() is called, so init must stay after the other calls.
        var systemBars = ImmersionBar.with(this);
        systemBars.transparentStatusBar();
        systemBars.titleBar(binding.toolbar);
        // The dark status-bar font, and the dark navigation icons on the next line, are used
        // unless the configuration's uiMode equals 33 exactly. Any other combination of uiMode
        // flags counts as not-equal.
        systemBars.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        systemBars.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        systemBars.init();
        setSupportActionBar(binding.toolbar);
        // The collapsing toolbar title comes from an Intent extra. The same extra is also inserted
        // into every request URL, so the title and the fetched list always match.
        binding.ctl.setTitle(getIntent().getStringExtra(stringDecrypt("", 14)));
        binding.toolbar
                .setNavigationOnClickListener(v -> this.onNavigationClick(v));


        Utils.setBottomViewPadding(binding.rv, 10);
        // The first page is requested only when Utils.isVPNConnected returns false. Otherwise no
        // request is made and the grid stays empty until a refresh.
        if (!Utils.isVPNConnected(this)) {
            // The builder returned here is paired with Utils.loadDialog, which both onError and
            // onResponse dismiss.
            var req = LoadingServiceProvider.showLoading(context);
            // The URL is built as decoded prefix + Intent extra + decoded piece + ye + decoded
            // piece + sort. With ye at 0 this asks for the first page.
            req.url(stringDecrypt("", 14) + getIntent().getStringExtra(stringDecrypt("", 14))
                    + stringDecrypt("", 14) + ye + stringDecrypt("", 14) + sort);
            req.addParams(stringDecrypt("", 14),
                    stringDecrypt("", 14));
            req.addParams(stringDecrypt("", 14),
                    stringDecrypt("", 14));
            // Inside this anonymous class, unqualified stringDecrypt calls resolve to the class's
            // own copy with key 63. Strings used here therefore decode differently from the
            // activity's key-14 strings.
            req.build().execute(new FirstPageCallback() {
                // Same decoding as the activity's, with this callback's own keys.
                public static String stringDecrypt(String encoded, int key) {
                    try {
                        // Every two characters make one byte, and a trailing odd character is
                        // ignored.
                        int length = encoded.length() / 2;
                        char[] encodedChars = encoded.toCharArray();
                        byte[] encodedBytes = new byte[length];
                        for (int i = 0; i < length; i++) {
                            int pos = i * 2;
                            // Each character's position in the lookup string gives a nibble. The
                            // first character of a pair supplies the high four bits and the second
                            // the low four.
                            int high = "".indexOf(encodedChars[pos]) << 4;
                            encodedBytes[i] = (byte) ("".indexOf(encodedChars[pos + 1]) | high);
                        }
                        // The key is mixed with a per-copy constant. For key 63 this gives hkey =
                        // 0x3F ^ 0x35 = 0x0A.
                        byte hkey = (byte) (key ^ 0x35);
                        // Only the first byte is unmasked with a fixed constant. Every later byte
                        // depends on the byte decoded just before it.
                        byte last = (byte) (encodedBytes[0] ^ 0x44);
                        encodedBytes[0] = last;
                        for (int j = 1; j < length; j++) {
                            // Chained XOR: each output is the previous output XOR this byte XOR
                            // hkey. For example, with previous 0x10, raw byte 0x20 and hkey 0x0A,
                            // the result is 0x10 ^ 0x20 ^ 0x0A = 0x3A.
                            last = (byte) (last ^ encodedBytes[j] ^ hkey);
                            encodedBytes[j] = last;
                        }
                        return new String(encodedBytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request only closes the loading dialog. No error is shown and the
                    // grid stays as it was.
                    Utils.loadDialog.dismiss();
                }

                @Override
                @SuppressLint("SimpleDateFormat")
                public void onResponse(String response, int id) {
                    Utils.loadDialog.dismiss();
                    try {
                        // Parsing is done in three steps. The whole body is read as a map, then
                        // one value is re-serialised with toJson and parsed again as a nested map,
                        // then a value of that map is re-serialised and parsed as a list of maps.
                        // Re-serialising turns Gson's untyped nested values into the requested
                        // HashMap and ArrayList types.
                        map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // If the expected key is missing, get returns null and toJson(null) yields
                        // "null", which parses back to null. The next get then throws a
                        // NullPointerException, which the catch below absorbs.
                        map = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 63))),
                                new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                        listmap = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 63))),
                                new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                        // The cache size equals the item count, so every item view stays cached
                        // and none is rebound while scrolling.
                        binding.rv.setItemViewCacheSize((listmap.size()));
                        // Must run before the adapter is attached, so that attaching it is
                        // animated.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter adapter = new AvatarTwoAdapter(listmap);

                        // Built for each first-page response. Each click builds a new dialog for
                        // that item.
                        BaseAdapter.OnItemClickListener<HashMap<String, Object>> listener = (view, item, position) -> {
                            // Null listeners give the builder its three buttons. Their real
                            // handlers are attached in onShow, because the buttons can only be
                            // fetched once the dialog is showing.
                            var builder = new MaterialAlertDialogBuilder(context)
                                    .setNeutralButton(stringDecrypt("", 63), null)
                                    .setNegativeButton(stringDecrypt("", 63), null)
                                    .setPositiveButton(stringDecrypt("", 63), null);
                            var dialog = builder.create();

                            dialog.setTitle(stringDecrypt("", 63));
                            dialog.setMessage(String.valueOf(item.get(stringDecrypt("", 63))));

                            // showListener is a field assigned as a side effect, so the last
                            // dialog built keeps its listener there.
                            dialog.setOnShowListener(showListener = new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialogInterface) {
                                    // Setting the listener on the button itself replaces the
                                    // dialog's default handling, which dismisses automatically.
                                    // Each handler therefore calls dismiss itself.
                                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                            .setOnClickListener(browserClick = v -> {
                                                dialog.dismiss();
                                                startActivity(
                                                        new Intent(context, BrowserActivity.class).putExtra(
                                                                stringDecrypt("", 63),
                                                                String.valueOf(item.get(stringDecrypt("", 63)))));
                                            });
                                    dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                                            .setOnClickListener(copyClick = v -> {
                                                dialog.dismiss();
                                                ((ClipboardManager) context.getSystemService(stringDecrypt("", 63)))
                                                        .setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 63),
                                                                String.valueOf(item.get(stringDecrypt("", 63)))));
                                                Toast.makeText(context, stringDecrypt("", 63), Toast.LENGTH_SHORT).show();
                                            });
                                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                                            .setOnClickListener(downloadClick = v -> {
                                                dialog.dismiss();
                                                // The download is queued through Aria. Permission
                                                // and existing-file checks are skipped, and the
                                                // extend field stores another value of the same
                                                // item.
                                                Aria.download(context)
                                                        .load(String.valueOf(item.get(stringDecrypt("", 63))))
                                                        .ignoreCheckPermissions()
                                                        .ignoreFilePathOccupy()
                                                        .setExtendField(String.valueOf(item.get(stringDecrypt("", 63))))
                                                        .setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 63)
                                                                + getString(R.string.app_name)
                                                                + stringDecrypt("", 63)
                                                                + (new SimpleDateFormat(stringDecrypt("", 63))
                                                                .format(new Date()))
                                                                + stringDecrypt("", 63))
                                                        .create();

                                                // The snackbar confirms the queued download, and its
                                                // action opens DownActivity.
                                                var sb = Snackbar.make(
                                                        binding.getRoot(),
                                                        stringDecrypt("", 63),
                                                        Snackbar.LENGTH_LONG);
                                                sb.setAction(
                                                        stringDecrypt("", 63),
                                                        downloadsAction = v1 -> {
                                                            startActivity(new Intent(context, DownActivity.class));

                                                        });
                                                sb.show();

                                            });
                                }
                            });
                            dialog.show();

                        };

                        adapter.setOnItemClickListener(listener);
                        // Two columns. A new layout manager is set on every first-page load
                        // alongside the new adapter.
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                        binding.rv.setAdapter(adapter);

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // The lambda is stored in refreshListener so the static onRefresh helper can run the same
        // code.
        binding.srl.setOnRefreshListener(refreshListener = refreshLayout -> {
            if (!Utils.isVPNConnected(this)) {
                // A refresh always restarts from offset 0, so any pages appended by load-more are
                // dropped when the new list replaces listmap.
                ye = 0;
                // A plain GetBuilder is used here, so no loading dialog is shown; the refresh
                // header shows progress instead.
                var req = new GetBuilder();
                req.url(stringDecrypt("", 14) + getIntent().getStringExtra(stringDecrypt("", 14))
                        + stringDecrypt("", 14) + ye + stringDecrypt("", 14) + sort);
                req.addParams(stringDecrypt("", 14),
                        stringDecrypt("", 14));
                req.addParams(stringDecrypt("", 14),
                        stringDecrypt("", 14));
                // This callback's own stringDecrypt uses key 24 inside onResponse, so its strings
                // cannot be swapped with the first-page ones.
                req.build().execute(new RefreshCallback() {
                    // Same decoding as the activity's, with this callback's own keys.
                    public static String stringDecrypt(String encoded, int key) {
                        try {
                            int length = encoded.length() / 2;
                            char[] encodedChars = encoded.toCharArray();
                            byte[] encodedBytes = new byte[length];
                            for (int i = 0; i < length; i++) {
                                int pos = i * 2;
                                int high = "".indexOf(encodedChars[pos]) << 4;
                                encodedBytes[i] = (byte) ("".indexOf(encodedChars[pos + 1]) | high);
                            }
                            // For key 24, hkey is 0x18 ^ 0x69 = 0x71.
                            byte hkey = (byte) (key ^ 0x69);
                            byte last = (byte) (encodedBytes[0] ^ 0x2);
                            encodedBytes[0] = last;
                            for (int j = 1; j < length; j++) {
                                last = (byte) (last ^ encodedBytes[j] ^ hkey);
                                encodedBytes[j] = last;
                            }
                            return new String(encodedBytes, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // finishRefresh(false) ends the spinner as failed. Every path through this
                        // callback must end the refresh, or the header stays busy.
                        binding.srl.finishRefresh(false);
                    }

                    @Override
                    @SuppressLint("SimpleDateFormat")
                    public void onResponse(String response, int id) {
                        try {
                            map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            // The same three-step parse as the first page. A missing key ends in a
                            // NullPointerException that is caught below.
                            map = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 24))),
                                    new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                            listmap = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 24))),
                                    new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());
                            binding.rv.setItemViewCacheSize((listmap.size()));
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            // The refresh builds a new adapter over the new list instead of
                            // updating the old one.
                            BaseAdapter adapter = new AvatarTwoAdapter(listmap);

                            // Assigns the inherited listener field rather than a local, so the
                            // field keeps the handler of the latest refresh.
                            listener = (view, item, position) -> {
                                var builder = new MaterialAlertDialogBuilder(context)
                                        .setNeutralButton(stringDecrypt("", 24), null)
                                        .setNegativeButton(stringDecrypt("", 24), null)
                                        .setPositiveButton(stringDecrypt("", 24), null);
                                var dialog = builder.create();

                                dialog.setTitle(stringDecrypt("", 24));
                                dialog.setMessage(String.valueOf(item.get(stringDecrypt("", 24))));

                                // Unlike the first-page callback, this dialog's show listener is
                                // not stored in a field.
                                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                    @Override
                                    public void onShow(DialogInterface dialogInterface) {
                                        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                                .setOnClickListener(browserClick = v -> {
                                                    dialog.dismiss();
                                                    startActivity(
                                                            new Intent(context, BrowserActivity.class).putExtra(
                                                                    stringDecrypt("", 24),
                                                                    String.valueOf(item.get(stringDecrypt("", 24)))));
                                                });
                                        dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                                                .setOnClickListener(copyClick = v -> {
                                                    dialog.dismiss();
                                                    ((ClipboardManager) context.getSystemService(stringDecrypt("", 24)))
                                                            .setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 24),
                                                                    String.valueOf(item.get(stringDecrypt("", 24)))));
                                                    Toast.makeText(context, stringDecrypt("", 24), Toast.LENGTH_SHORT).show();
                                                });
                                        // Uses the same download path scheme as the first page,
                                        // joined from this callback's decoded pieces.
                                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                                                .setOnClickListener(downloadClick = v -> {
                                                    dialog.dismiss();
                                                    Aria.download(context)
                                                            .load(String.valueOf(item.get(stringDecrypt("", 24))))
                                                            .ignoreCheckPermissions()
                                                            .ignoreFilePathOccupy()
                                                            .setExtendField(String.valueOf(item.get(stringDecrypt("", 24))))
                                                            .setFilePath(FileUtil.getExternalStorageDir()
                                                                    + stringDecrypt("", 24)
                                                                    + getString(R.string.app_name)
                                                                    + stringDecrypt("", 24)
                                                                    + (new SimpleDateFormat(stringDecrypt("", 24))
                                                                    .format(new Date()))
                                                                    + stringDecrypt("", 24))
                                                            .create();

                                                    var sb = Snackbar.make(binding.getRoot(),
                                                            stringDecrypt("", 24), Snackbar.LENGTH_LONG);
                                                    sb.setAction(stringDecrypt("", 24),
                                                            downloadsAction = v1 -> {
                                                                startActivity(new Intent(context, DownActivity.class));
                                                            });
                                                    sb.show();
                                                });
                                    }
                                });
                                dialog.show();

                            };

                            adapter.setOnItemClickListener(listener);
                            binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                            binding.rv.setAdapter(adapter);
                            // finishRefresh(true) is reached only after the new adapter is
                            // attached. Both catch branches end the refresh as failed instead.
                            binding.srl.finishRefresh(true);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            binding.srl.finishRefresh(false);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            binding.srl.finishRefresh(false);
                        }
                    }
                });
            }
        });
        // The lambda is stored in loadMoreListener for the static onLoadMore helper.
        binding.srl.setOnLoadMoreListener(loadMoreListener = refreshLayout -> {
            if (!Utils.isVPNConnected(context)) {
                // ye is advanced before the request so the URL asks for the next page. For
                // example, after two successful loads ye is 60, and a third request asks for 90.
                ye += 30;
                var req = new GetBuilder();
                req.url(stringDecrypt("", 14) + getIntent().getStringExtra(stringDecrypt("", 14))
                        + stringDecrypt("", 14) + ye + stringDecrypt("", 14) + sort);
                req.addParams(stringDecrypt("", 14),
                        stringDecrypt("", 14));
                req.addParams(stringDecrypt("", 14),
                        stringDecrypt("", 14));
                // A plain StringCallback is used here, and its own stringDecrypt uses key 91.
                req.build().execute(new StringCallback() {
                    // Same decoding as the activity's, with this callback's own keys.
                    public static String stringDecrypt(String encoded, int key) {
                        try {
                            int length = encoded.length() / 2;
                            char[] encodedChars = encoded.toCharArray();
                            byte[] encodedBytes = new byte[length];
                            for (int i = 0; i < length; i++) {
                                int pos = i * 2;
                                int high = "".indexOf(encodedChars[pos]) << 4;
                                encodedBytes[i] = (byte) ("".indexOf(encodedChars[pos + 1]) | high);
                            }
                            // For key 91, hkey is 0x5B ^ 0x21 = 0x7A.
                            byte hkey = (byte) (key ^ 0x21);
                            byte last = (byte) (encodedBytes[0] ^ 0x5f);
                            encodedBytes[0] = last;
                            for (int j = 1; j < length; j++) {
                                last = (byte) (last ^ encodedBytes[j] ^ hkey);
                                encodedBytes[j] = last;
                            }
                            return new String(encodedBytes, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        binding.srl.finishLoadMore(false);
                        // Rolls the offset back so the next attempt requests the same page again.
                        // For example, 90 fails and returns to 60.
                        ye -= 30;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            // Same nested parse as the other callbacks, but the page goes into
                            // listmap1 so that listmap keeps its existing items.
                            map = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 91))),
                                    new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                            listmap1 = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 91))),
                                    new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());

                            // Appends in place. The adapter built earlier is notified below rather
                            // than replaced, so the existing items keep their positions.
                            listmap.addAll(listmap1);
                            binding.rv.setItemViewCacheSize((listmap.size()));
                            // Start equals the old size. For example, with 30 items plus a page of
                            // 30, the size is 60 and notifyItemRangeInserted(30, 30) is called. If
                            // no adapter was ever attached, requireNonNull throws and the
                            // multi-catch reports the load as failed.
                            Objects.requireNonNull(binding.rv.getAdapter())
                                    .notifyItemRangeInserted((listmap.size() - listmap1.size()),
                                            listmap1.size());
                            binding.srl.finishLoadMore(true);
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                            binding.srl.finishLoadMore(false);
                        }
                    }
                });
            }
        });
    }

    private void onNavigationClick(View v) {
        // The toolbar's navigation icon acts like the back button.
        onBackPressed();
    }

    // Decodes a hex-encoded string constant whose bytes are XOR-chained with the given key.
    public static String stringDecrypt(String encoded, int key) {
        try {
            // Two characters per byte, and an odd trailing character is dropped. Every literal in
            // this class is decoded through this method or one of the callbacks' copies.
            int length = encoded.length() / 2;
            char[] encodedChars = encoded.toCharArray();
            byte[] encodedBytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(encodedChars[pos]) << 4;
                encodedBytes[i] = (byte) ("".indexOf(encodedChars[pos + 1]) | high);
            }
            // For key 14, hkey is 0x0E ^ 0x58 = 0x56.
            byte hkey = (byte) (key ^ 0x58);
            byte last = (byte) (encodedBytes[0] ^ 0x45);
            encodedBytes[0] = last;
            // Each byte is XORed with the previously decoded byte and hkey. Bytes must therefore
            // be decoded in order, and changing one encoded byte changes every output byte after
            // it.
            for (int j = 1; j < length; j++) {
                last = (byte) (last ^ encodedBytes[j] ^ hkey);
                encodedBytes[j] = last;
            }
            // The decoded bytes are turned into text using the charset named by the literal passed
            // here.
            return new String(encodedBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    /**
     * A static entry point that forwards to the private instance handler.
     */
    static void onNavigationClick(AvatarTwoActivity activity, View v) {
        activity.onNavigationClick(v);
    }

    /**
     * refreshListener is assigned in initActivity, so this must not be called before initActivity
     * has run.
     */
    static void onRefresh(AvatarTwoActivity activity, RefreshLayout refreshLayout) {
        activity.refreshListener.onRefresh(refreshLayout);
    }

    /**
     * Like onRefresh, this depends on initActivity having stored loadMoreListener first.
     */
    static void onLoadMore(AvatarTwoActivity activity, RefreshLayout refreshLayout) {
        activity.loadMoreListener.onLoadMore(refreshLayout);
    }

    // The first page callback under its other caller-visible name; it is also an AvatarFirstPageCallback.
    abstract static class FirstPageCallback extends AvatarFirstPageCallback {
        // The dialog's open button: shows the avatar in BrowserActivity.
        static void openInBrowser(FirstPageCallback callback, AlertDialog alertDialog, HashMap hashMap, View view) {
            // browserClick is assigned in onShow, so this runs the open handler of the last dialog
            // shown through this callback. The dialog, map and view arguments other than view are
            // not used to choose the item.
            callback.browserClick.onClick(view);
        }
    }

    // The refresh callback under its other caller-visible name; it is also an AvatarRefreshCallback.
    abstract static class RefreshCallback extends AvatarRefreshCallback {
        // The dialog's open button: shows the avatar in BrowserActivity.
        static void openInBrowser(RefreshCallback callback, AlertDialog alertDialog, HashMap hashMap, View view) {
            // Runs the handler stored when a refresh dialog was last shown, for that dialog's
            // item.
            callback.browserClick.onClick(view);
        }

        // The dialog's download button: queues the avatar and offers the downloads page.
        static void startDownload(RefreshCallback callback, AlertDialog alertDialog, HashMap hashMap, View view) {
            // downloadClick is replaced on each showing, so this queues the item of the most
            // recently shown refresh dialog and then shows the snackbar.
            callback.downloadClick.onClick(view);
        }
    }
}
