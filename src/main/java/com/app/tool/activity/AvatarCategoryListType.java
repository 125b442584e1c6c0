/*
 * Gson type token for reading a nested JSON array as an ArrayList of HashMap rows; it holds its
 * creating callback.
 */
package com.app.tool.activity;

import java.util.ArrayList;
import java.util.HashMap;

class AvatarCategoryListType extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {
    final AvatarCategoryCallback callback;

    public AvatarCategoryListType(AvatarCategoryCallback callback) {
        super();
        this.callback = callback;
    }
}
