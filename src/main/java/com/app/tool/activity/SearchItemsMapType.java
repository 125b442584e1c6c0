package com.app.tool.activity;

import java.util.HashMap;

import typetoken.TypeTokenHolder;

class SearchItemsMapType extends TypeTokenHolder<HashMap<String, Object>> {
    final SearchCallback outer;

    public SearchItemsMapType(SearchCallback callback) {
        outer = callback;
    }
}
