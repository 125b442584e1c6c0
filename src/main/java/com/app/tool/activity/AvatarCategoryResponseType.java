/*
 * Gson type token for parsing the whole response body as a HashMap<String, Object>; it holds its
 * creating callback.
 */
package com.app.tool.activity;

import java.util.HashMap;

class AvatarCategoryResponseType extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {
    final AvatarCategoryCallback callback;

    public AvatarCategoryResponseType(AvatarCategoryCallback callback) {
        super();
        this.callback = callback;
    }
}
