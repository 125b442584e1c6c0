package com.app.tool.activity;

import android.view.View;

import com.app.xxrjk.base.BaseAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

// The pull-to-refresh result callback of StickerSearchActivity under the name its dispatchers
// use. The callback keeps the listeners it sets, and each static runs the one it names.
abstract class StickerRefreshCallbackBase extends StringCallback {

    BaseAdapter.OnItemClickListener<HashMap<String, Object>> itemClick;
    View.OnClickListener downloadsAction;

    // A sticker tapped: queues its download and offers the downloads page.
    static void downloadItem(StickerRefreshCallbackBase callback, View view, HashMap hashMap, int i) {
        callback.itemClick.onClick(view, hashMap, i);
    }

    // The snackbar action after a download: opens the downloads page.
    static void openDownloads(StickerRefreshCallbackBase callback, View view) {
        callback.downloadsAction.onClick(view);
    }
}
