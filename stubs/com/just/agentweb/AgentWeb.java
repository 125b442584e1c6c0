/*
 * Stands in for AgentWeb's com.just.agentweb.AgentWeb (AgentWeb is not served by the registry).
 * Only the members the app calls: the builder chain puts a WebView (with a thin progress bar over
 * its top edge) into the given parent, ready().go(url) loads the page, back() goes back a page.
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The builder chain carries the context, parent, layout params and indicator colour forward to
 * createAgentWeb. That method takes the given WebView or makes one, turns on JavaScript and DOM
 * storage, and gives the progress bar to the chrome client. It hands the page-opening choices to
 * the view client, then stacks the WebView and a 3dp bar in a FrameLayout added to the parent. The
 * AgentWeb it returns holds only that WebView, which getWebCreator, back and go act on.
 */
public final class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Context context) {
        return new AgentBuilder(context);
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    /** Goes back a page if the WebView has one; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    void go(String url) {
        webView.loadUrl(url);
    }

    public static final class AgentBuilder {
        private final Context context;

        AgentBuilder(Context context) {
            this.context = context;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(context, parent, layoutParams);
        }
    }

    public static final class IndicatorBuilder {
        private final Context context;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;

        IndicatorBuilder(Context context, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.context = context;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            return new CommonBuilder(context, parent, layoutParams, color);
        }
    }

    public static final class CommonBuilder {
        private final Context context;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;
        private final int indicatorColor;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private boolean interceptUnknownUrl;
        private WebView webView;

        CommonBuilder(Context context, ViewGroup parent, ViewGroup.LayoutParams layoutParams, int indicatorColor) {
            this.context = context;
            this.parent = parent;
            this.layoutParams = layoutParams;
            this.indicatorColor = indicatorColor;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public CommonBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        /** Makes the WebView and its indicator and adds them to the parent. */
        @SuppressLint("SetJavaScriptEnabled")
        public PreAgentWeb createAgentWeb() {
            WebView view = webView != null ? webView : new AgentWebView(context);
            WebSettings settings = view.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);

            ProgressBar indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressTintList(ColorStateList.valueOf(indicatorColor));
            WebChromeClient chromeClient = webChromeClient != null ? webChromeClient : new WebChromeClient();
            chromeClient.indicator = indicator;
            view.setWebChromeClient(chromeClient);
            WebViewClient viewClient = webViewClient != null ? webViewClient : new WebViewClient();
            viewClient.openOtherPageWays = openOtherPageWays;
            viewClient.interceptUnknownUrl = interceptUnknownUrl;
            view.setWebViewClient(viewClient);

            FrameLayout frame = new FrameLayout(context);
            frame.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                    context.getResources().getDisplayMetrics());
            frame.addView(indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            parent.addView(frame, layoutParams);
            return new PreAgentWeb(new AgentWeb(view));
        }
    }
}
