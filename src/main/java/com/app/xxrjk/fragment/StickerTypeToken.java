package com.app.xxrjk.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import typetoken.TypeTokenHolder;

class StickerTypeToken extends TypeTokenHolder<ArrayList<HashMap<String, Object>>> {
    final StickerRefreshCallback callback;

    public StickerTypeToken(StickerRefreshCallback callback) {
        this.callback = callback;
    }
}
