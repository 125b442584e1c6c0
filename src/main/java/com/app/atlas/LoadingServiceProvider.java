package com.app.atlas;

import android.content.Context;

import com.app.utility.tool.Utils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.internal.MainDispatcherFactory;

import com.zhy.http.okhttp.builder.GetBuilder;

public final class LoadingServiceProvider {
    /**
     * Shows the loading dialog before returning, so the caller gets a new GetBuilder while
     * the dialog is already on screen.
     */
    public static GetBuilder showLoading(Context context) {
        Utils.LoadingDialog(context);
        return new GetBuilder();
    }

    // Fixed list of main dispatcher factories in place of a ServiceLoader lookup.
    public static Iterator providers() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
        } catch (Throwable throwable) {
            // Any failure while building the list is rethrown as ServiceConfigurationError, the
            // same error type a ServiceLoader lookup reports.
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }
}
