package com.app.tool.activity;

import android.view.View;

import com.app.xxrjk.base.BaseAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

// The wallpaper list callback of WallpaperOneActivity under the name its dispatchers use. The
// callback keeps the item listener it sets, which onItemClick runs.
abstract class WallpaperOneCallbackBase extends StringCallback {

    BaseAdapter.OnItemClickListener<HashMap<String, Object>> itemClick;

    // A wallpaper tapped: opens WallpaperTwoActivity with its extras.
    static void onItemClick(WallpaperOneCallbackBase callback, View view, HashMap hashMap, int i) {
        callback.itemClick.onClick(view, hashMap, i);
    }
}
