package com.app.atlas;

import android.view.View;

/**
 * The splash config callback under the name the merged click listeners use: FirstActivity's
 * ConfigCallback. Its four clicks, in the order the callback sets them: the splash image and the
 * skip button of the remembered config, then those of the loaded one.
 */
final class FirstActivity$2 extends ConfigCallback {

    FirstActivity$2(FirstActivity activity) {
        super(activity);
    }

    static void onClick(FirstActivity$2 callback, View view) {
        callback.openConfigLinkPrimary(view);
    }

    static void onConfirmClick(FirstActivity$2 callback, View view) {
        callback.skipToMainPrimary(view);
    }

    static void onCancelClick(FirstActivity$2 callback, View view) {
        callback.openConfigLinkSecondary(view);
    }

    static void onCloseClick(FirstActivity$2 callback, View view) {
        callback.skipToMainSecondary(view);
    }
}
