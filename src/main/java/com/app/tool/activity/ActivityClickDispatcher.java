/*
 * Turns one View.OnClickListener type into a router for twelve click handlers. The caller fixes an
 * integer selector and a host object at construction. Each click reads both and calls one static
 * handler with the host and the clicked view. Both fields are final, so an instance always routes
 * to the same handler.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class ActivityClickDispatcher implements View.OnClickListener {
    // Chooses which handler the click is forwarded to.
    public final int selector;
    /**
     * Host passed as the handler's first argument; its runtime type must match the branch the
     * selector picks, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public ActivityClickDispatcher(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int which = this.selector;
        Object host = this.target;
        switch (which) {
            case 0:
                AvatarFirstPageCallback.openDownloads((AvatarFirstPageCallback) host, view);
                return;
            case 1:
                ExpressDownloadCallback.openDownloads((ExpressDownloadCallback) host, view);
                return;
            case 2:
                WallpaperPortraitRefreshCallback.openDownloads((WallpaperPortraitRefreshCallback) host, view);
                return;
            case 3:
                AppSearchActivity.onSearchClick((AppSearchActivity) host, view);
                return;
            case 4:
                // Unlike the other branches, this one expects the target to be an
                // ActivityResultLauncher rather than an activity or callback.
                AvatarMakeActivity.launchPicker((ActivityResultLauncher) host, view);
                return;
            case 5:
                BrainsActivity.onGetClick((BrainsActivity) host, view);
                return;
            case 6:
                JsonFormatActivity.copyResult((JsonFormatActivity) host, view);
                return;
            case 7:
                LrcSearchActivity.clearInput((LrcSearchActivity) host, view);
                return;
            case 8:
                PhoneAttributionActivity.onQueryClick((PhoneAttributionActivity) host, view);
                return;
            case 9:
                Rc4Activity.onEncryptClick((Rc4Activity) host, view);
                return;
            case 10:
                StickerSearchActivity.onNavigationClick((StickerSearchActivity) host, view);
                return;
            // Any selector outside 0 to 10, including negatives, lands here; for example 11 and -1
            // both call WordBoardActivity.
            default:
                WordBoardActivity.onBackColorClick((WordBoardActivity) host, view);
                return;
        }
    }
}
