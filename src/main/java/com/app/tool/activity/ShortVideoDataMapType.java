/*
 * Subclasses Gson's TypeToken so the full generic type HashMap<String, Object> can be read at
 * runtime; the field keeps the owning ShortVideoAtlasParseCallback.
 */
package com.app.tool.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

class ShortVideoDataMapType
extends TypeToken<HashMap<String, Object>> {

    final ShortVideoAtlasParseCallback this$1;

    public ShortVideoDataMapType(ShortVideoAtlasParseCallback this$1) {
        super();
        this.this$1 = this$1;
    }
}
