package com.app.atlas;

import android.content.Context;

import com.zhy.http.okhttp.builder.GetBuilder;

/** The request entry that AvatarDetailsActivity names: the same as LoadingServiceProvider.showLoading. */
public final class HttpUtils {
    /** Shows the loading dialog and returns a new GET builder. */
    public static GetBuilder showLoading(Context context) {
        return LoadingServiceProvider.showLoading(context);
    }
}
