package com.app.tool.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

// The first page callback of AvatarTwoActivity under the name its dispatchers use. The callback
// keeps the listeners it sets on the item dialog (its show listener, its buttons and the snackbar
// action), and each static runs the one it names, for the item dialog shown last.
abstract class AvatarFirstPageCallback extends StringCallback {

    DialogInterface.OnShowListener showListener;
    View.OnClickListener browserClick;
    View.OnClickListener copyClick;
    View.OnClickListener downloadClick;
    View.OnClickListener downloadsAction;

    // Binds the three buttons of the item dialog.
    static void onDialogShow(AvatarFirstPageCallback callback, AlertDialog alertDialog, HashMap hashMap, DialogInterface dialogInterface) {
        callback.showListener.onShow(dialogInterface);
    }

    // The dialog's copy button: puts the avatar URL on the clipboard.
    static void copyLink(AvatarFirstPageCallback callback, AlertDialog alertDialog, HashMap hashMap, View view) {
        callback.copyClick.onClick(view);
    }

    // The dialog's download button: queues the avatar and offers the downloads page.
    static void startDownload(AvatarFirstPageCallback callback, AlertDialog alertDialog, HashMap hashMap, View view) {
        callback.downloadClick.onClick(view);
    }

    // The snackbar action after a download: opens the downloads page.
    static void openDownloads(AvatarFirstPageCallback callback, View view) {
        callback.downloadsAction.onClick(view);
    }
}
