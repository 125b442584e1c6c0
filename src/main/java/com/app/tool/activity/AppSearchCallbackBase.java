package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.xxrjk.base.BaseAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

/**
 * The callback of AppSearchActivity's search, under the name its dispatchers call
 * (ItemClickSelectListener, DialogClickListener4, TranslationClickDispatcher). The screen's
 * callback extends it and hands it the clicks it sets: a result row, the copy button of a row's
 * dialog and the downloads action of its snackbar.
 */
public abstract class AppSearchCallbackBase extends StringCallback {
    protected BaseAdapter.OnItemClickListener<HashMap<String, Object>> itemClick;
    protected View.OnClickListener copyClick;
    protected View.OnClickListener openDownloads;

    public static void showDetailDialog(AppSearchCallbackBase callback, View view, HashMap item, int position) {
        callback.itemClick.onClick(view, item, position);
    }

    /** The copy button of the row dialog that is showing (the dialog and row it was set for). */
    public static void copyToClipboard(AppSearchCallbackBase callback, AlertDialog dialog, HashMap item, View view) {
        callback.copyClick.onClick(view);
    }

    public static void openDownloadPage(AppSearchCallbackBase callback, View view) {
        callback.openDownloads.onClick(view);
    }
}
