/*
 * Relays toggle-group check changes to a screen handler chosen by code: 0 sends them to the
 * protractor screen and any other code to the second wallpaper screen, with the activity cast to
 * that type. The group, checked button id and flag pass through unchanged. Material calls this
 * both when a button becomes checked and when one becomes unchecked, so handlers also see
 * isChecked false.
 */
package com.app.tool.activity;

import com.app.xxrjk.base.BaseActivity;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleCheckListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public final int type;

    public final BaseActivity activity;

    public ToggleCheckListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override // com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int checkedId, boolean isChecked) {
        int selected = this.type;
        BaseActivity baseActivity = this.activity;
        switch (selected) {
            case 0:
                ProtractorActivity.onToggleChanged((ProtractorActivity) baseActivity, materialButtonToggleGroup, checkedId, isChecked);
                return;
            default:
                WallpaperTwoActivity.onOrientationChecked((WallpaperTwoActivity) baseActivity, materialButtonToggleGroup, checkedId, isChecked);
                return;
        }
    }
}
