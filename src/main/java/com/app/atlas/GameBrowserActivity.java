/*
 * Shows one web page full screen. initActivity hides the system bars, builds an AgentWeb container
 * inside binding.web, loads the URL passed in the launching intent and then tunes the WebView's
 * zoom and viewport settings. Back presses first step back through the page history and finish the
 * activity only when there is nothing left, and onDestroy tears the WebView down. mAgentWeb is
 * created in initActivity and used by both later methods, so neither can run before it.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityGameBrowserBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import com.google.android.material.color.MaterialColors;

public class GameBrowserActivity extends BaseActivity<ActivityGameBrowserBinding> {
    
    private AgentWeb mAgentWeb;
    /**
     * Both clients are passed to AgentWeb. The view client adds nothing, and the title callback
     * only calls super.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
    };
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };
    
    @SuppressLint({"ResourceAsColor"})
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.fullScreen(true);
        immersionBar.init();
        // Hides the status and navigation bars on top of ImmersionBar's full-screen mode.
        final WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars());
        // The URL comes from an intent extra under a decoded key, and if the extra is missing,
        // getStringExtra returns null and go receives that null.
        mAgentWeb = AgentWeb.with((Activity) context)
                .setAgentWebParent(binding.web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(MaterialColors.getColor(context,
                        androidx.appcompat.R.attr.colorPrimary,
                        R.color.color_primary
                ))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .setWebView(new AgentWebView(context))
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(stringDecrypt("", 77)));
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.getSettings().setBuiltInZoomControls(true); //设置显示缩放按钮
        webView.getSettings().setDisplayZoomControls(false);//隐藏webview缩放按钮
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // With wide viewport and overview mode on, a requested initial scale of 1 percent makes
        // WebView open at the smallest scale that still fits the page width.
        webView.setInitialScale(1);
    }
    
    /**
     * Same decoding scheme as in the other activities, with this class's own first-byte constant
     * and key base.
     */
    public static String stringDecrypt(String hexString, int keyNumber) {
        String string;
        try {
            int len = hexString.length() / 2;
            char[] hex = hexString.toCharArray();
            byte[] byte_out = new byte[len];
            for (int i = 0; i < len; i++) {
                byte_out[i] = (byte) (((byte) "".indexOf(hex[i * 2]) << 4) | (byte) "".indexOf(hex[i * 2 + 1]));
            }
            byte keyStart = (byte) (101 ^ keyNumber);
            byte[] bytes = byte_out;
            byte_out[0] = (byte) (byte_out[0] ^ 118);
            for (int i2 = 1; i2 < len; i2++) {
                bytes[i2] = (byte) (bytes[i2] ^ bytes[i2 - 1] ^ keyStart);
            }
            string = new String(byte_out, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return string;
    }
    
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // AgentWeb.back() returns true when it could step back in the page history, and only a
        // false result finishes the activity. super is never called, so the default back handling
        // does not run.
        if (mAgentWeb.back()) {
            // back() has already gone back one page
        } else {
            finish();
        }
    }
    
    @Override
    public void onDestroy() {
        // Destroys the WebView before the activity's own teardown in super.onDestroy.
        mAgentWeb.getWebCreator().getWebView().destroy();
        super.onDestroy();
    }
}
