package com.app.atlas;

import android.content.Context;

import com.zhy.http.okhttp.builder.GetBuilder;

/** The loading-dialog GET factory under the name ItemOnClick and RandomBeautiesActivity use. */
public final class HttpRequestFactory {

    private HttpRequestFactory() {
    }

    /** Shows the loading dialog and returns a new GET builder, as LoadingServiceProvider does. */
    public static GetBuilder showLoading(Context context) {
        return LoadingServiceProvider.showLoading(context);
    }
}
