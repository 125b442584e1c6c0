/*
 * Routes a view click to one of three static handlers by index, passing target cast to that
 * handler's class together with the clicked view.
 */
package com.app.atlas;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public ViewClickListener(int index, Object obj) {
        this.index = index;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        Object contextForOps = target;
        switch (i) {
            case 0:
                SplashConfigCallback.skipToMainSecondary((SplashConfigCallback) contextForOps, view);
                return;
            case 1:
                AaaActivity.invokeBackClick((AaaActivity) contextForOps, view);
                return;
            // Any index besides 0 and 1 requires target to be a VideoParseActivity, or the cast
            // throws ClassCastException.
            default:
                VideoParseActivity.onBackClick((VideoParseActivity) contextForOps, view);
        }
    }
}
