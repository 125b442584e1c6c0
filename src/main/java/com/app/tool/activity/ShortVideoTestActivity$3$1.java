package com.app.tool.activity;

import java.util.HashMap;

import reflect.TypeTokenHolder;

class ShortVideoTestActivity$3$1
extends TypeTokenHolder<HashMap<String, Object>> {

    final ShortVideoTestActivity$3 this$1;

    public ShortVideoTestActivity$3$1(ShortVideoTestActivity$3 this$1) {
        super();
        this.this$1 = this$1;
    }

}
