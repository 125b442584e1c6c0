/*
 * Gson type token for a list of string-keyed maps, which SearchCallback uses to parse the rows of
 * a search reply.
 */
package com.app.tool.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

class SearchItemsListType extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final SearchCallback outer;

    public SearchItemsListType(SearchCallback callback) {
        outer = callback;
    }
}
