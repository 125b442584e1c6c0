package com.app.tool.activity;

import java.util.ArrayList;
import java.util.HashMap;

import types.TypeTokenHolder;

class HotSearchTypeToken extends TypeTokenHolder<ArrayList<HashMap<String, Object>>> {
    final HotSearchCallback callback;

    public HotSearchTypeToken(HotSearchCallback callback) {
        this.callback = callback;
    }
}
