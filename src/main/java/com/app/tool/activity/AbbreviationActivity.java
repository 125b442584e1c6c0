/*
 * Sets up a search screen with a transparent status bar and a collapsing toolbar. A text field's
 * search action posts the entered text as one form parameter and hands the reply to
 * AbbreviationCallback. The callback reaches back through getMap, setMap and getListMap to fill
 * the rows this activity holds. Empty input shows an error on the input layout, which any later
 * edit clears. No request is sent while Utils.isVPNConnected returns true.
 */
package com.app.tool.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityAbbreviationBinding;
import com.app.utility.tool.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import com.zhy.http.okhttp.builder.PostFormBuilder;

public class AbbreviationActivity extends BaseActivity<ActivityAbbreviationBinding> {

    /**
     * The row map most recently built; the callback replaces it once per suggestion, so after a
     * response it is the same object as the last row in listmap.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows backing the adapter; this list object is never reassigned, so the adapter and the
     * callback share it, and it is cleared and refilled on each response.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        // Pads the toolbar so it sits below the transparent status bar rather than under it.
        bar.titleBar(binding.toolbar);
        // 33 = normal UI type with night mode on; dark bar fonts only outside night mode
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 83));
        binding.ctl.setSubtitle(stringDecrypt("", 83));
        binding.toolbar.setNavigationOnClickListener(view -> goBack(view));
        Utils.setBottomViewPadding(binding.rv, 10);
        // A cache this large keeps nearly every item view alive instead of recycling it.
        binding.rv.setItemViewCacheSize(9999);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the empty-input error as soon as the user edits the field.
                binding.textInputLayout.setErrorEnabled(false);
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });
        binding.textInputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search key is handled; returning false for other actions leaves them to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                        // With a VPN connected nothing happens: no dialog, no request, and the
                        // action is still consumed.
                        if (!Utils.isVPNConnected(context)) {
                            // The callback dismisses this dialog in both onResponse and onError.
                            Utils.LoadingDialog(context);
                            PostFormBuilder request = new PostFormBuilder();
                            request.url(stringDecrypt("", 83));
                            request.addParams(stringDecrypt("", 83), String.valueOf(binding.textInputEditText.getText()));
                            request.build().execute(new AbbreviationCallback(AbbreviationActivity.this));
                        }
                    } else {
                        binding.textInputLayout.setErrorEnabled(true);
                        binding.textInputLayout.setError(stringDecrypt("", 83));
                    }
                    // Consumes the search action whether a request was sent, skipped, or replaced
                    // by the error.
                    return true;
                }
                return false;
            }
        });
    }

    private void goBack(View view) {
        onBackPressed();
    }

    HashMap<String, Object> getMap() {
        return map;
    }

    void setMap(HashMap<String, Object> map) {
        this.map = map;
    }

    ArrayList<HashMap<String, Object>> getListMap() {
        return listmap;
    }

    // Decodes a hex-encoded string with a chained XOR
    public static String stringDecrypt(String input, int key) {
        try {
            int len = input.length() / 2;
            char[] data = input.toCharArray();
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                // Each pair of characters gives one byte, high nibble first, so the output has
                // half as many bytes and a trailing odd character is ignored.
                result[i] = (byte) ("".indexOf(data[i * 2]) << 4 | "".indexOf(data[i * 2 + 1]));
            }
            // With key 83 (0x53) this is 0x53 ^ 0x52 = 0x01.
            byte xorKey = (byte) (key ^ 0x52);
            // The first byte uses a fixed mask that does not depend on key.
            result[0] ^= 0x2C;
            for (int i = 1; i < result.length; i++) {
                // The previous byte has already been decoded here, so the loop has to run left to
                // right.
                result[i] ^= result[i - 1] ^ xorKey;
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // The forms that the merged dispatchers call.
    static void navigateBack(AbbreviationActivity activity, View view) { activity.goBack(view); }
}
