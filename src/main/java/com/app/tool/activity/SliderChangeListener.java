package com.app.tool.activity;

import com.google.android.material.slider.Slider;

/* SliderChangeListener - forwards slider value changes to PictureWaterActivity.
 *
 * activity: the activity whose slider handler will be invoked */
public final class SliderChangeListener implements Slider.OnChangeListener {

    public final PictureWaterActivity activity;

    /* Binds the captured activity. */
    public SliderChangeListener(PictureWaterActivity owner) {
        this.activity = owner;
    }

    /* Forwards to onSecondSliderChanged. */
    public final void onSliderChanged(Slider slider, float percent, boolean textColor) {
        this.activity.onSecondSliderChanged(slider, percent, textColor);
    }

    /**
     * percent and textColor are forwarded unchanged.
     */
    @Override
    public final void onValueChange(Slider slider, float percent, boolean textColor) {
        this.onSliderChanged((Slider) slider, percent, textColor);
    }
}
