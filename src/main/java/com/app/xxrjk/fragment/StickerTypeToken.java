/*
 * A Gson TypeToken subclass that fixes the type ArrayList<HashMap<String, Object>>, so the refresh
 * callback can parse a JSON array into a list of maps.
 */
package com.app.xxrjk.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

class StickerTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final StickerRefreshCallback callback;

    public StickerTypeToken(StickerRefreshCallback callback) {
        this.callback = callback;
    }
}
