package com.app.atlas;

import android.content.Context;

import com.app.utility.tool.Utils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.internal.MainDispatcherFactory;

import card.IconCardClickListener;

import dialog.DialogOkClickListener;

import search.HotSearchRequest;

public final class LoadingServiceProvider implements DialogOkClickListener {
    /**
     * Shows the loading dialog before returning, so the caller gets a new HotSearchRequest while
     * the dialog is already on screen.
     */
    public static HotSearchRequest showLoading(Context context) {
        Utils.LoadingDialog(context);
        return new HotSearchRequest();
    }

    // Fixed list of main dispatcher factories in place of a ServiceLoader lookup.
    public static Iterator providers() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new dispatch.AndroidMainDispatcherFactory()}).iterator();
        } catch (Throwable throwable) {
            // Any failure while building the list is rethrown as ServiceConfigurationError, the
            // same error type a ServiceLoader lookup reports.
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }

    @Override
    public Object apply(Object object) {
        // Only a cast. Input that is not an IconCardClickListener throws ClassCastException.
        return (IconCardClickListener)object;
    }
}
