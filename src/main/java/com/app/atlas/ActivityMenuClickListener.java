/*
 * Dispatches a click to one of five static handlers based on selector, casting the single target
 * to the type that handler needs. That type is a callback, an activity or, for selector 3, an
 * AlertDialog to dismiss.
 */
package com.app.atlas;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.xxrjk.DownloadCallback;

public final class ActivityMenuClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public ActivityMenuClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0: {
                SplashConfigCallback.openConfigLinkSecondary((SplashConfigCallback)this.target, view);
                return;
            }
            case 1: {
                DownloadCallback.invokeOpenDownloads((DownloadCallback)this.target, view);
                return;
            }
            case 2: {
                ShortVideoPostPlayCallback.onOpenDownloads((ShortVideoPostPlayCallback)this.target, view);
                return;
            }
            case 3: {
                // Here target is the dialog itself, not an activity.
                MainActivity.dismissDialog((AlertDialog)this.target, view);
                return;
            }
        }
        // Every selector not matched above reaches this call, so any value other than 0 to 3 needs
        // a VideoParseBrowserActivity target.
        VideoParseBrowserActivity.onActionClick((VideoParseBrowserActivity)this.target, view);
    }
}
