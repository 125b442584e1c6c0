package com.app.atlas;

import android.view.View;

import com.zhy.http.okhttp.callback.StringCallback;

// The POST result callback of AtlasActivity under the name its dispatchers use. The callback keeps
// the download-all listener it sets on the FAB, which onFabClick runs.
abstract class AtlasPostCallbackBase extends StringCallback {

    View.OnClickListener fabClick;

    // The FAB: queues every image of the set and opens the downloads page.
    static void onFabClick(AtlasPostCallbackBase callback, View view) {
        callback.fabClick.onClick(view);
    }
}
