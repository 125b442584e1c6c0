/*
 * Routes a view click to one of fourteen static handlers in different activities, picked by an
 * integer code fixed at construction. Each instance pairs that code with a target object. When the
 * click arrives, onClick casts the target to the type the chosen handler expects and forwards it
 * along with the clicked view. The code and target must therefore match: a target of the wrong
 * class is not caught when the listener is built and only fails with a ClassCastException on the
 * click itself.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class ClickRouterA implements View.OnClickListener {
    /**
     * Receiver handed to the selected handler; its runtime class must be the one the matching case
     * casts to.
     */
    public final Object target;
    /**
     * Selects the handler: 0 to 12 each pick one case, and every other value, negatives included,
     * falls to the default.
     */
    public final int type;

    public ClickRouterA(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                WallpaperSearchActivity.PortraitResultCallback.onOpenDownloadsClick((WallpaperSearchActivity.PortraitResultCallback) this.target, view);
                return;
            case 1:
                WallpaperTwoActivity.FirstPageCallback.openDownloads((WallpaperTwoActivity.FirstPageCallback) this.target, view);
                return;
            case 2:
                AvatarMakeActivity.onActionClick((AvatarMakeActivity) this.target, view);
                return;
            case 3:
                BilibiliCoverActivity.onSearchClick((BilibiliCoverActivity) this.target, view);
                return;
            case 4:
                ExpressActivity.submitClick((ExpressActivity) this.target, view);
                return;
            case 5:
                FloatTimeActivity.onPermissionClick((FloatTimeActivity) this.target, view);
                return;
            case 6:
                MorseActivity.onEncodeClick((MorseActivity) this.target, view);
                return;
            case 7:
                PictureHideActivity.onActionClick((PictureHideActivity) this.target, view);
                return;
            case 8:
                PictureSketchActivity.onSaveClick((PictureSketchActivity) this.target, view);
                return;
            case 9:
                // Unlike the other cases, code 9 expects an activity result launcher as its
                // target, not an activity.
                PictureWaterActivity.launchImagePicker((ActivityResultLauncher) this.target, view);
                return;
            case 10:
                RandomActivity.onGenerateClick((RandomActivity) this.target, view);
                return;
            case 11:
                ShortVideoTestActivity.onBackClick((ShortVideoTestActivity) this.target, view);
                return;
            case 12:
                SpecialTextActivity.onBackClick((SpecialTextActivity) this.target, view);
                return;
            // Any code outside 0 to 12 ends up here, so a mistyped code quietly routes to this
            // copy handler instead of failing.
            default:
                TranslationActivity.onCopyClick((TranslationActivity) this.target, view);
                return;
        }
    }
}
