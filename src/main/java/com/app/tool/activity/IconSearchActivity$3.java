package com.app.tool.activity;

import android.view.View;

import java.util.HashMap;

// The refresh result callback under the name its dispatchers use (IconSearchActivity$3 is SearchRefreshCallback).
class IconSearchActivity$3 extends SearchRefreshCallback {

    public IconSearchActivity$3(IconSearchActivity activity) {
        super(activity);
    }

    public static void handleItemClick(IconSearchActivity$3 callback, View view, HashMap map, int position) {
        callItemClick(callback, view, map, position);
    }
}
