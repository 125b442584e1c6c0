package com.app.tool.activity;

import com.google.android.material.slider.Slider;

import slider.SliderChangeListener;

// 滑块变化监听：转发给 RulerActivity.onSliderChanged(slider, value, fromUser)。

public final class RulerSliderListener implements SliderChangeListener {

    public final RulerActivity activity;

    public RulerSliderListener(RulerActivity rulerActivity) {
        this.activity = rulerActivity;
    }

    public final void updateRuler(Slider slider, float value, boolean fromUserChange) {
        RulerActivity.onSliderChanged(this.activity, slider, value, fromUserChange);
    }

    /**
     * The source arrives untyped and must be a Slider, or the cast throws. The value and the user
     * flag pass through unchanged.
     */
    @Override
    public final void onValueChanged(Object obj, float f, boolean z) {
        updateRuler((Slider) obj, f, z);
    }
}
