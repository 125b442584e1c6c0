/*
 * Routes a view click to one of eleven static handlers. The handler is picked by the caseId given
 * at construction and receives the stored target and the clicked view. One class serves several
 * screens: the creator pairs an id with an instance of the matching activity or callback, and
 * onClick casts target to that type before calling.
 */
package com.app.tool.activity;

import android.view.View;

public final class ActivityClickListener2 implements View.OnClickListener {

    /**
     * Receiver for the chosen handler. Its runtime type must fit caseId, or the cast in onClick
     * throws ClassCastException.
     */
    public final Object target;
    public final int caseId;

    public ActivityClickListener2(int caseId, Object target) {

        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        // Ids 0 to 9 each pick one handler. Any other value, such as -1 or 11, falls to
        // WordBoardActivity, so target must then be a WordBoardActivity.
        switch (caseId) {
            // Example: new ActivityClickListener2(0, x) requires x to be a
            // WallpaperSearchLandscapeCallback.
            case 0: WallpaperSearchLandscapeCallback.onOpenDownloadsClick((WallpaperSearchLandscapeCallback) target, view);
                break;
            case 1: FolderCleanActivity.onBackClick((FolderCleanActivity) target, view);
                break;
            case 2: IconSearchActivity.handleBackClick((IconSearchActivity) target, view);
                break;
            case 3: LanzouUrlActivity.onBackClicked((LanzouUrlActivity) target, view);
                break;
            case 4: LrcSearchActivity.copyResult((LrcSearchActivity) target, view);
                break;
            case 5: PictureBingActivity.onBackClicked((PictureBingActivity) target, view);
                break;
            case 6: PictureClarityActivity.onBackClick((PictureClarityActivity) target, view);
                break;
            case 7: PictureCompressActivity.onBackClick((PictureCompressActivity) target, view);
                break;
            case 8: PictureTextActivity.onSaveClick((PictureTextActivity) target, view);
                break;
            case 9: RelationActivity.onBackClick((RelationActivity) target, view);
                break;
            default: WordBoardActivity.onShowClick((WordBoardActivity) target, view);
        }
    }
}
