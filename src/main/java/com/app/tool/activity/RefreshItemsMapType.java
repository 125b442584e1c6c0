/*
 * Gson type token for a string-keyed map, used by SearchRefreshCallback for the nested reply
 * object.
 */
package com.app.tool.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

class RefreshItemsMapType extends TypeToken<HashMap<String, Object>> {
    final SearchRefreshCallback outer;

    public RefreshItemsMapType(SearchRefreshCallback callback) {
        outer = callback;
    }
}
