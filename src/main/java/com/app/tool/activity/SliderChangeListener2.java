package com.app.tool.activity;

import com.google.android.material.slider.Slider;

import slider.SliderChangeListener;

/**
 * Bound to one PictureWaterActivity. Every change is forwarded to its first-slider handler.
 */
public final class SliderChangeListener2 implements SliderChangeListener {

    public final PictureWaterActivity activity;

    public SliderChangeListener2(PictureWaterActivity activity) {
        this.activity = activity;
    }

    public final void handleSliderChange(Slider slider, float value, boolean fromUser) {
        PictureWaterActivity.onFirstSliderChanged(activity, slider, value, fromUser);
    }

    @Override
    public final void onSliderChanged(Object slider, float value, boolean fromUser) {
        // The slider object must be a Material Slider, or the cast throws.
        handleSliderChange((Slider) slider, value, fromUser);
    }
}
