/*
 * Shows one article fetched over HTTP inside a collapsing toolbar layout. After styling the bars
 * and clearing the title, it calls get. That method skips the request entirely while a VPN is
 * connected; otherwise it shows a loading indicator and issues a GET with the device's default
 * WebView user agent. The callback dismisses the loading dialog, then uses Utils.JieQu results
 * taken from the response as the title, subtitle and HTML body, and finally scrolls back to the
 * top.
 */
package com.app.tool.activity;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.core.text.HtmlCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.LoadingServiceProvider;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityDayReadBinding;
import com.app.utility.tool.Utils;
import com.gyf.immersionbar.ImmersionBar;

import okhttp3.Call;

import com.zhy.http.okhttp.callback.StringCallback;

import com.zhy.http.okhttp.builder.GetBuilder;
import android.view.View;

public class DayReadActivity extends BaseActivity<ActivityDayReadBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 初始化状态栏
        var mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.titleBar(binding.toolbar);
        mImmersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
        mImmersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
        mImmersionBar.init();

        // 设置 Toolbar
        setSupportActionBar(binding.toolbar);
        // The title and subtitle start blank and are filled only by a successful response.
        binding.ctl.setTitle("");
        binding.ctl.setSubtitle("");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // 设置边距
        Utils.setBottomViewPadding(binding.linear, 20);

        get();
    }

    private void get() {
        // While a VPN is connected no request is made and nothing is shown, so the screen stays
        // blank.
        if (!Utils.isVPNConnected(context)) {
            // showLoading returns the GET builder for this request, which is given a URL and one
            // header and then built and executed with the callback below.
            GetBuilder loadingHandler = LoadingServiceProvider.showLoading(context);
            loadingHandler.url(stringDecrypt("", 75));
            // The header value is the default WebView user agent, so the request identifies itself
            // the way the device's WebView would.
            loadingHandler.addHeader(stringDecrypt("", 75), WebSettings.getDefaultUserAgent(context));
            loadingHandler.build().execute(
                    new StringCallback() {
                        // This copy shadows the activity's stringDecrypt inside the callback, so
                        // every lookup in onResponse uses the first-byte mask 0x55 and the key t ^
                        // 0x29, while the URL and header above use the outer method; for t = 80
                        // (0x50), k = 0x79.
                        public static String stringDecrypt(String in, int t) {
                            String a = "";
                            try {
                                int len = in.length() / 2;
                                char[] hexChars = in.toCharArray();
                                byte[] out = new byte[len];
                                for (int i = 0; i < len; i++) {
                                    int pos = i * 2;
                                    out[i] = (byte) ((a.indexOf(hexChars[pos]) << 4) | a.indexOf(hexChars[pos + 1]));
                                }
                                byte k = (byte) (t ^ 0x29);
                                byte pb = (byte)(out[0] ^ 0x55);
                                out[0] = pb;
                                for(int i = 1; i < out.length; i++) {
                                    out[i] = pb = (byte)(out[i] ^ pb ^ k);
                                }
                                return new String(out, a);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return a;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The dialog is closed on failure as well as on success, so it does
                            // not stay up after an error.
                            Utils.loadDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            // Any exception while binding is logged, and the views keep whatever
                            // was already set.
                            try {
                                // The transition begins before the views change, so the new title
                                // and body appear animated.
                                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                // articleOnline is the result that the following JieQu calls read
                                // from for the title, subtitle and body.
                                String articleOnline = Utils.JieQu(context, response, stringDecrypt("", 80), stringDecrypt("", 80));
                                binding.ctl.setTitle(Utils.JieQu(context, articleOnline, stringDecrypt("", 80), stringDecrypt("", 80)));
                                // The subtitle is a fixed prefix followed by another JieQu result.
                                binding.ctl.setSubtitle(stringDecrypt("", 80) + Utils.JieQu(context, articleOnline, stringDecrypt("", 80), stringDecrypt("", 80)));
                                binding.linear.setText(HtmlCompat.fromHtml(Utils.JieQu(context, articleOnline, stringDecrypt("", 80), ""), 63));

                                // Scrolling to the top and expanding the app bar makes a freshly
                                // loaded article start at its heading.
                                binding.nsv.smoothScrollTo(0, 0);
                                binding.appbar.setExpanded(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
            );
        }
    }

    /**
     * Turns each character pair into one byte from the positions of its two characters in lookup
     * string a. It then XORs the first byte with 0x4E and each later byte with the previous result
     * and with k = t ^ 0x69; for t = 75 (0x4B), k = 0x22. Any exception is logged and returns a.
     */
    public static String stringDecrypt(String in, int t) {
        String a = "";
        try {
            int len = in.length() / 2;
            char[] hexChars = in.toCharArray();
            byte[] out = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                out[i] = (byte) ((a.indexOf(hexChars[pos]) << 4) | a.indexOf(hexChars[pos + 1]));
            }
            byte k = (byte) (t ^ 0x69);
            byte pb = (byte)(out[0] ^ 0x4E);
            out[0] = pb;
            for(int i = 1; i < out.length; i++) {
                out[i] = pb = (byte)(out[i] ^ pb ^ k);
            }
            return new String(out, a);
        } catch (Exception e) {
            e.printStackTrace();
            return a;
        }
    }

    // The forms that the merged dispatchers call.
    static void onBackClicked(DayReadActivity activity, View view) { activity.onBackPressed(); }
}
