/*
 * Routes each click to one of nine static handlers picked by the selector fixed at construction.
 * It casts the stored target to the handler's host type and passes the clicked view.
 */
package com.app.tool.activity;

import android.view.View;

public final class ToolClickDispatcher implements View.OnClickListener {
    // Chooses which handler the click is forwarded to.
    public final int selector;
    /**
     * Its runtime type must match the selected branch; for example, selector 4 needs an
     * IdiomActivity. A mismatch throws ClassCastException on click.
     */
    public final Object target;

    public ToolClickDispatcher(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int which = this.selector;
        Object host = this.target;
        switch (which) {
            case 0:
                // Selector 0 expects an AtlasUrlCallbackBase, the same type
                // ActivityClickDispatcherTwo's case 0 uses for a different action.
                AtlasUrlCallbackBase.onDownloadAllAction((AtlasUrlCallbackBase) host, view);
                return;
            case 1:
                BingRefreshCallback.openDownloads((BingRefreshCallback) host, view);
                return;
            case 2:
                AvatarOneActivity.onBackClick((AvatarOneActivity) host, view);
                return;
            case 3:
                DictionaryActivity.handleBackClick((DictionaryActivity) host, view);
                return;
            case 4:
                IdiomActivity.searchIdiom((IdiomActivity) host, view);
                return;
            case 5:
                MiniEnglishActivity.onConvertClick((MiniEnglishActivity) host, view);
                return;
            case 6:
                PictureWaterActivity.onBackClicked((PictureWaterActivity) host, view);
                return;
            case 7:
                TimeActivity.decreaseTextSize((TimeActivity) host, view);
                return;
            // Selector 8 and every value outside 0 to 7, negatives included, reach
            // WallpaperSearchActivity.
            default:
                WallpaperSearchActivity.onNavigationClick((WallpaperSearchActivity) host, view);
        }
    }
}
