/*
 * Gson type token for a string-keyed map, used by SearchRefreshCallback for the whole reply body.
 */
package com.app.tool.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

class RefreshMapType extends TypeToken<HashMap<String, Object>> {
    final SearchRefreshCallback outer;

    public RefreshMapType(SearchRefreshCallback callback) {
        outer = callback;
    }
}
