/*
 * Passes its ActivityResultLauncher and the clicked view to a pickImage method:
 * PictureGreyActivity for kind 0, PictureNineActivity for kind 1 and PictureUrlActivity for every
 * other value. No branch casts, so this class throws nothing for any kind.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class PictureLauncherClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityResultLauncher launcher;

    public PictureLauncherClickListener(ActivityResultLauncher activityResultLauncher, int kind) {
        this.kind = kind;
        this.launcher = activityResultLauncher;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ActivityResultLauncher activityResultLauncher = this.launcher;
        switch (kind) {
            case 0:
                PictureGreyActivity.pickImage(activityResultLauncher, view);
                return;
            case 1:
                PictureNineActivity.pickImage(activityResultLauncher, view);
                return;
            // Negative kinds and values above 1 all select PictureUrlActivity.
            default:
                PictureUrlActivity.pickImage(activityResultLauncher, view);
                return;
        }
    }
}
