/*
 * Gson type token for a list of string-keyed maps, which SearchRefreshCallback uses to parse the
 * rows of a refresh reply.
 */
package com.app.tool.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

class RefreshItemsListType extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final SearchRefreshCallback outer;

    public RefreshItemsListType(SearchRefreshCallback callback) {
        outer = callback;
    }
}
