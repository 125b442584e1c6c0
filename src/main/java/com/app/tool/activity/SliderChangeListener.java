package com.app.tool.activity;

import com.google.android.material.slider.Slider;

import slider.ValueChangeListener;

/* SliderChangeListener - forwards slider value changes to PictureWaterActivity.
 *
 * activity: the activity whose slider handler will be invoked */
public final class SliderChangeListener implements ValueChangeListener {

    public final PictureWaterActivity activity;

    /* Binds the captured activity. */
    public SliderChangeListener(PictureWaterActivity owner) {
        this.activity = owner;
    }

    /* Forwards to onSecondSliderChanged. */
    public final void onSliderChanged(Slider slider, float percent, boolean textColor) {
        PictureWaterActivity.onSecondSliderChanged(this.activity, slider, percent, textColor);
    }

    /**
     * The interface passes slider as Object; the cast throws ClassCastException for anything other
     * than a Slider. percent and textColor are forwarded unchanged.
     */
    @Override
    public final void onValueChange(Object slider, float percent, boolean textColor) {
        this.onSliderChanged((Slider) slider, percent, textColor);
    }
}
