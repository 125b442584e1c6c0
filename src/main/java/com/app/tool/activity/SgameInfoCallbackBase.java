package com.app.tool.activity;

import android.view.View;

import com.app.xxrjk.base.BaseAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

/**
 * SgameInfoActivity's hero-list callback under the name the dispatchers give it: the screen
 * subclasses it, and a tapped row reaches the listener it set.
 */
abstract class SgameInfoCallbackBase extends StringCallback {
    BaseAdapter.OnItemClickListener<HashMap<String, Object>> itemClickListener;

    public static void handleItemClick(SgameInfoCallbackBase callback, View view, HashMap<String, Object> map, int position) {
        callback.itemClickListener.onClick(view, map, position);
    }
}
