package com.app.tool.activity;

import java.util.ArrayList;
import java.util.HashMap;

import typetoken.TypeTokenHolder;

class SearchItemsListType extends TypeTokenHolder<ArrayList<HashMap<String, Object>>> {
    final SearchCallback outer;

    public SearchItemsListType(SearchCallback callback) {
        outer = callback;
    }
}
