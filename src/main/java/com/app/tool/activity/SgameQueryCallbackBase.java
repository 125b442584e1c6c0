package com.app.tool.activity;

import android.view.View;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

/**
 * SgameQueryActivity's hero-list callback under the name the dispatchers give it: the screen
 * subclasses it, and a tapped row opens its choice dialog.
 */
abstract class SgameQueryCallbackBase extends StringCallback {

    abstract void buildChoiceDialog(View view, HashMap map, int position);

    public static void showChoiceDialog(SgameQueryCallbackBase callback, View view, HashMap map, int position) {
        callback.buildChoiceDialog(view, map, position);
    }
}
