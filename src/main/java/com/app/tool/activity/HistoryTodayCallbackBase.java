package com.app.tool.activity;

import android.view.View;

import com.app.xxrjk.base.BaseAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

/**
 * HistoryActivity's first result callback (the day's entries, made in initActivity) under the name the dispatchers give it: the screen subclasses it,
 * and a tapped entry reaches the copy listener it set on the list.
 */
abstract class HistoryTodayCallbackBase extends StringCallback {
    BaseAdapter.OnItemClickListener<HashMap<String, Object>> itemClickListener;

    public static void copyItem(HistoryTodayCallbackBase callback, View view, HashMap<String, Object> map, int position) {
        callback.itemClickListener.onClick(view, map, position);
    }
}
