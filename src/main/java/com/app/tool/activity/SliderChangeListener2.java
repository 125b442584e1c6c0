/*
 * Slider change listener bound to one PictureWaterActivity. onValueChange passes the slider, the
 * new value and the fromUser flag through handleSliderChange to onFirstSliderChanged.
 */
package com.app.tool.activity;

import com.google.android.material.slider.Slider;

public final class SliderChangeListener2 implements Slider.OnChangeListener {

    public final PictureWaterActivity activity;

    public SliderChangeListener2(PictureWaterActivity activity) {
        this.activity = activity;
    }

    public final void handleSliderChange(Slider slider, float value, boolean fromUser) {
        activity.onFirstSliderChanged(slider, value, fromUser);
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // The cast changes nothing, since slider is already a Slider.
        handleSliderChange((Slider) slider, value, fromUser);
    }
}
