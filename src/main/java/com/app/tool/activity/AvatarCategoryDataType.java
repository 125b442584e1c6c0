/*
 * Gson type token for reading a nested JSON object as a HashMap<String, Object>; it holds its
 * creating callback.
 */
package com.app.tool.activity;

import java.util.HashMap;

class AvatarCategoryDataType extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {
    final AvatarCategoryCallback callback;

    public AvatarCategoryDataType(AvatarCategoryCallback callback) {
        super();
        this.callback = callback;
    }
}
