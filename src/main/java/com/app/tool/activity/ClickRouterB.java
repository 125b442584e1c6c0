/*
 * Second click dispatcher built the same way: a code chosen at construction picks one of fourteen
 * static handlers, and the stored target is cast to that handler's type on each click. Codes only
 * have meaning within their own router, so the same number calls different handlers here and in
 * the other router. PictureHideActivity is reachable from both classes, here through code 9 with a
 * different handler than the other router uses.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class ClickRouterB implements View.OnClickListener {
    /**
     * Must be an instance of the class the chosen case casts to, or the click throws
     * ClassCastException.
     */
    public final Object target;
    public final int type;

    public ClickRouterB(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AvatarDetailsActivity.ListCallback.openDownloads((AvatarDetailsActivity.ListCallback) this.target, view);
                return;
            case 1:
                AppManagerActivity.goBack((AppManagerActivity) this.target, view);
                return;
            case 2:
                AtlasParseActivity.onActionClick((AtlasParseActivity) this.target, view);
                return;
            case 3:
                Base64Activity.encodeText((Base64Activity) this.target, view);
                return;
            case 4:
                // Code 4 must be paired with an activity result launcher rather than an activity.
                ExtractAudioActivity.openPicker((ActivityResultLauncher) this.target, view);
                return;
            case 5:
                IdCardActivity.copyResult((IdCardActivity) this.target, view);
                return;
            case 6:
                LedActivity.startLedShow((LedActivity) this.target, view);
                return;
            case 7:
                MiniEnglishActivity.onNavigationClick((MiniEnglishActivity) this.target, view);
                return;
            case 8:
                PictureColorActivity.onActionClick((PictureColorActivity) this.target, view);
                return;
            case 9:
                PictureHideActivity.onOptionClick((PictureHideActivity) this.target, view);
                return;
            case 10:
                SearchPictureActivity.openDownloads((SearchPictureActivity) this.target, view);
                return;
            case 11:
                SgameQueryActivity.onNavigationClick((SgameQueryActivity) this.target, view);
                return;
            case 12:
                TimeActivity.toggleLayoutVisibility((TimeActivity) this.target, view);
                return;
            // Reached by every code outside 0 to 12.
            default:
                WallpaperOneActivity.onActionClick((WallpaperOneActivity) this.target, view);
                return;
        }
    }
}
