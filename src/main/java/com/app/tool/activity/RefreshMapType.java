package com.app.tool.activity;

import java.util.HashMap;

import typetoken.TypeTokenHolder;

class RefreshMapType extends TypeTokenHolder<HashMap<String, Object>> {
    final SearchRefreshCallback outer;

    public RefreshMapType(SearchRefreshCallback callback) {
        outer = callback;
    }
}
