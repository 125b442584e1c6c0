/*
 * Stands in for AgentWeb's com.just.agentweb.WebCreator (AgentWeb is not served by the registry):
 * hands out the WebView an AgentWeb made.
 */
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
