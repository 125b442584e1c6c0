package com.app.tool.activity;

import android.view.View;

import java.util.HashMap;

// The search result callback under the name its dispatchers use (IconSearchActivity$2 is SearchCallback).
class IconSearchActivity$2 extends SearchCallback {

    public IconSearchActivity$2(IconSearchActivity activity) {
        super(activity);
    }

    public static void handleItemClick(IconSearchActivity$2 callback, View view, HashMap map, int position) {
        callItemClick(callback, view, map, position);
    }
}
