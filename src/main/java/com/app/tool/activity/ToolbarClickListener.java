/*
 * Click listener that routes to one of seven static handlers by caseId and casts target to that
 * handler's type. Ids 0 to 5 each pick one handler, and any other id goes to
 * VolumeActivity.onBackClick.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ToolbarClickListener implements View.OnClickListener {

    /**
     * Its runtime type must match the handler that caseId picks, or onClick throws
     * ClassCastException.
     */
    public final Object target;
    public final int caseId;

    public ToolbarClickListener(int caseId, Object target) {

        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (caseId) {
            case 0: AtlasApiCallbackBase.onDownloadAllAction((AtlasApiCallbackBase) target, view);
                break;
            case 1: AvatarRefreshCallback.openDownloads((AvatarRefreshCallback) target, view);
                break;
            case 2: ImageListCallback.callOpenDownloads((ImageListCallback) target, view);
                break;
            case 3: CameraWallActivity.onBackClicked((CameraWallActivity) target, view);
                break;
            // For this id target is an AlertDialog, not an activity, so the creator must pass the
            // dialog itself.
            case 4: LuckyWheelActivity.onDialogCloseClick((AlertDialog) target, view);
                break;
            case 5: PictureTextActivity.onBackClick((PictureTextActivity) target, view);
                break;
            default: VolumeActivity.onBackClick((VolumeActivity) target, view);
        }
    }
}
