/*
 * Stands in for AgentWeb's com.just.agentweb.WebViewClient (AgentWeb is not served by the
 * registry): an android.webkit.WebViewClient that lets the WebView load web pages and decides,
 * as AgentWeb's OpenOtherPageWays and interceptUnkownUrl say, what a link of another scheme does.
 */
package com.just.agentweb;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.net.URISyntaxException;

public class WebViewClient extends android.webkit.WebViewClient {
    DefaultWebClient.OpenOtherPageWays openOtherPageWays;
    boolean interceptUnknownUrl;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        if (openOtherPageWays == DefaultWebClient.OpenOtherPageWays.DERECT) {
            Context context = view.getContext();
            try {
                Intent intent = "intent".equalsIgnoreCase(scheme)
                        ? Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                        : new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                return true;
            } catch (URISyntaxException | ActivityNotFoundException e) {
                // no app opens it: handled below like an unknown link
            }
        }
        return interceptUnknownUrl;
    }
}
