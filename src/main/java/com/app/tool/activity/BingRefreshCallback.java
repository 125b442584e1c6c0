/*
 * An abstract string-response callback with four abstract hooks that a subclass supplies: item
 * menu, open in browser, open downloads and start download. Each static form takes the callback as
 * its first argument and forwards the rest, in the same order, to the matching hook. Dispatchers
 * that hold only a callback reference can therefore reach the subclass's behaviour.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

// The pull-to-refresh callback of PictureBingActivity (BingWallpaperRefresh) under the name its
// dispatchers use.
abstract class BingRefreshCallback extends StringCallback {

    abstract void showItemMenu(View view, HashMap item, int position);

    abstract void openInBrowser(AlertDialog alertDialog, HashMap item, View view);

    abstract void openDownloads(View view);

    abstract void startDownload(AlertDialog alertDialog, HashMap item, View view);

    /**
     * These static forwarders add only the indirection; they neither check nor change their
     * arguments.
     */
    static void showItemMenu(BingRefreshCallback callback, View view, HashMap hashMap, int i) {
        callback.showItemMenu(view, hashMap, i);
    }

    static void openInBrowser(BingRefreshCallback callback, AlertDialog alertDialog, HashMap hashMap, View view) {
        callback.openInBrowser(alertDialog, hashMap, view);
    }

    static void openDownloads(BingRefreshCallback callback, View view) {
        callback.openDownloads(view);
    }

    static void startDownload(BingRefreshCallback callback, AlertDialog alertDialog, HashMap hashMap, View view) {
        callback.startDownload(alertDialog, hashMap, view);
    }
}
