package com.app.xxrjk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.movie.activity.DeferredActionRunnable;

import org.json.JSONArray;
import org.json.JSONException;

/** An off-screen WebView that loads a page and hands the page's HTML to a callback once it has loaded. */
public class KWebView extends WebView {

    /** Receives the HTML of a page that has finished loading. */
    public interface HtmlCallback {
        boolean onHtmlGet(String html);
    }

    /** Receives the address and the HTML of a page that has finished loading. */
    public interface UrlHtmlCallback {
        boolean onHtmlGet(String url, String html);
    }

    private UrlHtmlCallback htmlCallback;
    private String pendingUrl;

    @SuppressLint("SetJavaScriptEnabled")
    public KWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.evaluateJavascript("document.documentElement.outerHTML", value -> deliverHtml(url, value));
            }
        });
    }

    public void setHtmlCallback(HtmlCallback callback) {
        htmlCallback = (url, html) -> callback.onHtmlGet(html);
    }

    public void setHtmlCallback(UrlHtmlCallback callback) {
        htmlCallback = callback;
    }

    /**
     * Loads the page from the main thread's queue, so a call from any thread is safe. The view is
     * never attached to a window, so its own post() would never run.
     */
    @Override
    public void loadUrl(String url) {
        pendingUrl = url;
        new Handler(Looper.getMainLooper()).post(new DeferredActionRunnable(this, 1));
    }

    public static void runDeferredLoad(KWebView webView) {
        String url = webView.pendingUrl;
        webView.pendingUrl = null;
        if (url != null) {
            webView.loadNow(url);
        }
    }

    private void loadNow(String url) {
        super.loadUrl(url);
    }

    private void deliverHtml(String url, String value) {
        if (htmlCallback == null) {
            return;
        }
        String html = "";
        try {
            // evaluateJavascript gives the string as a JSON literal.
            html = new JSONArray("[" + value + "]").optString(0, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        htmlCallback.onHtmlGet(url, html);
    }
}
