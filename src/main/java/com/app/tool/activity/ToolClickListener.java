/*
 * Routes a view click to one of thirteen static handlers. Each instance keeps a target and an int
 * selector, both set at construction. onClick switches on the selector, casts the target to the
 * class that owns the chosen handler, and passes it along with the clicked view. The target is
 * typed Object, so the compiler cannot check that it fits the selector; a wrong pairing only shows
 * up as a ClassCastException when the view is clicked.
 */
package com.app.tool.activity;

import android.view.View;

/* ToolClickListener — forwards a view click to a handler on a captured target.
 *
 * target: the object holding the click handler method
 * kind: dispatch discriminator; 0=AtlasApiCallbackBase, 1=StickerSearchCallbackBase,
 * 2=WallpaperLandscapeRefreshCallback, 3=CameraWallActivity, 4=DrawActivity, 5=FontSizeActivity,
 * 6=LanzouUrlActivity, 7=LuckyWheelActivity, 8=PictureGreyActivity, 9=PictureNineActivity,
 * 10=PictureUrlActivity, 11=PlacardActivity, other=RubbishActivity */
public final class ToolClickListener implements View.OnClickListener {

    /**
     * Any object can be stored here; whether it is valid depends only on kind.
     */
    public final Object target;

    public final int kind;

    /* Binds the captured target. */
    public ToolClickListener(int kind, Object target) {
        // The constructor takes its arguments as (kind, target), the reverse of
        // ActivityClickListener's (activity, kind).
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // For example, kind 3 with a CameraWallActivity calls onRequestPermissionClicked(target,
        // view); kind 3 with any other object throws when clicked.
        switch (kind) {
            case 0:
                AtlasApiCallbackBase.onDownloadAllClick((AtlasApiCallbackBase) target, view);
                break;
            case 1:
                StickerSearchCallbackBase.openDownloads((StickerSearchCallbackBase) target, view);
                break;
            case 2:
                WallpaperLandscapeRefreshCallback.openDownloads((WallpaperLandscapeRefreshCallback) target, view);
                break;
            case 3:
                CameraWallActivity.onRequestPermissionClicked((CameraWallActivity) target, view);
                break;
            case 4:
                DrawActivity.onBackClick((DrawActivity) target, view);
                break;
            case 5:
                FontSizeActivity.goBack((FontSizeActivity) target, view);
                break;
            case 6:
                LanzouUrlActivity.copyTextToClipboard((LanzouUrlActivity) target, view);
                break;
            case 7:
                LuckyWheelActivity.onBackClick((LuckyWheelActivity) target, view);
                break;
            case 8:
                PictureGreyActivity.onGreyClick((PictureGreyActivity) target, view);
                break;
            case 9:
                PictureNineActivity.onNineClick((PictureNineActivity) target, view);
                break;
            case 10:
                PictureUrlActivity.onNavigateBack((PictureUrlActivity) target, view);
                break;
            case 11:
                PlacardActivity.onBackClicked((PlacardActivity) target, view);
                break;
            // Every value not listed, such as 13 or -1, lands here and needs a RubbishActivity.
            default:
                RubbishActivity.onRubbishClick((RubbishActivity) target, view);
                break;
        }
    }
}
