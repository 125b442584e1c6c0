/*
 * Hands an ActivityResultLauncher and the clicked view to one of three static pickImage methods
 * chosen by kind. No branch casts, so this class accepts any kind: 0 picks PictureClarityActivity,
 * 1 picks PictureCompressActivity, and everything else picks PictureTextActivity.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class ClarityLauncherClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Passed through unchanged; this class never launches it itself.
     */
    public final ActivityResultLauncher launcher;

    public ClarityLauncherClickListener(ActivityResultLauncher activityResultLauncher, int kind) {
        this.kind = kind;
        this.launcher = activityResultLauncher;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ActivityResultLauncher activityResultLauncher = this.launcher;
        switch (kind) {
            case 0:
                PictureClarityActivity.pickImage(activityResultLauncher, view);
                return;
            case 1:
                PictureCompressActivity.pickImage(activityResultLauncher, view);
                return;
            default:
                PictureTextActivity.pickImage(activityResultLauncher, view);
                return;
        }
    }
}
