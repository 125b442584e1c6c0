package com.app.tool.activity;

import java.util.ArrayList;
import java.util.HashMap;

class AvatarOneActivity$1$3 extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {
    final AvatarOneActivity$1 callback;

    public AvatarOneActivity$1$3(AvatarOneActivity$1 callback) {
        super();
        this.callback = callback;
    }
}
