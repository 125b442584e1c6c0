/*
 * Relays each Material slider change, with its value and whether the user made it, to the ruler
 * activity's updatePixelsPerUnit via updateRuler.
 */
package com.app.tool.activity;

import com.google.android.material.slider.Slider;

// 滑块变化监听：转发给 RulerActivity.updatePixelsPerUnit(slider, value, fromUser)。

public final class RulerSliderListener implements Slider.OnChangeListener {

    public final RulerActivity activity;

    public RulerSliderListener(RulerActivity rulerActivity) {
        this.activity = rulerActivity;
    }

    /**
     * Public, and does nothing beyond the single forwarded call.
     */
    public final void updateRuler(Slider slider, float value, boolean fromUserChange) {
        this.activity.updatePixelsPerUnit(slider, value, fromUserChange);
    }

    /**
     * The value and the user flag pass through unchanged.
     */
    @Override
    public final void onValueChange(Slider obj, float f, boolean z) {
        updateRuler((Slider) obj, f, z);
    }
}
