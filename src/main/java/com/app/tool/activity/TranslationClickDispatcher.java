/*
 * Sends each click to one of five static handlers chosen by the selector set at construction, with
 * the stored target cast to that handler's type.
 */
package com.app.tool.activity;

import android.view.View;

public final class TranslationClickDispatcher implements View.OnClickListener {
    // Chooses which handler the click is forwarded to.
    public final int selector;
    public final Object target;

    public TranslationClickDispatcher(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int which = this.selector;
        Object host = this.target;
        switch (which) {
            case 0:
                AppSearchCallbackBase.openDownloadPage((AppSearchCallbackBase) host, view);
                return;
            case 1:
                AtlasApiCallbackBase.onDownloadsAction((AtlasApiCallbackBase) host, view);
                return;
            case 2:
                // Selectors 2 and 3 both call an onCleanClick, but on different activity types.
                FolderCleanActivity.onCleanClick((FolderCleanActivity) host, view);
                return;
            case 3:
                RubbishActivity.onCleanClick((RubbishActivity) host, view);
                return;
            // Selector 4 and any value outside 0 to 3 go to TranslationActivity, so the target
            // must then be one.
            default:
                TranslationActivity.onTranslateClick((TranslationActivity) host, view);
        }
    }
}
