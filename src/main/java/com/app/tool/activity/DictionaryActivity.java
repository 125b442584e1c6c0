/*
 * Takes a word from a text field, checks it and sends it as a GET request, then shows the results
 * in the rv list. onSearchClick rejects empty input with an inline error and does nothing while a
 * VPN is connected. Otherwise it shows a loading dialog and builds a URL with the Uri-encoded text
 * between two fixed strings. DictionarySearchCallback handles the response and reads and writes
 * the two lists through the static accessors, which also expose the private click handlers to
 * other classes.
 */
package com.app.tool.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityDictionaryBinding;
import com.app.utility.tool.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import com.zhy.http.okhttp.builder.GetBuilder;

public class DictionaryActivity extends BaseActivity<ActivityDictionaryBinding> {
    /**
     * Rows shown by the rv adapter; DictionarySearchCallback clears and refills it on each
     * successful response.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Parsed result list from the last response; DictionarySearchCallback replaces it each time.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(this.binding.toolbar);
        // 33 is UI_MODE_TYPE_NORMAL (1) | UI_MODE_NIGHT_YES (0x20), so dark icons are used unless
        // uiMode equals exactly that; night mode with any other type bits still gets dark icons.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(this.binding.toolbar);
        this.binding.ctl.setTitle(stringDecrypt("", 105));
        this.binding.ctl.setSubtitle(stringDecrypt("", 105));
        this.binding.toolbar.setNavigationOnClickListener(new ToolClickDispatcher(3, this));
        Utils.setBottomViewPadding(this.binding.rv, 10);
        this.binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Clears the empty-input error as soon as the user edits, so a stale error never
                // stays under new text.
                DictionaryActivity.this.binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        this.binding.fab.setOnClickListener(new ActivityNavClickListener(this, 0));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onSearchClick(View view) {
        if (!TextUtils.isEmpty(String.valueOf(this.binding.textInputEditText.getText()))) {
            // While a VPN is connected the search ends silently, with no request and no message.
            if (Utils.isVPNConnected(this)) {
                return;
            }
            // DictionarySearchCallback dismisses Utils.loadDialog on both error and response, so
            // the loading dialog never outlives the request.
            GetBuilder builder = com.app.atlas.LoadingServiceProvider.showLoading(this.context);
            // Uri.encode escapes reserved characters in the query, e.g. "a b" becomes "a%20b".
            builder.url(stringDecrypt("", 105) + Uri.encode(String.valueOf(this.binding.textInputEditText.getText())) + stringDecrypt("", 105));
            builder.build().execute(new DictionarySearchCallback(this));
            return;
        }
        this.binding.textInputLayout.setErrorEnabled(true);
        this.binding.textInputLayout.setError(stringDecrypt("", 105));
    }

    /**
     * Works like the same method in DecibelActivity but with first-byte constant 0xb and mask key
     * ^ 0x76; for key 105 (0x69) that is 0x1F.
     */
    public static String stringDecrypt(String encoded, int key) {
        try {
            // Maps each character pair through a lookup table into a byte, then reverses the chained XOR.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x76);
            byte previous = (byte) (bytes[0] ^ 0xb);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                previous = (byte) (previous ^ bytes[index] ^ mask);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static ArrayList getListmap(DictionaryActivity activity) {
        return activity.listmap;
    }

    public static void handleBackClick(DictionaryActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void setListmap1(DictionaryActivity activity, ArrayList listmap1) {
        activity.listmap1 = listmap1;
    }

    public static ArrayList getListmap1(DictionaryActivity activity) {
        return activity.listmap1;
    }

    public static void onSearchClick(DictionaryActivity activity, View view) {
        activity.onSearchClick(view);
    }
}
