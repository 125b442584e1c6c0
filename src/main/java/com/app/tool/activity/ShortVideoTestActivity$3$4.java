package com.app.tool.activity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class ShortVideoTestActivity$3$4
extends TypeToken<ArrayList<String>> {

    final ShortVideoTestActivity$3 this$1;

    public ShortVideoTestActivity$3$4(ShortVideoTestActivity$3 this$1) {
        super();
        this.this$1 = this$1;
    }
}
