/*
 * Subclasses Gson's TypeToken so the generic type ArrayList<String> can be read at runtime; the
 * field keeps the owning ShortVideoAtlasParseCallback.
 */
package com.app.tool.activity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class ShortVideoListType
extends TypeToken<ArrayList<String>> {

    final ShortVideoAtlasParseCallback this$1;

    public ShortVideoListType(ShortVideoAtlasParseCallback this$1) {
        super();
        this.this$1 = this$1;
    }
}
