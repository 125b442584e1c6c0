/*
 * Starts an image-picking flow on click by passing the stored result launcher to one of three
 * screen-specific static methods, chosen by an integer code. Codes 0 and 1 select two screens and
 * any other code the third. Only the launcher is kept, not the screen, so the picked result comes
 * back through the callback registered with that launcher.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class LauncherClickListener implements View.OnClickListener {

    public final int type;

    public final ActivityResultLauncher launcher;

    public LauncherClickListener(ActivityResultLauncher activityResultLauncher, int type) {
        this.type = type;
        this.launcher = activityResultLauncher;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selected = this.type;
        ActivityResultLauncher activityResultLauncher = this.launcher;
        switch (selected) {
            case 0:
                PictureHideActivity.launchImagePicker(activityResultLauncher, view);
                return;
            case 1:
                PictureSketchActivity.launchImagePicker(activityResultLauncher, view);
                return;
            default:
                SearchPictureActivity.launchImagePicker(activityResultLauncher, view);
                return;
        }
    }
}
