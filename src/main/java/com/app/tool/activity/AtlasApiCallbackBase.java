package com.app.tool.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.xxrjk.base.BaseAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

// The POST result callback of AtlasParseActivity (AtlasApiCallback) under the name its dispatchers
// use. The callback keeps the listeners it sets (the item dialog, its buttons, the download-all
// FAB and the snackbar actions), and each static runs the one it names; a dialog's own listeners
// are those of the item dialog shown last.
abstract class AtlasApiCallbackBase extends StringCallback {

    BaseAdapter.OnItemClickListener<HashMap<String, Object>> itemClick;
    DialogInterface.OnShowListener dialogShow;
    View.OnClickListener browserClick;
    View.OnClickListener copyClick;
    View.OnClickListener downloadClick;
    View.OnClickListener downloadsAction;
    View.OnClickListener downloadAllClick;
    View.OnClickListener downloadAllAction;

    // Shows the open / download / copy dialog of a parsed image.
    static void showOptionsDialog(AtlasApiCallbackBase callback, View view, HashMap hashMap, int i) {
        callback.itemClick.onClick(view, hashMap, i);
    }

    // Binds the three buttons of the item dialog.
    static void setupDialogButtons(AtlasApiCallbackBase callback, AlertDialog alertDialog, HashMap hashMap, DialogInterface dialogInterface) {
        callback.dialogShow.onShow(dialogInterface);
    }

    // The dialog's open button: shows the image in BrowserActivity.
    static void onOpenClick(AtlasApiCallbackBase callback, AlertDialog alertDialog, HashMap hashMap, View view) {
        callback.browserClick.onClick(view);
    }

    // The dialog's copy button: puts the image URL on the clipboard.
    static void onCopyClick(AtlasApiCallbackBase callback, AlertDialog alertDialog, HashMap hashMap, View view) {
        callback.copyClick.onClick(view);
    }

    // The snackbar action after one download: opens the downloads page.
    static void onDownloadsAction(AtlasApiCallbackBase callback, View view) {
        callback.downloadsAction.onClick(view);
    }

    // The "down" FAB: queues every parsed image.
    static void onDownloadAllClick(AtlasApiCallbackBase callback, View view) {
        callback.downloadAllClick.onClick(view);
    }

    // The snackbar action after the download-all: opens the downloads page.
    static void onDownloadAllAction(AtlasApiCallbackBase callback, View view) {
        callback.downloadAllAction.onClick(view);
    }
}
