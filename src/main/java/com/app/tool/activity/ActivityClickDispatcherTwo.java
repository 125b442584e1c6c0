/*
 * Routes clicks to one of eight static handlers chosen by the selector fixed at construction,
 * passing the stored target and the clicked view. The target's runtime type must match the chosen
 * branch, or the cast throws ClassCastException.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class ActivityClickDispatcherTwo implements View.OnClickListener {
    // Chooses which handler the click is forwarded to.
    public final int selector;
    public final Object target;

    public ActivityClickDispatcherTwo(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int which = this.selector;
        Object host = this.target;
        switch (which) {
            case 0:
                AtlasUrlCallbackBase.onDownloadsAction((AtlasUrlCallbackBase) host, view);
                return;
            case 1:
                AvatarTwoActivity.onNavigationClick((AvatarTwoActivity) host, view);
                return;
            case 2:
                ExpressActivity.backClick((ExpressActivity) host, view);
                return;
            case 3:
                IptvActivity.onNavigationClick((IptvActivity) host, view);
                return;
            case 4:
                MorseActivity.onNavigationClick((MorseActivity) host, view);
                return;
            case 5:
                PictureColorMakeActivity.onActionClick((PictureColorMakeActivity) host, view);
                return;
            case 6:
                // Case 6 needs an ActivityResultLauncher as target, not a PictureHideActivity
                // instance.
                PictureHideActivity.launchPicker((ActivityResultLauncher) host, view);
                return;
            // Values other than 0 to 6, negatives included, fall through to the
            // WechatCoverActivity handler; it is the last statement of the switch, so no return is
            // needed.
            default:
                WechatCoverActivity.requestCover((WechatCoverActivity) host, view);
        }
    }
}
