package com.app.tool.activity;

import java.util.HashMap;

import typetoken.TypeTokenHolder;

class RefreshItemsMapType extends TypeTokenHolder<HashMap<String, Object>> {
    final SearchRefreshCallback outer;

    public RefreshItemsMapType(SearchRefreshCallback callback) {
        outer = callback;
    }
}
