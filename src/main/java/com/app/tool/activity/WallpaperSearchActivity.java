/*
 * Runs a search screen: the query typed in the text field, once a layout is picked in a dialog, is
 * sent as a GET request with a result offset, and the JSON answer is unpacked into a list of row
 * maps shown in a grid. The first choice uses a three-column grid with WallpaperTwoAdapter, the
 * second a two-column grid with WallpaperThreeAdapter. The flag vertical remembers that choice so
 * that pull-up loading fetches later pages the same way and appends them to the shared list
 * listmap. Tapping a row opens a three-button dialog that opens BrowserActivity, queues an Aria
 * download or copies a value to the clipboard. The offset ye is carried across calls and is reset
 * to 0 by each new search.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.BrowserActivity;
import com.app.atlas.DownActivity;
import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityWallpaperSearchBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.WallpaperThreeAdapter;
import com.app.xxrjk.tool.adapter.WallpaperTwoAdapter;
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
import com.zhy.http.okhttp.builder.GetBuilder;
import com.google.gson.Gson;
import okhttp3.Call;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSyntaxException;

/**
 * Holds the search state that the dialog handler, the load-more handler and the anonymous response
 * callbacks all read and overwrite from their own callback methods.
 */
public class WallpaperSearchActivity extends BaseActivity<ActivityWallpaperSearchBinding> {
    /**
     * Scratch target for parsing: each response first stores the top-level object here and then
     * replaces it with one nested object. If that nested entry is missing, Gson yields null and
     * the next lookup throws a NullPointerException, which the callback catches.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows shown in the grid. A new search replaces it with a fresh list and hands that list to a
     * new adapter; load-more appends to it in place, so earlier rows keep their positions.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Last page fetched by load-more, kept so that its size gives the range announced to the
     * adapter.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Result offset placed in the request URL: 0 for a new search, raised by 30 before each
     * load-more and lowered by 30 in onError. For example it goes 0, then 30, then 60; a network
     * error on the next page moves it to 90 and back to 60.
     */
    private int ye = 0;
    /**
     * Layout picked in the dialog, true for the first item; onLoadMore reads it to choose the
     * matching request branch.
     */
    private boolean vertical = true;

    /**
     * Positive-button handler of the layout dialog. It reads the checked item from the dialog's
     * own list view, because the argument i is the button constant, not a list position.
     */
    private void onLayoutChoice(DialogInterface dialogInterface, int i) {
        int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        // -1 means no item is checked: then no request is made and vertical keeps its earlier
        // value.
        if (checkedItemPosition != -1) {
            if (checkedItemPosition == 0) {
                vertical = true;
            }
            if (checkedItemPosition == 1) {
                vertical = false;
            }
            // With vertical true the three-column branch runs and returns; otherwise the
            // two-column branch after it runs.
            if (vertical) {
                // A connected VPN ends the search silently, before the loading dialog is shown, so
                // nothing is left open.
                if (Utils.isVPNConnected(context)) {
                    return;
                }
                // Shows the shared loading dialog, which both onError and onResponse close through
                // Utils.loadDialog.
                Utils.LoadingDialog(context);
                // A new search restarts paging at the first page.
                ye = 0;
                GetBuilder request=new GetBuilder();
                // The URL joins, in this order, a decoded piece, the percent-escaped query, a
                // second piece, the offset ye and a third piece.
                String url= stringDecrypt("", 74)+ Uri.encode(String.valueOf(binding.textInputEditText.getText()))+ stringDecrypt("", 74)+ye+stringDecrypt("", 74);
                request.url(url);
                request.build()
                .execute(new PortraitResultCallback() {
                    // Decodes an encoded string constant.
                    public static String stringDecrypt(String s, int i) {
                        try {
                            // Every two input characters make one byte: the first character's
                            // position in the lookup string gives the high four bits, the second's
                            // the low four bits. An odd trailing character is dropped by the
                            // integer division.
                            int i1 = s.length() / 2;
                            char[] cs = s.toCharArray();
                            byte[] bs = new byte[i1];
                            for (int i2 = 0; i2 < i1; i2++) {
                                int i3 = i2 * 2;
                                // A character missing from the lookup string gives indexOf -1, and
                                // (-1 << 4) | -1 is -1, so that byte becomes 0xFF instead of
                                // raising an error.
                                int i4 = "".indexOf(cs[i3]) << 4;
                                bs[i2] = (byte) ("".indexOf(cs[i3 + 1]) | i4);
                            }
                            // The key byte comes from i. The first byte is XORed with a fixed
                            // constant, and each later byte with the previous decoded byte and the
                            // key, so every output byte depends on all the bytes before it.
                            byte b = (byte) (i ^ 0xb);
                            byte b1 = (byte) (bs[0] ^ 0x1a);
                            bs[0] = b1;
                            for (int i2 = 1; i2 < i1; i2++) {
                                b1 = (byte) (b1 ^ bs[i2] ^ b);
                                bs[i2] = b1;
                            }
                            return new String(bs, "");
                        } catch (Exception e) {
                            // Any exception, such as an unknown charset name or an index out of
                            // range, is logged and gives an empty string.
                            e.printStackTrace();
                            return "";
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i2) {
                        // On a request failure only the loading dialog is closed; the grid keeps
                        // its old adapter and rows.
                        Utils.loadDialog.dismiss();
                    }

                    @Override
                    @SuppressLint("SimpleDateFormat")
                    public void onResponse(String str, int i) {
                        // Closed before parsing, so a parse failure caught below does not leave it
                        // open.
                        Utils.loadDialog.dismiss();
                        try {
                            // Unpacking takes three steps: the whole body as an object, then one
                            // member as an object, then a member of that as a list of row maps.
                            // The toJson round trip turns Gson's generic values back into JSON so
                            // they can be read with a concrete type.
                            map = new Gson().fromJson(str, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            map = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 111))), new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            // A missing member goes through toJson(null) as the text "null" and
                            // parses back as null, so the check after this assignment throws and
                            // the catch keeps the old grid.
                            listmap = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 111))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            Objects.requireNonNull(listmap); // an answer without the list
                            // Animates the change of layout manager and adapter on the list view.
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            // Each search builds a new adapter over the fresh list, so rows from
                            // earlier searches are dropped.
                            WallpaperTwoAdapter wallpaperTwoAdapter=new WallpaperTwoAdapter(listmap);
                            // Row clicks go to this callback's dialog, so its buttons act on the
                            // tapped row map.
                            wallpaperTwoAdapter.setOnItemClickListener((view, hashMap, i2) -> showItemDialog(view, hashMap, i2));
                            // Three columns for this layout; the other branch uses two.
                            binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                            binding.rv.setAdapter(wallpaperTwoAdapter);
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @SuppressLint("SimpleDateFormat")
                    void showItemDialog(View view, HashMap<String, Object> hashMap, int i) {
                        // The buttons get null listeners here and real ones once the dialog is
                        // shown, because getButton returns null before then. Setting a listener
                        // directly on a button removes the built-in auto-dismiss, so each handler
                        // closes the dialog itself.
                        AlertDialog create = new MaterialAlertDialogBuilder(context).setNeutralButton( stringDecrypt("", 111), null).setNegativeButton( stringDecrypt("", 111), null).setPositiveButton( stringDecrypt("", 111), null).create();
                        create.setTitle( stringDecrypt("", 111));
                        create.setMessage(String.valueOf(hashMap.get(stringDecrypt("", 111))));
                        create.setOnShowListener(dialogInterface -> {
                            // -1, -2 and -3 are BUTTON_POSITIVE, BUTTON_NEGATIVE and
                            // BUTTON_NEUTRAL: positive opens the browser, negative downloads and
                            // neutral copies.
                            Button button = create.getButton(-1);
                            Button button2 = create.getButton(-2);
                            Button button3 = create.getButton(-3);
                            button.setOnClickListener(view1 -> onOpenBrowserClick(create, hashMap, view1));
                            button2.setOnClickListener(view12 -> onDownloadClick(create, hashMap, view12));
                            button3.setOnClickListener(view13 -> onCopyClick(create, hashMap, view13));
                        });
                        create.show();
                    }

                    void onOpenBrowserClick(AlertDialog alertDialog, HashMap<String, Object> hashMap, View view) {
                        alertDialog.dismiss();
                        // Passes one row value to BrowserActivity under a decoded extra key.
                        // Because String.valueOf is used, a missing entry arrives as the text
                        // "null".
                        startActivity(new Intent(context, BrowserActivity.class).putExtra(stringDecrypt("", 111), String.valueOf(hashMap.get(stringDecrypt("", 111)))));
                    }

                    void onOpenDownloadsClick(View view) {
                        // Action of the download snackbar; opens the downloads screen with no
                        // extras.
                        startActivity(new Intent(context, DownActivity.class));
                    }

                    @SuppressLint("SimpleDateFormat")
                    void onDownloadClick(AlertDialog alertDialog, HashMap<String, Object> hashMap, View view) {
                        alertDialog.dismiss();
                        // Queues an Aria download of a row value. The target path joins the
                        // external storage directory, decoded separators, the app name and the
                        // current time in a decoded date pattern. The two ignore calls skip Aria's
                        // permission check and its existing-path check.
                        Aria.download(context).load(String.valueOf(hashMap.get(stringDecrypt("", 111)))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(hashMap.get(stringDecrypt("", 111)))).setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 111) + getString(R.string.app_name) + stringDecrypt("", 111) + new SimpleDateFormat(stringDecrypt("", 111)).format(new Date()) + stringDecrypt("", 111)).create();
                        // A duration of 0 is Snackbar.LENGTH_LONG.
                        Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 111), 0);
                        snackbar.setAction( stringDecrypt("", 111), view1 -> onOpenDownloadsClick(view1));
                        snackbar.show();
                    }

                    void onCopyClick(AlertDialog alertDialog, HashMap<String, Object> hashMap, View view) {
                        alertDialog.dismiss();
                        // The service name is decoded at run time, and the cast expects it to name
                        // the clipboard service.
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService( stringDecrypt("", 111));
                        // Copies one row value as plain text under a decoded label, then confirms
                        // with a short toast.
                        clipboardManager.setPrimaryClip(ClipData.newPlainText( stringDecrypt("", 111), String.valueOf(hashMap.get(stringDecrypt("", 111)))));
                        Toast.makeText(context, stringDecrypt("", 111), Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            }
            if (Utils.isVPNConnected(context)) {
                return;
            }
            Utils.LoadingDialog(context);
            ye = 0;
            GetBuilder request=new GetBuilder();
            String url= stringDecrypt("", 74)+ Uri.encode(String.valueOf(binding.textInputEditText.getText()))+ stringDecrypt("", 74)+ye+stringDecrypt("", 74);
            request.url(url);
            request.build()
            .execute(new LandscapeResultCallback() {
                // Decodes an encoded string constant.
                public static String stringDecrypt(String s, int i) {
                    // Same character pairing and chained XOR as the helper in the three-column
                    // callback, keyed here by 0x78 and 0x57.
                    try {
                        int i1 = s.length() / 2;
                        char[] cs = s.toCharArray();
                        byte[] bs = new byte[i1];
                        for (int i2 = 0; i2 < i1; i2++) {
                            int i3 = i2 * 2;
                            int i4 = "".indexOf(cs[i3]) << 4;
                            bs[i2] = (byte) ("".indexOf(cs[i3 + 1]) | i4);
                        }
                        byte b = (byte) (i ^ 0x78);
                        byte b1 = (byte) (bs[0] ^ 0x57);
                        bs[0] = b1;
                        for (int i2 = 1; i2 < i1; i2++) {
                            b1 = (byte) (b1 ^ bs[i2] ^ b);
                            bs[i2] = b1;
                        }
                        return new String(bs, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i2) {
                    // As in the other branch, a failure only closes the loading dialog.
                    Utils.loadDialog.dismiss();
                }

                @Override
                @SuppressLint("SimpleDateFormat")
                public void onResponse(String str, int i) {
                    Utils.loadDialog.dismiss();
                    try {
                        // Same three-step unpacking as the three-column response, with keys
                        // decoded by this class's own helper.
                        map = new Gson().fromJson(str, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 46))), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        listmap = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 46))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        Objects.requireNonNull(listmap); // an answer without the list
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // Two-column grid with the other adapter; the click routing and dialog
                        // match the three-column branch.
                        WallpaperThreeAdapter wallpaperThreeAdapter=new WallpaperThreeAdapter(listmap);
                        wallpaperThreeAdapter.setOnItemClickListener((view, hashMap, i2) -> showItemDialog(view, hashMap, i2));
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                        binding.rv.setAdapter(wallpaperThreeAdapter);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @SuppressLint("SimpleDateFormat")
                void showItemDialog(View view, HashMap<String, Object> hashMap, int i) {
                    // Same button wiring as the three-column dialog: positive opens the browser,
                    // negative downloads, neutral copies.
                    AlertDialog create = new MaterialAlertDialogBuilder(context).setNeutralButton( stringDecrypt("", 46), null).setNegativeButton( stringDecrypt("", 46), null).setPositiveButton( stringDecrypt("", 46), null).create();
                    create.setTitle( stringDecrypt("", 46));
                    create.setMessage(String.valueOf(hashMap.get(stringDecrypt("", 46))));
                    create.setOnShowListener(dialogInterface -> {
                        Button button = create.getButton(-1);
                        Button button2 = create.getButton(-2);
                        Button button3 = create.getButton(-3);
                        button.setOnClickListener(view1 -> onOpenBrowserClick(create, hashMap, view1));
                        button2.setOnClickListener(view12 -> onDownloadClick(create, hashMap, view12));
                        button3.setOnClickListener(view13 -> onCopyClick(create, hashMap, view13));
                    });
                    create.show();
                }

                void onOpenBrowserClick(AlertDialog alertDialog, HashMap<String, Object> hashMap, View view) {
                    alertDialog.dismiss();
                    startActivity(new Intent(context, BrowserActivity.class).putExtra(stringDecrypt("", 46), String.valueOf(hashMap.get(stringDecrypt("", 46)))));
                }

                void onOpenDownloadsClick(View view) {
                    startActivity(new Intent(context, DownActivity.class));
                }

                @SuppressLint("SimpleDateFormat")
                void onDownloadClick(AlertDialog alertDialog, HashMap<String, Object> hashMap, View view) {
                    alertDialog.dismiss();
                    // Same download target layout as the three-column branch, built from this
                    // class's decoded pieces.
                    Aria.download(context).load(String.valueOf(hashMap.get(stringDecrypt("", 46)))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(hashMap.get(stringDecrypt("", 46)))).setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 46)+ getString(R.string.app_name) + stringDecrypt("", 46) + new SimpleDateFormat(stringDecrypt("", 46)).format(new Date()) + stringDecrypt("", 46)).create();
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 46), 0);
                    snackbar.setAction( stringDecrypt("", 46), view1 -> onOpenDownloadsClick(view1));
                    snackbar.show();
                }

                void onCopyClick(AlertDialog alertDialog, HashMap<String, Object> hashMap, View view) {
                    alertDialog.dismiss();
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService( stringDecrypt("", 46));
                    clipboardManager.setPrimaryClip(ClipData.newPlainText( stringDecrypt("", 46), String.valueOf(hashMap.get(stringDecrypt("", 46)))));
                    Toast.makeText(context, stringDecrypt("", 46), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches the next page for the pull-up loader using the layout flag of the last confirmed
     * search. The query is read from the text field again, so edits made since that search change
     * what gets appended.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (vertical) {
            if (Utils.isVPNConnected(context)) {
                return;
            }
            // The offset is raised before the request and lowered again in onError, so a page that
            // fails on the network is asked for again at the same offset.
            ye += 30;
            GetBuilder request=new GetBuilder();
            String url= stringDecrypt("", 74)+ Uri.encode(String.valueOf(binding.textInputEditText.getText()))+ stringDecrypt("", 74)+ye+stringDecrypt("", 74);
            request.url(url);
            request.build()
            .execute(new StringCallback() {
                // Decodes an encoded string constant.
                public static String stringDecrypt(String s, int i) {
                    // Same decoding as the other helpers, keyed by 0x60 and 0x6d.
                    try {
                        int i1 = s.length() / 2;
                        char[] cs = s.toCharArray();
                        byte[] bs = new byte[i1];
                        for (int i2 = 0; i2 < i1; i2++) {
                            int i3 = i2 * 2;
                            int i4 = "".indexOf(cs[i3]) << 4;
                            bs[i2] = (byte) ("".indexOf(cs[i3 + 1]) | i4);
                        }
                        byte b = (byte) (i ^ 0x60);
                        byte b1 = (byte) (bs[0] ^ 0x6d);
                        bs[0] = b1;
                        for (int i2 = 1; i2 < i1; i2++) {
                            b1 = (byte) (b1 ^ bs[i2] ^ b);
                            bs[i2] = b1;
                        }
                        return new String(bs, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i2) {
                    // Tells the refresh layout the load failed and undoes the offset step.
                    binding.srl.finishLoadMore(false);
                    ye -= 30;
                }

                @Override
                public void onResponse(String str, int i) {
                    try {
                        map = new Gson().fromJson(str, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 104))), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // The new page is parsed into listmap1 and appended to the rows; a body
                        // without the list makes addAll throw, and the catch marks the load as
                        // failed.
                        listmap1 = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 104))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        listmap.addAll(listmap1);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        RecyclerView.Adapter adapter = binding.rv.getAdapter();
                        // Load-more needs an adapter set by an earlier successful search; without
                        // one this throws and the load is marked failed.
                        Objects.requireNonNull(adapter);
                        // The start position is the old row count. For example, 30 rows plus a
                        // 30-row page makes 60, so 30 items are reported inserted from position
                        // 30.
                        adapter.notifyItemRangeInserted((listmap.size() - listmap1.size()), listmap1.size());
                        // Reports success so that the refresh layout accepts the next pull.
                        binding.srl.finishLoadMore(true);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                        binding.srl.finishLoadMore(false);
                    }
                }
            });
            return;
        }
        if (Utils.isVPNConnected(context)) {
            return;
        }
        // Same request for the two-column layout; only the keys used in its callback differ.
        ye += 30;
        GetBuilder request=new GetBuilder();
        String url= stringDecrypt("", 74)+ Uri.encode(String.valueOf(binding.textInputEditText.getText()))+ stringDecrypt("", 74)+ye+stringDecrypt("", 74);
        request.url(url);
        request.build()
        .execute(new StringCallback() {
            // Decodes an encoded string constant.
            public static String stringDecrypt(String s, int i) {
                // Same decoding as the other helpers, keyed by 0x41 and 0x20.
                try {
                    int i1 = s.length() / 2;
                    char[] cs = s.toCharArray();
                    byte[] bs = new byte[i1];
                    for (int i2 = 0; i2 < i1; i2++) {
                        int i3 = i2 * 2;
                        int i4 = "".indexOf(cs[i3]) << 4;
                        bs[i2] = (byte) ("".indexOf(cs[i3 + 1]) | i4);
                    }
                    byte b = (byte) (i ^ 0x41);
                    byte b1 = (byte) (bs[0] ^ 0x20);
                    bs[0] = b1;
                    for (int i2 = 1; i2 < i1; i2++) {
                        b1 = (byte) (b1 ^ bs[i2] ^ b);
                        bs[i2] = b1;
                    }
                    return new String(bs, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public void onError(Call call, Exception e, int i2) {
                binding.srl.finishLoadMore(false);
                ye -= 30;
            }

            @Override
            public void onResponse(String str, int i) {
                try {
                    map = new Gson().fromJson(str, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // Same nested unpacking as the other load-more branch, with this class's
                    // decoded keys.
                    map = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 4))), new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    listmap1 = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 4))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    listmap.addAll(listmap1);
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    RecyclerView.Adapter adapter = binding.rv.getAdapter();
                    Objects.requireNonNull(adapter);
                    adapter.notifyItemRangeInserted((listmap.size() - listmap1.size()), listmap1.size());
                    binding.srl.finishLoadMore(true);
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                    binding.srl.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Toolbar navigation behaves like the back key.
     */
    private void onNavigationClick(View view) {
        onBackPressed();
    }

    // Decodes an encoded string constant.
    public static String stringDecrypt(String s, int i) {
        // Same two-characters-per-byte step and chained XOR as the callbacks' helpers, keyed by
        // 0x28 and 0x30; the activity uses it for its URL pieces, titles and labels.
        try {
            int i1 = s.length() / 2;
            char[] cs = s.toCharArray();
            byte[] bs = new byte[i1];
            for (int i2 = 0; i2 < i1; i2++) {
                int i3 = i2 * 2;
                int i4 = "".indexOf(cs[i3]) << 4;
                bs[i2] = (byte) ("".indexOf(cs[i3 + 1]) | i4);
            }
            byte b = (byte) (i ^ 0x28);
            byte b1 = (byte) (bs[0] ^ 0x30);
            bs[0] = b1;
            for (int i2 = 1; i2 < i1; i2++) {
                b1 = (byte) (b1 ^ bs[i2] ^ b);
                bs[i2] = b1;
            }
            return new String(bs, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override 
    public void initActivity(Bundle bundle) {
        // Makes the status bar transparent and pads the toolbar below it.
        ImmersionBar ground = ImmersionBar.with(this);
        ground.transparentStatusBar();
        ground.titleBar(binding.toolbar);
        // uiMode 33 is UI_MODE_NIGHT_YES combined with UI_MODE_TYPE_NORMAL. Any other value,
        // including night mode on another device type, gives dark status and navigation icons.
        ground.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        ground.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        ground.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle( stringDecrypt("", 74));
        binding.ctl.setSubtitle( stringDecrypt("", 74));
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        Utils.setBottomViewPadding(binding.rv, 10);
        // A very large view cache keeps offscreen rows bound instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Typing clears any error shown for an empty search.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.textInputEditText.setOnEditorActionListener((textView, i, keyEvent) -> {
            // 3 is EditorInfo.IME_ACTION_SEARCH; for other actions the listener returns false and
            // leaves them to default handling.
            if (i != 3) {
                return false;
            }
            // An empty query shows an error on the input layout instead of opening the layout
            // dialog.
            if (TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError( stringDecrypt("", 74));
            } else {
                String[] strArr = {stringDecrypt("", 74), stringDecrypt("", 74)};
                // Item 0 starts checked. Only the positive button leads to onLayoutChoice; the
                // negative one just closes the dialog.
                AlertDialog create = new MaterialAlertDialogBuilder(context).setPositiveButton( stringDecrypt("", 74), (dialog, i2) -> onLayoutChoice(dialog, i2)).setNegativeButton( stringDecrypt("", 74), null).setSingleChoiceItems(strArr, 0, null).create();
                create.setTitle( stringDecrypt("", 74));
                create.show();
            }
            // Returning true consumes the search action.
            return true;
        });
        // Pulling up on the refresh layout fetches further pages through onLoadMore.
        binding.srl.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }
    /**
     * Static forwarders that take the activity as an argument and call its private handlers with
     * the same arguments.
     */
    static void loadMore(WallpaperSearchActivity activity, RefreshLayout refreshLayout) {
        activity.onLoadMore(refreshLayout);
    }

    static void onLayoutChoice(WallpaperSearchActivity activity, DialogInterface dialogInterface, int i) {
        activity.onLayoutChoice(dialogInterface, i);
    }

    static void onNavigationClick(WallpaperSearchActivity activity, View view) {
        activity.onNavigationClick(view);
    }
    // The first result page callback under its other caller-visible name; it is also a WallpaperSearchPortraitCallback.
    abstract static class PortraitResultCallback extends WallpaperSearchPortraitCallback {
        /**
         * Static forwarder that calls the given callback's instance method with the same
         * arguments.
         */
        static void onOpenDownloadsClick(PortraitResultCallback callback, View view) {
            callback.onOpenDownloadsClick(view);
        }

        /**
         * Forwards to the callback's download handler, which closes the dialog and queues the
         * download.
         */
        static void startDownload(PortraitResultCallback callback, AlertDialog alertDialog, HashMap hashMap, View view) {
            callback.onDownloadClick(alertDialog, hashMap, view);
        }
    }

    // The second result page callback under its other caller-visible name; it is also a WallpaperSearchLandscapeCallback.
    abstract static class LandscapeResultCallback extends WallpaperSearchLandscapeCallback {
        /**
         * Forwards to the callback's browser handler, which closes the dialog and opens
         * BrowserActivity.
         */
        static void openInBrowser(LandscapeResultCallback callback, AlertDialog alertDialog, HashMap hashMap, View view) {
            callback.onOpenBrowserClick(alertDialog, hashMap, view);
        }

        /**
         * Forwards to the two-column callback's download handler.
         */
        static void startDownload(LandscapeResultCallback callback, AlertDialog alertDialog, HashMap hashMap, View view) {
            callback.onDownloadClick(alertDialog, hashMap, view);
        }
    }
}
