package com.app.tool.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

class ShortVideoTestActivity$3$1
extends TypeToken<HashMap<String, Object>> {

    final ShortVideoTestActivity$3 this$1;

    public ShortVideoTestActivity$3$1(ShortVideoTestActivity$3 this$1) {
        super();
        this.this$1 = this$1;
    }

}
