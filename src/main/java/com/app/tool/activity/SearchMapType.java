/*
 * Gson type token for a string-keyed map, used by SearchCallback for the whole reply body.
 */
package com.app.tool.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

class SearchMapType extends TypeToken<HashMap<String, Object>> {
    final SearchCallback outer;

    public SearchMapType(SearchCallback callback) {
        outer = callback;
    }
}
