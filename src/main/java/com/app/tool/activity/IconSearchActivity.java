/*
 * Searches icons by the typed query and shows the results in a three-column grid with
 * pull-to-refresh and paged load-more. A search-key press or a refresh posts the query as page 1.
 * The reply goes to SearchCallback or SearchRefreshCallback, which replace listmap and install a
 * new IconAdapter. Load-more raises page and appends the next page's rows to listmap in place. The
 * page field is shared by all three request paths, and the static forwarders at the end let
 * outside callers reach the private handlers.
 */
package com.app.tool.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityIconSearchBinding;
import com.app.utility.tool.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

import com.zhy.http.okhttp.callback.StringCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import com.google.gson.JsonSyntaxException;

/**
 * Holds the query state and the result rows that the grid reads; the callbacks in this package
 * read and write binding, context and the fields below directly.
 */
public class IconSearchActivity extends BaseActivity<ActivityIconSearchBinding> {
    /**
     * One-based page sent with every request: search and refresh reset it to 1, load-more raises
     * it before sending, and a load-more network error lowers it again.
     */
    int page = 1;
    /**
     * Rows behind the grid: a search or refresh reply replaces this list and builds a new adapter
     * over it, while load-more appends to it and reports the inserted range, which is only right
     * if the adapter reads this same list.
     */
    ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    /**
     * Last page parsed by load-more; its size is the number of rows just appended.
     */
    ArrayList<HashMap<String,Object>> listmap1 = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The status bar is made transparent with the toolbar padded beneath it; the status and
        // navigation icons go dark unless uiMode equals the value noted below.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // 33: night mode with the normal UI type
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle(stringDecrypt("", 103));
        binding.ctl.setSubtitle(stringDecrypt("", 103));
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        Utils.setBottomViewPadding(binding.rv,10);

        // Keeps up to 9999 off-screen item views cached instead of sending them to the recycled
        // pool, so scrolling back reuses rows that are already bound.
        binding.rv.setItemViewCacheSize(9999);

        // Any edit hides the error that an empty search put on the input layout.
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.textInputLayout.setErrorEnabled(false);
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }});

        // The keyboard's search key starts a new search, a pull-down reloads page 1 and a pull-up
        // fetches the next page.
        binding.textInputEditText.setOnEditorActionListener(this::onEditorAction);
        binding.srl.setOnRefreshListener(this::onRefresh);
        binding.srl.setOnLoadMoreListener(this::onLoadMore);

    }
    /**
     * Acts only on the IME search action and returns true to consume it; other actions return
     * false so the editor handles them. Empty text shows an error and sends nothing; otherwise a
     * loading dialog opens, which SearchCallback closes on success or failure.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if(!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                Utils.LoadingDialog(context);
                page = 1;
                // onRefresh and onLoadMore build the same request: encoded URL, headers and
                // fields, plus the default WebView user agent, the current query text and the page
                // number.
                PostFormBuilder _request = new PostFormBuilder();
                _request.url(stringDecrypt("", 103));
                _request.addHeader(stringDecrypt("", 103), stringDecrypt("", 103));
                _request.addHeader(stringDecrypt("", 103), stringDecrypt("", 103));
                _request.addHeader(stringDecrypt("", 103), stringDecrypt("", 103));
                _request.addHeader(stringDecrypt("", 103), stringDecrypt("", 103));
                _request.addHeader(stringDecrypt("", 103), WebSettings.getDefaultUserAgent(context));
                _request.addHeader(stringDecrypt("", 103), stringDecrypt("", 103));
                _request.addParams(stringDecrypt("", 103), String.valueOf(binding.textInputEditText.getText()));
                _request.addParams(stringDecrypt("", 103), stringDecrypt("", 103));
                _request.addParams(stringDecrypt("", 103), String.valueOf(page));
                _request.addParams(stringDecrypt("", 103), stringDecrypt("", 103));
                _request.addParams(stringDecrypt("", 103), stringDecrypt("", 103));
                _request.addParams(stringDecrypt("", 103), stringDecrypt("", 103));
                _request.addParams(stringDecrypt("", 103), stringDecrypt("", 103));
                _request.build().execute(new SearchCallback(this));
            }else{
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError(stringDecrypt("", 103));
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resends the current input as page 1, without the empty check or the dialog that a search
     * uses.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        PostFormBuilder _request = new PostFormBuilder();
        _request.url(stringDecrypt("", 103));
        _request.addHeader(stringDecrypt("", 103), stringDecrypt("", 103));
        _request.addHeader(stringDecrypt("", 103), stringDecrypt("", 103));
        _request.addHeader(stringDecrypt("", 103), stringDecrypt("", 103));
        _request.addHeader(stringDecrypt("", 103), stringDecrypt("", 103));
        _request.addHeader(stringDecrypt("", 103), WebSettings.getDefaultUserAgent(context));
        _request.addHeader(stringDecrypt("", 103), stringDecrypt("", 103));
        _request.addParams(stringDecrypt("", 103), String.valueOf(binding.textInputEditText.getText()));
        _request.addParams(stringDecrypt("", 103), stringDecrypt("", 103));
        _request.addParams(stringDecrypt("", 103), String.valueOf(page));
        _request.addParams(stringDecrypt("", 103), stringDecrypt("", 103));
        _request.addParams(stringDecrypt("", 103), stringDecrypt("", 103));
        _request.addParams(stringDecrypt("", 103), stringDecrypt("", 103));
        _request.addParams(stringDecrypt("", 103), stringDecrypt("", 103));
        _request.build().execute(new SearchRefreshCallback(this));
    }

    /**
     * Requests the page after the last one fetched: after a search at page 1, the first pull-up
     * sends 2 and the next sends 3.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        page += 1;
        PostFormBuilder _request = new PostFormBuilder();
        _request.url(stringDecrypt("", 103));
        _request.addHeader(stringDecrypt("", 103), stringDecrypt("", 103));
        _request.addHeader(stringDecrypt("", 103), stringDecrypt("", 103));
        _request.addHeader(stringDecrypt("", 103), stringDecrypt("", 103));
        _request.addHeader(stringDecrypt("", 103), stringDecrypt("", 103));
        _request.addHeader(stringDecrypt("", 103), WebSettings.getDefaultUserAgent(context));
        _request.addHeader(stringDecrypt("", 103), stringDecrypt("", 103));
        _request.addParams(stringDecrypt("", 103), String.valueOf(binding.textInputEditText.getText()));
        _request.addParams(stringDecrypt("", 103), stringDecrypt("", 103));
        _request.addParams(stringDecrypt("", 103), String.valueOf(page));
        _request.addParams(stringDecrypt("", 103), stringDecrypt("", 103));
        _request.addParams(stringDecrypt("", 103), stringDecrypt("", 103));
        _request.addParams(stringDecrypt("", 103), stringDecrypt("", 103));
        _request.addParams(stringDecrypt("", 103), stringDecrypt("", 103));
        _request.build().execute(new StringCallback() {
            // Decodes a string constant stored as character pairs, XOR-chained with the key
            public static String stringDecrypt(String s, int i) {
                // Same pair-to-byte and chained-XOR scheme as the outer stringDecrypt, but with
                // its own constants for the key byte and the first byte.
                try {
                    int i1 = s.length() / 2;
                    char[] cs = s.toCharArray();
                    byte[] bs = new byte[i1];
                    for (int i2 = 0; i2 < i1; i2++) {
                        int i3 = i2 * 2;
                        int i4 = "".indexOf(cs[i3]) << 4;
                        bs[i2] = (byte) ("".indexOf(cs[i3 + 1]) | i4);
                    }
                    byte b = (byte) (i ^ 2);
                    byte b1 = (byte) (bs[0] ^ 0x51);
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
            public void onError(Call call, Exception e, int id) {
                binding.srl.finishLoadMore(false);
                page -= 1;
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    HashMap<String, Object> map1 = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                    HashMap<String, Object> map2 = new Gson().fromJson(new Gson().toJson(map1.get(stringDecrypt("", 9))), new TypeToken<HashMap<String, Object>>() {}.getType());
                    listmap1 = new Gson().fromJson(new Gson().toJson(map2.get(stringDecrypt("", 9))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                    listmap.addAll(listmap1);
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    // New rows start at the old size: with 30 rows shown and 15 added, listmap
                    // holds 45 and the insert is reported at position 30 for 15 items.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                    binding.srl.finishLoadMore(true);
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                    binding.srl.finishLoadMore(false);
                }

            }
        });
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    // Decodes a string constant stored as character pairs, XOR-chained with the key
    public static String stringDecrypt(String s, int i) {
        // Each two characters become one byte, with the first character's index in the lookup
        // string as the high four bits and the second's as the low four, so 2n characters give n
        // bytes. The first byte is XORed with a fixed constant, and each later byte is XORed with
        // the previous output byte and a key byte derived from i, so every output byte depends on
        // all earlier ones.
        try {
            int i1 = s.length() / 2;
            char[] cs = s.toCharArray();
            byte[] bs = new byte[i1];
            for (int i2 = 0; i2 < i1; i2++) {
                int i3 = i2 * 2;
                int i4 = "".indexOf(cs[i3]) << 4;
                bs[i2] = (byte) ("".indexOf(cs[i3 + 1]) | i4);
            }
            byte b = (byte) (i ^ 0x46);
            byte b1 = (byte) (bs[0] ^ 0x41);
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

    // The forms that the merged dispatchers call.
    static void handleBackClick(IconSearchActivity activity, View view) { activity.onBackClick(view); }
    static boolean handleEditorAction(IconSearchActivity activity, TextView textView, int actionId, KeyEvent keyEvent) { return activity.onEditorAction(textView, actionId, keyEvent); }
    static void refreshSearch(IconSearchActivity activity, RefreshLayout refreshLayout) { activity.onRefresh(refreshLayout); }

    static void loadMoreSearch(IconSearchActivity activity, RefreshLayout refreshLayout) { activity.onLoadMore(refreshLayout); }
}
