/*
 * Routes a view click to one of five static handlers, chosen by the index fixed at construction.
 * The stored target is cast to that handler's class and passed along with the clicked view.
 */
package com.app.atlas;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public ActivityClickListener(int index, Object obj) {
        this.index = index;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        Object obj = target;
        switch (i) {
            case 0:
                SplashConfigCallback.openConfigLinkPrimary((SplashConfigCallback) obj, view);
                return;
            case 1:
                BrowserActivity.goBackOnClick((BrowserActivity) obj, view);
                return;
            case 2:
                NewsActivity.openDownloads((NewsActivity) obj, view);
                return;
            case 3:
                SearchAppActivity.onBackClicked((SearchAppActivity) obj, view);
                return;
            // Every index other than 0 to 3 lands here, so target must then be a
            // VideoParseBrowserActivity or the cast throws ClassCastException.
            default:
                VideoParseBrowserActivity.onParseClick((VideoParseBrowserActivity) obj, view);
        }
    }
}
