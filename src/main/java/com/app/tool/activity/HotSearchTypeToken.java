/*
 * Gives Gson the full ArrayList<HashMap<String, Object>> type through a TypeToken subclass, for
 * HotSearchCallback's parse.
 */
package com.app.tool.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

class HotSearchTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final HotSearchCallback callback;

    public HotSearchTypeToken(HotSearchCallback callback) {
        this.callback = callback;
    }
}
