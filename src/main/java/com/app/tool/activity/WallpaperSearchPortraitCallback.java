package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

// A result page callback of WallpaperSearchActivity under the name its dispatchers use; the screen
// creates it as an anonymous subclass that holds the item dialog and its button actions.
abstract class WallpaperSearchPortraitCallback extends StringCallback {

    abstract void showItemDialog(View view, HashMap<String, Object> hashMap, int i);

    abstract void onOpenBrowserClick(AlertDialog alertDialog, HashMap<String, Object> hashMap, View view);

    abstract void onOpenDownloadsClick(View view);

    abstract void onDownloadClick(AlertDialog alertDialog, HashMap<String, Object> hashMap, View view);

    abstract void onCopyClick(AlertDialog alertDialog, HashMap<String, Object> hashMap, View view);

    static void showItemDialog(WallpaperSearchPortraitCallback callback, View view, HashMap hashMap, int i) {
        callback.showItemDialog(view, hashMap, i);
    }

    static void onOpenBrowserClick(WallpaperSearchPortraitCallback callback, AlertDialog alertDialog, HashMap hashMap, View view) {
        callback.onOpenBrowserClick(alertDialog, hashMap, view);
    }

    static void onCopyClick(WallpaperSearchPortraitCallback callback, AlertDialog alertDialog, HashMap hashMap, View view) {
        callback.onCopyClick(alertDialog, hashMap, view);
    }
}
