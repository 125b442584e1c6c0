package com.app.tool.activity;

import android.view.View;

import java.util.HashMap;

// The hero list callback under the name its dispatchers use (SgameImageActivity$1 is HotSearchCallback).
class SgameImageActivity$1 extends HotSearchCallback {

    public SgameImageActivity$1(SgameImageActivity activity) {
        super(activity);
    }

    public static void onQueryItemClick(SgameImageActivity$1 callback, View view, HashMap map, int position) {
        callQueryItemClick(callback, view, map, position);
    }
}
