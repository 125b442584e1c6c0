package com.app.tool.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

// The first page callback of PictureBingActivity (BingWallpaperResponse) under the name its
// dispatchers use. The item dialog's show listener is kept as it is set, so setupDialogButtons
// binds the buttons of the dialog shown last.
abstract class BingFirstPageCallback extends StringCallback {

    DialogInterface.OnShowListener dialogButtons;

    abstract void showItemMenu(View view, HashMap item, int position);

    abstract void openInBrowser(AlertDialog alertDialog, HashMap item, View view);

    abstract void openDownloads(View view);

    abstract void startDownload(AlertDialog alertDialog, HashMap item, View view);

    static void showItemMenu(BingFirstPageCallback callback, View view, HashMap hashMap, int i) {
        callback.showItemMenu(view, hashMap, i);
    }

    static void setupDialogButtons(BingFirstPageCallback callback, AlertDialog alertDialog, HashMap hashMap, DialogInterface dialogInterface) {
        callback.dialogButtons.onShow(dialogInterface);
    }

    static void openInBrowser(BingFirstPageCallback callback, AlertDialog alertDialog, HashMap hashMap, View view) {
        callback.openInBrowser(alertDialog, hashMap, view);
    }

    static void openDownloads(BingFirstPageCallback callback, View view) {
        callback.openDownloads(view);
    }

    static void startDownload(BingFirstPageCallback callback, AlertDialog alertDialog, HashMap hashMap, View view) {
        callback.startDownload(alertDialog, hashMap, view);
    }
}
