/*
 * Gson type token for a string-keyed map, used by SearchCallback for the nested reply object.
 */
package com.app.tool.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

class SearchItemsMapType extends TypeToken<HashMap<String, Object>> {
    final SearchCallback outer;

    public SearchItemsMapType(SearchCallback callback) {
        outer = callback;
    }
}
