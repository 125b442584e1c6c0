package com.app.tool.activity;

import java.util.HashMap;

class AvatarOneActivity$1$2 extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {
    final AvatarOneActivity$1 callback;

    public AvatarOneActivity$1$2(AvatarOneActivity$1 callback) {
        super();
        this.callback = callback;
    }
}
