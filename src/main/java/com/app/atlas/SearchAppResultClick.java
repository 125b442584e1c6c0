package com.app.atlas;

import android.view.View;

import com.app.xxrjk.base.BaseAdapter;

import java.util.HashMap;

/**
 * The item click of the results that SearchAppActivity's source dialog lists, under the name its
 * dispatcher (MainActivityListener) calls: it runs the click that the screen hands in.
 */
public final class SearchAppResultClick {
    private final BaseAdapter.OnItemClickListener<HashMap> itemClick;

    public SearchAppResultClick(BaseAdapter.OnItemClickListener<HashMap> itemClick) {
        this.itemClick = itemClick;
    }

    public static void onItemClick(SearchAppResultClick callback, View view, HashMap item, int position) {
        callback.itemClick.onClick(view, item, position);
    }
}
