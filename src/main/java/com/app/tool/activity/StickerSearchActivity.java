/*
 * Runs a paged text search over HTTP and shows the parsed results in a two-column staggered grid,
 * where tapping an item queues a file download through Aria. The keyboard search action and
 * pull-to-refresh both reset the page counter ye to 1, clear the shared list listmap and build a
 * new adapter from the response. Load-more increments ye, collects one page into listmap1 and
 * appends it to listmap. Each request URL joins the page number and the URI-encoded query with
 * strings returned by stringDecrypt, and each response is cut into items with Utils.JieQu.
 * Load-more only notifies the adapter already on the grid, so a search or refresh must have set
 * one first.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.widget.NumberPicker;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.DownActivity;
import com.app.atlas.R;
import com.app.xxrjk.adapter.StickerAdapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ActivityStickerSearchBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.utils.FileUtil;
import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import okhttp3.Call;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.builder.GetBuilder;

/**
 * Screen built on BaseActivity with a generated view binding, through which every view used below
 * (toolbar, search field, refresh layout, grid) is reached.
 */
public class StickerSearchActivity extends BaseActivity<ActivityStickerSearchBinding> {

    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows shown in the grid; each adapter built after a search or refresh wraps this same list,
     * so clearing it and notifying the adapter empties the grid.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * One load-more page, collected here so its size is known when the rows are appended to
     * listmap.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private String string;
    /**
     * Current page number sent in the URL: set to 1 by a search or refresh, raised by one per
     * load-more, and lowered again when a load-more request fails.
     */
    private int ye = 0;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.titleBar(binding.toolbar);
        // Dark status and navigation icons are used unless uiMode equals exactly 33, the
        // night-mode-yes plus normal-type combination; any other night combination still gets dark
        // icons.
        mImmersionBar.statusBarDarkFont(!(getResources().getConfiguration().uiMode == 33));
        mImmersionBar.navigationBarDarkIcon(!(getResources().getConfiguration().uiMode == 33));
        mImmersionBar.init();
        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle(stringDecrypt("",39));

        binding.ctl.setSubtitle(stringDecrypt("",39));
        binding.toolbar.setNavigationOnClickListener(StickerSearchActivity.this::goBack);

        Utils.setBottomViewPadding(binding.rv, 10);
        // Keeps up to 9999 off-screen item views cached, so scrolling back reuses them instead of
        // rebinding.
        binding.rv.setItemViewCacheSize(9999);

        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any typing removes the empty-query error set by the search action below.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Handles only the keyboard search action; other actions return false so the field keeps
        // its default behaviour.
        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty query sends no request and instead shows an error on the input layout.
                if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                    Utils.LoadingDialog(StickerSearchActivity.this.context);
                    // A new search always restarts at page 1, so later load-more calls ask for
                    // page 2, 3 and so on.
                    ye = 1;
                    listmap.clear();
                    if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyDataSetChanged(); // the list shown was emptied
                    GetBuilder r = new GetBuilder();
                    // Same URL layout as refresh and load-more: prefix, page number, separator,
                    // then the query passed through Uri.encode so spaces and symbols survive in
                    // the URL.
                    r.url((stringDecrypt("",39) + ye + stringDecrypt("",39) + Uri.encode(String.valueOf(binding.textInputEditText.getText()))).toString());
                    r.build().execute(new StickerSearchCallbackBase() {
                        // This method shadows the static stringDecrypt inside the callback, so
                        // every stringDecrypt call in this callback uses its own key constants,
                        // not the activity's.
                        public String stringDecrypt(String cipher, int key) {
                            try {
                                int t = cipher.length() / 2;
                                char[] cipherArray = cipher.toCharArray();
                                byte[] data = new byte[t];
                                String hex = "";
                                for (int i = 0; i < t; i++) {
                                    // Each pair of characters becomes one byte: the first
                                    // character's position in the lookup string gives the high
                                    // four bits, the second's the low four.
                                    data[i] = (byte) ((hex.indexOf(cipherArray[2 * i]) << 4) | hex.indexOf(cipherArray[2 * i + 1]));
                                }
                                byte k = (byte) (key ^ 0x63);
                                byte c = (byte) (data[0] ^ 0xc);
                                data[0] = c;
                                for (int i = 1; i < t; i++) {
                                    // Each output byte is the previous output byte XOR the current
                                    // input byte XOR k, so one wrong byte changes every byte after
                                    // it.
                                    c = (byte) (c ^ data[i] ^ k);
                                    data[i] = c;
                                }
                                return new String(data, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return "";
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // On a failed request only the loading dialog is closed; listmap stays
                            // empty from the reset above.
                            Utils.loadDialog.dismiss();
                        }

                        @SuppressLint("SimpleDateFormat")
                        @Override
                        public void onResponse(String response, int i) {
                            Utils.loadDialog.dismiss();

                            try {
                                String page = Utils.JieQu(StickerSearchActivity.this.context, response,
                                        stringDecrypt("",47),
                                        stringDecrypt("",47));
                                // Utils.JieQu first cuts a fragment from the response, and that
                                // fragment is split into one string per item.
                                ArrayList<String> pages = new ArrayList<>(Arrays.asList(Utils.JieQu(StickerSearchActivity.this.context, page,
                                        stringDecrypt("",47), "").split(stringDecrypt("",47))));
                                for (String str : pages) {
                                    // A fresh map per item; it shadows the field map, so each row
                                    // is its own object in listmap.
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put(stringDecrypt("",47), Utils.JieQu(StickerSearchActivity.this.context, str, stringDecrypt("",47), stringDecrypt("",47)));
                                    map.put(stringDecrypt("",47), Utils.JieQu(StickerSearchActivity.this.context, str, stringDecrypt("",47), stringDecrypt("",47)));
                                    listmap.add(map);

                                }


                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                // A new adapter is built on every successful search, wrapping the
                                // same listmap instance.
                                BaseAdapter<HashMap<String, Object>> adapter = new StickerAdapter(listmap);
                                adapter.setOnItemClickListener(itemClick = (itemView, item, position) -> {
                                    // Queues an Aria download of the URL stored in one field of
                                    // the tapped item. The target path is the external storage
                                    // directory, the app name and a file name made of the
                                    // HTML-decoded value of another field plus the name guessed
                                    // from the URL. The click lambda is also kept in itemClick.
                                    Aria.download(StickerSearchActivity.this.context)
                                            .load(String.valueOf(item.get(stringDecrypt("",47))))
                                            .ignoreCheckPermissions()
                                            .ignoreFilePathOccupy()
                                            .setExtendField(String.valueOf(item.get(stringDecrypt("",47))))
                                            .setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("",47) + getString(R.string.app_name) + stringDecrypt("",47) + fileNameComponent(HtmlCompat.fromHtml(String.valueOf(item.get(stringDecrypt("",47))), HtmlCompat.FROM_HTML_MODE_COMPACT)) + URLUtil.guessFileName(String.valueOf(item.get(stringDecrypt("",47))), null, null))

                                            .create();
                                    // Confirms the queued download; the Snackbar action opens
                                    // DownActivity, and the handler is also kept in
                                    // downloadsAction.
                                    Snackbar.make(binding.getRoot(), stringDecrypt("",47), Snackbar.LENGTH_LONG).setAction(stringDecrypt("",47), downloadsAction = view -> {
                                        startActivity(new Intent(context, DownActivity.class));
                                    }).show();
                                });
                                // Two vertical columns; moving items between spans fills gaps that
                                // uneven item heights would leave.
                                StaggeredGridLayoutManager _sglm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                _sglm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
                                binding.rv.setLayoutManager(_sglm);
                                binding.rv.setItemAnimator(new DefaultItemAnimator());
                                binding.rv.setAdapter(adapter);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // Shown only for an empty query; cleared again by onTextChanged on the next
                    // edit.
                    binding.textInputLayout.setErrorEnabled(true);
                    binding.textInputLayout.setError(stringDecrypt("",39));
                }
                // Returning true consumes the search action whether or not a request was sent.
                return true;
            }
            return false;
        });
        binding.srl.setOnRefreshListener(StickerSearchActivity.this::refreshList);
        binding.srl.setOnLoadMoreListener(StickerSearchActivity.this::loadMoreData);


    }

    /**
     * Pull-to-refresh: reruns the current query from page 1 and rebuilds the adapter, like the
     * search action but without the loading dialog.
     */
    private void refreshList(RefreshLayout srl) {

        ye = 1;
        listmap.clear();
        if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyDataSetChanged(); // the list shown was emptied
        GetBuilder r = new GetBuilder();
        r.url((stringDecrypt("",39) + ye + stringDecrypt("",39) + Uri.encode(String.valueOf(binding.textInputEditText.getText()))).toString());
        // Again declares its own stringDecrypt with different constants, which all stringDecrypt
        // calls inside this callback resolve to.
        r.build().execute(new StickerRefreshCallbackBase() {
            public String stringDecrypt(String cipher, int key) {
                try {
                    int t = cipher.length() / 2;
                    char[] cipherArray = cipher.toCharArray();
                    byte[] data = new byte[t];
                    String hex = "";
                    for (int i = 0; i < t; i++) {
                        data[i] = (byte) ((hex.indexOf(cipherArray[2 * i]) << 4) | hex.indexOf(cipherArray[2 * i + 1]));
                    }
                    byte k = (byte) (key ^ 0xc);
                    byte c = (byte) (data[0] ^ 8);
                    data[0] = c;
                    for (int i = 1; i < t; i++) {
                        c = (byte) (c ^ data[i] ^ k);
                        data[i] = c;
                    }
                    return new String(data, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // Ends the refresh indicator as failed; ye stays at 1 and listmap stays cleared.
                binding.srl.finishRefresh(false);
            }

            @SuppressLint("SimpleDateFormat")
            @Override

            public void onResponse(String response, int i) {

                try {
                    String page = Utils.JieQu(StickerSearchActivity.this.context, response,
                            stringDecrypt("",72),
                            stringDecrypt("",72));
                    ArrayList<String> pages = new ArrayList<>(Arrays.asList(Utils.JieQu(StickerSearchActivity.this.context, page,
                            stringDecrypt("",72), "").split(stringDecrypt("",72))));
                    for (String str : pages) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put(stringDecrypt("",72), Utils.JieQu(StickerSearchActivity.this.context, str, stringDecrypt("",72), stringDecrypt("",72)));
                        map.put(stringDecrypt("",72), Utils.JieQu(StickerSearchActivity.this.context, str, stringDecrypt("",72), stringDecrypt("",72)));
                        listmap.add(map);

                    }


                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    BaseAdapter<HashMap<String, Object>> adapter = new StickerAdapter(listmap);
                    adapter.setOnItemClickListener(itemClick = (itemView, item, position) -> {
                        Aria.download(StickerSearchActivity.this.context)
                                .load(String.valueOf(item.get(stringDecrypt("",72))))
                                .ignoreCheckPermissions()
                                .ignoreFilePathOccupy()
                                .setExtendField(String.valueOf(item.get(stringDecrypt("",72))))
                                .setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("",72) + getString(R.string.app_name) + stringDecrypt("",72) + fileNameComponent(HtmlCompat.fromHtml(String.valueOf(item.get(stringDecrypt("",72))), HtmlCompat.FROM_HTML_MODE_COMPACT)) + URLUtil.guessFileName(String.valueOf(item.get(stringDecrypt("",72))), null, null))

                                .create();
                        Snackbar.make(binding.getRoot(), stringDecrypt("",72), Snackbar.LENGTH_LONG).setAction(stringDecrypt("",72), downloadsAction = view -> {
                            startActivity(new Intent(context, DownActivity.class));
                        }).show();
                    });
                    StaggeredGridLayoutManager _sglm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    _sglm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
                    binding.rv.setLayoutManager(_sglm);
                    binding.rv.setItemAnimator(new DefaultItemAnimator());
                    binding.rv.setAdapter(adapter);
                    // Ends the refresh as successful only after the new adapter is on the grid.
                    binding.srl.finishRefresh(true);

                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse or setup failure ends the refresh as failed, keeping whatever rows
                    // were added before the exception.
                    binding.srl.finishRefresh(false);
                }
            }
        });
    }

    /**
     * Load-more: requests page ye+1 for the current field text and appends its rows below the
     * existing ones.
     */
    private void loadMoreData(RefreshLayout srl) {
        ye++;
        // Reset per call so only this page's rows are counted in the insert notification.
        listmap1.clear();
        GetBuilder r = new GetBuilder();
        r.url((stringDecrypt("",39) + ye + stringDecrypt("",39) + Uri.encode(String.valueOf(binding.textInputEditText.getText()))).toString());
        r.build().execute(new StringCallback() {
            public String stringDecrypt(String cipher, int key) {
                try {
                    int t = cipher.length() / 2;
                    char[] cipherArray = cipher.toCharArray();
                    byte[] data = new byte[t];
                    String hex = "";
                    for (int i = 0; i < t; i++) {
                        data[i] = (byte) ((hex.indexOf(cipherArray[2 * i]) << 4) | hex.indexOf(cipherArray[2 * i + 1]));
                    }
                    byte k = (byte) (key ^ 0x7a);
                    byte c = (byte) (data[0] ^ 0x70);
                    data[0] = c;
                    for (int i = 1; i < t; i++) {
                        c = (byte) (c ^ data[i] ^ k);
                        data[i] = c;
                    }
                    return new String(data, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                binding.srl.finishLoadMore(false);
                // Undoes the increment, so the next load-more requests the same page again.
                ye = ye - 1;
            }

            @Override
            public void onResponse(String response, int i) {

                try {
                    String page = Utils.JieQu(StickerSearchActivity.this.context, response,
                            stringDecrypt("",98),
                            stringDecrypt("",98));
                    ArrayList<String> pages = new ArrayList<>(Arrays.asList(Utils.JieQu(StickerSearchActivity.this.context, page,
                            stringDecrypt("",98), "").split(stringDecrypt("",98))));
                    for (String str : pages) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put(stringDecrypt("",98), Utils.JieQu(StickerSearchActivity.this.context, str, stringDecrypt("",98), stringDecrypt("",98)));
                        map.put(stringDecrypt("",98), Utils.JieQu(StickerSearchActivity.this.context, str, stringDecrypt("",98), stringDecrypt("",98)));

                        listmap1.add(map);

                    }


                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    // Append, then notify from the old end. Example: 20 rows before and 10 new
                    // gives a size of 30, so the range starts at 30 - 10 = 20 with a count of 10.
                    listmap.addAll(listmap1);
                    // If no search or refresh has set an adapter yet, requireNonNull throws, which
                    // the catch below turns into a failed load-more.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                    binding.srl.finishLoadMore(true);

                } catch (Exception e) {
                    e.printStackTrace();
                    // Ends the load-more as failed; ye keeps its incremented value on this path.
                    binding.srl.finishLoadMore(false);
                }
            }
        });
    }

    private void goBack(View v) {
        // Toolbar navigation click, routed through the same back handling as the system back
        // button.
        onBackPressed();
    }

    /**
     * Replaces forward and back slashes with underscores so the name cannot add directory levels
     * to the download path, e.g. "a/b\c" becomes "a_b_c".
     */
    private static String fileNameComponent(CharSequence name) {
        return String.valueOf(name).replace('/', '_').replace('\\', '_');
    }

    /**
     * Scans NumberPicker's declared fields for the one whose name matches a decoded string and
     * replaces its value with a red ColorDrawable through reflection.
     */
    private void setNumberPickerDividerColor(NumberPicker number_picker) {
        NumberPicker picker = number_picker;
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            // The field is matched by exact name; if none matches, nothing changes.
            if (pf.getName().equals(stringDecrypt("",39))) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(Color.RED);
                    pf.set(picker, colorDrawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException r) {

                    r.printStackTrace();
                } catch (IllegalAccessException i) {

                    i.printStackTrace();
                }
                // Stops after the first matching field, whether or not setting it succeeded.
                break;
            }
        }
    }

    // Decodes an obfuscated string constant; each byte is chained with the previous decoded one.
    public static String stringDecrypt(String cipher, int key) {
        // Works like the callback versions but with its own constants; failures are printed and an
        // empty string is returned.
        try {
            // Two characters make one byte, so an odd trailing character is ignored: a 7-character
            // input gives 3 bytes.
            int t = cipher.length() / 2;
            char[] cipherArray = cipher.toCharArray();
            byte[] data = new byte[t];
            String hex = "";
            for (int i = 0; i < t; i++) {
                data[i] = (byte) ((hex.indexOf(cipherArray[2 * i]) << 4) | hex.indexOf(cipherArray[2 * i + 1]));
            }
            // Only the low byte of key ^ 9 is kept, and that byte is mixed into every byte after
            // the first.
            byte k = (byte) (key ^ 9);
            // The first byte is unmasked with a fixed value alone and then starts the chain for
            // the rest.
            byte c = (byte) (data[0] ^ 0x6d);
            data[0] = c;
            for (int i = 1; i < t; i++) {
                c = (byte) (c ^ data[i] ^ k);
                data[i] = c;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Static forwarders let code outside this class call the private goBack, loadMoreData and
     * refreshList on a given activity instance.
     */
    static void onNavigationClick(StickerSearchActivity activity, View v) {
        activity.goBack(v);
    }

    /**
     * Same effect as the load-more listener: advances ye and appends the next page.
     */
    static void loadMore(StickerSearchActivity activity, RefreshLayout srl) {
        activity.loadMoreData(srl);
    }

    /**
     * Same effect as pull-to-refresh: resets to page 1 and rebuilds the adapter.
     */
    static void refreshList(StickerSearchActivity activity, RefreshLayout srl) {
        activity.refreshList(srl);
    }
}
