/*
 * Screen that looks up the typed phrase over HTTP and shows fields from the answer in seven text
 * views. The fab listener validates the input and sends nothing while Utils reports a VPN.
 * Otherwise it sends a GET with the device's default WebView user agent as a header. The response
 * callback cuts a fragment out with Utils.JieQu, parses it with Gson and fills the views. The
 * anonymous callback declares its own stringDecrypt with different constants, and calls inside the
 * callback resolve to it.
 */
package com.app.tool.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.LoadingServiceProvider;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityIdiomBinding;
import com.app.utility.tool.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.Gson;
import okhttp3.Call;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.builder.GetBuilder;

public class IdiomActivity extends BaseActivity<ActivityIdiomBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 113));
        binding.ctl.setSubtitle(stringDecrypt("", 113));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clearing the error on any edit makes the message set by an empty submit
                // disappear as soon as the user starts typing.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.fab.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                // setError together with setErrorEnabled(true) shows the message under the field;
                // the text watcher above switches it off again.
                binding.textInputLayout.setError(stringDecrypt("", 113));
                binding.textInputLayout.setErrorEnabled(true);
            } else {
                // When a VPN is reported as connected, the click does nothing further.
                if (!Utils.isVPNConnected(context)) {

                    GetBuilder request = LoadingServiceProvider.showLoading(context);
                    // Uri.encode escapes the query, so input such as a b becomes a%20b, and
                    // reserved characters like & cannot split the URL.
                    request.url(stringDecrypt("", 113) + Uri.encode(String.valueOf(binding.textInputEditText.getText())));
                    // 添加自定义Header
                    request.addHeader(stringDecrypt("", 113), WebSettings.getDefaultUserAgent(context));
                    // 构建并执行请求
                    request.build().execute(new StringCallback() {
                        // A static method in an anonymous class needs Java 16 or later. Because it
                        // shares the name, it hides the outer stringDecrypt for every call inside
                        // this callback. The key 83 calls below therefore decode with 0x46 and
                        // 0x62 rather than 0x58 and 0x7d; for key 83, key ^ 0x46 is 0x15.
                        public static String stringDecrypt(String encrypted, int key) {
                            try {
                                int length = encrypted.length() / 2;
                                char[] chars = encrypted.toCharArray();
                                byte[] bytes = new byte[length];

                                // 合并半字节为字节
                                for (int i = 0; i < length; ++i) {
                                    bytes[i] = (byte)("".indexOf(chars[i * 2]) << 4 |
                                            "".indexOf(chars[i * 2 + 1]));
                                }

                                byte keyByte = (byte)(key ^ 0x46);  // XOR 0x46 的子密钥

                                byte prev = (byte)(bytes[0] ^ 0x62);  // XOR 首位元组固定 0x62
                                bytes[0] = prev;

                                // 每个字节与上一个已解密字节及子密钥异或
                                for (int i = 1; i < length; i++) {
                                    prev = (byte)(bytes[i] ^ prev ^ keyByte);
                                    bytes[i] = prev;
                                }

                                return new String(bytes, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                                return "";
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure only the dialog is closed, and the result views keep
                            // whatever they showed before.
                            Utils.loadDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            try {
                                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                // The layout becomes visible before parsing, so if parsing throws
                                // it stays visible with the earlier texts.
                                binding.layout.setVisibility(View.VISIBLE);
                                // The fragment returned by Utils.JieQu is extended with one more
                                // decoded piece and parsed into a map of Gson's generic value
                                // types. A JSON number such as 3 therefore arrives as the Double
                                // 3.0 and is displayed as 3.0.
                                HashMap<String, Object> result = new Gson().fromJson(Utils.JieQu(context, response, stringDecrypt("", 83), stringDecrypt("", 83)).concat(stringDecrypt("", 83)), new TypeToken<HashMap<String, Object>>() {}.getType());
                                // If a key is absent, get returns null, and String.valueOf turns
                                // it into the text null instead of throwing.
                                binding.textview1.setText(String.valueOf(result.get(stringDecrypt("", 83))).trim());
                                binding.textview2.setText(String.valueOf(result.get(stringDecrypt("", 83))).trim());
                                binding.textview3.setText(String.valueOf(result.get(stringDecrypt("", 83))).trim());
                                binding.textview4.setText(String.valueOf(result.get(stringDecrypt("", 83))).trim());
                                binding.textview5.setText(String.valueOf(result.get(stringDecrypt("", 83))).trim());
                                binding.textview6.setText(String.valueOf(result.get(stringDecrypt("", 83))).trim());
                                binding.textview7.setText(String.valueOf(result.get(stringDecrypt("", 83))).trim());
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }
    /**
     * Uses the same pair-to-byte and chained XOR scheme as the inner method: the first byte is
     * XORed with 0x7d, and later bytes with the previous decoded byte and key ^ 0x58, which is
     * 0x29 for key 113.
     */
    public static String stringDecrypt(String encrypted, int key) {
        try {
            int length = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] bytes = new byte[length];

            // 合并半字节为字节
            for (int i = 0; i < length; ++i) {
                bytes[i] = (byte)("".indexOf(chars[i * 2]) << 4 |
                        "".indexOf(chars[i * 2 + 1]));
            }

            byte keyByte = (byte)(key ^ 0x58);  // XOR 0x58 的子密钥

            byte prev = (byte)(bytes[0] ^ 0x7d);  // XOR 首位元组固定 0x7d
            bytes[0] = prev;

            // 每个字节与上一个已解密字节及子密钥异或
            for (int i = 1; i < length; i++) {
                prev = (byte)(bytes[i] ^ prev ^ keyByte);
                bytes[i] = prev;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // The forms that the merged dispatchers call.
    static void goBack(IdiomActivity activity, View view) { activity.onBackPressed(); }
    /**
     * performClick on the fab replays the empty-input and VPN checks before any request is sent.
     */
    static void searchIdiom(IdiomActivity activity, View view) { activity.binding.fab.performClick(); }
}
