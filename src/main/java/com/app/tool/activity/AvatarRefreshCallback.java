package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.xxrjk.base.BaseAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

// The pull-to-refresh callback of AvatarTwoActivity under the name its dispatchers use. The
// callback keeps the listeners it sets (the item dialog, its buttons and the snackbar action), and
// each static runs the one it names; a dialog's own listeners are those of the dialog shown last.
abstract class AvatarRefreshCallback extends StringCallback {

    BaseAdapter.OnItemClickListener<HashMap<String, Object>> listener;
    View.OnClickListener browserClick;
    View.OnClickListener copyClick;
    View.OnClickListener downloadClick;
    View.OnClickListener downloadsAction;

    // Shows the open / download / copy dialog of an avatar.
    static void onItemClick(AvatarRefreshCallback callback, View view, HashMap hashMap, int i) {
        callback.listener.onClick(view, hashMap, i);
    }

    // The dialog's copy button: puts the avatar URL on the clipboard.
    static void copyLink(AvatarRefreshCallback callback, AlertDialog alertDialog, HashMap hashMap, View view) {
        callback.copyClick.onClick(view);
    }

    // The snackbar action after a download: opens the downloads page.
    static void openDownloads(AvatarRefreshCallback callback, View view) {
        callback.downloadsAction.onClick(view);
    }
}
