package com.app.tool.activity;

import java.util.HashMap;

import typetoken.TypeTokenHolder;

class SearchMapType extends TypeTokenHolder<HashMap<String, Object>> {
    final SearchCallback outer;

    public SearchMapType(SearchCallback callback) {
        outer = callback;
    }
}
