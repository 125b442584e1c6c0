package com.app.atlas;

import android.view.View;

/**
 * The splash config callback under the name the merged click listeners use: FirstActivity's
 * ConfigCallback. Its four clicks, in the order the callback sets them: the splash image and the
 * skip button of the remembered config, then those of the loaded one.
 */
final class SplashConfigCallback extends ConfigCallback {

    SplashConfigCallback(FirstActivity activity) {
        super(activity);
    }

    static void openConfigLinkPrimary(SplashConfigCallback callback, View view) {
        callback.openConfigLinkPrimary(view);
    }

    static void skipToMainPrimary(SplashConfigCallback callback, View view) {
        callback.skipToMainPrimary(view);
    }

    static void openConfigLinkSecondary(SplashConfigCallback callback, View view) {
        callback.openConfigLinkSecondary(view);
    }

    static void skipToMainSecondary(SplashConfigCallback callback, View view) {
        callback.skipToMainSecondary(view);
    }
}
