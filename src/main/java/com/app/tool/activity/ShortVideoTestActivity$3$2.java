package com.app.tool.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

class ShortVideoTestActivity$3$2
extends TypeToken<HashMap<String, Object>> {

    final ShortVideoTestActivity$3 this$1;

    public ShortVideoTestActivity$3$2(ShortVideoTestActivity$3 this$1) {
        super();
        this.this$1 = this$1;
    }
}
