package com.app.tool.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.xxrjk.base.BaseAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

// The GET result callback of AtlasParseActivity (AtlasUrlCallback) under the name its dispatchers
// use. The callback keeps the listeners it sets (the item dialog, its buttons, the download-all
// FAB and the snackbar actions), and each static runs the one it names; a dialog's own listeners
// are those of the item dialog shown last.
abstract class AtlasUrlCallbackBase extends StringCallback {

    BaseAdapter.OnItemClickListener<HashMap<String, Object>> itemClick;
    DialogInterface.OnShowListener dialogShow;
    View.OnClickListener browserClick;
    View.OnClickListener downloadClick;
    View.OnClickListener downloadsAction;
    View.OnClickListener downloadAllClick;
    View.OnClickListener downloadAllAction;

    // Shows the open / download / copy dialog of a parsed image.
    static void onItemClick(AtlasUrlCallbackBase callback, View view, HashMap hashMap, int i) {
        callback.itemClick.onClick(view, hashMap, i);
    }

    // Binds the three buttons of the item dialog.
    static void onDialogShow(AtlasUrlCallbackBase callback, AlertDialog alertDialog, HashMap hashMap, DialogInterface dialogInterface) {
        callback.dialogShow.onShow(dialogInterface);
    }

    // The dialog's download button: queues the image and offers the downloads page.
    static void onDownloadClick(AtlasUrlCallbackBase callback, AlertDialog alertDialog, HashMap hashMap, View view) {
        callback.downloadClick.onClick(view);
    }

    // The snackbar action after one download: opens the downloads page.
    static void onDownloadsAction(AtlasUrlCallbackBase callback, View view) {
        callback.downloadsAction.onClick(view);
    }

    // The "down" FAB: queues every parsed image.
    static void onDownloadAllClick(AtlasUrlCallbackBase callback, View view) {
        callback.downloadAllClick.onClick(view);
    }

    // The snackbar action after the download-all: opens the downloads page.
    static void onDownloadAllAction(AtlasUrlCallbackBase callback, View view) {
        callback.downloadAllAction.onClick(view);
    }
}
