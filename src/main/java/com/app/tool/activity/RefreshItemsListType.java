package com.app.tool.activity;

import java.util.ArrayList;
import java.util.HashMap;

import typetoken.TypeTokenHolder;

class RefreshItemsListType extends TypeTokenHolder<ArrayList<HashMap<String, Object>>> {
    final SearchRefreshCallback outer;

    public RefreshItemsListType(SearchRefreshCallback callback) {
        outer = callback;
    }
}
