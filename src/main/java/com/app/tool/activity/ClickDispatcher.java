/*
 * Forwards each click to one of seven static handlers, chosen by the constructor's selector, with
 * the stored target as the first argument.
 */
package com.app.tool.activity;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    // Chooses which handler the click is forwarded to.
    public final int selector;
    /**
     * Must be an instance of the type the selected branch casts to; for selector 2 that is
     * DrawActivity.
     */
    public final Object target;

    public ClickDispatcher(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int which = this.selector;
        Object host = this.target;
        switch (which) {
            case 0:
                StickerRefreshCallbackBase.openDownloads((StickerRefreshCallbackBase) host, view);
                return;
            case 1:
                CameraWallActivity.onSetWallpaperClicked((CameraWallActivity) host, view);
                return;
            case 2:
                DrawActivity.onUndoClick((DrawActivity) host, view);
                return;
            case 3:
                FontSizeActivity.requestWritePermission((FontSizeActivity) host, view);
                return;
            case 4:
                LedActivity.onBackClicked((LedActivity) host, view);
                return;
            case 5:
                PlacardActivity.onSaveClicked((PlacardActivity) host, view);
                return;
            // Selector 6 and every value outside 0 to 5 reach ShortVideoTestActivity, so an
            // unexpected selector fails only as a ClassCastException if the target has another
            // type.
            default:
                ShortVideoTestActivity.openDownloads((ShortVideoTestActivity) host, view);
                return;
        }
    }
}
