/*
 * Relays value changes from a Material slider to the owning PictureWaterActivity's third-slider
 * handler.
 */
package com.app.tool.activity;

import com.google.android.material.slider.Slider;

public final class ToolSliderListener implements Slider.OnChangeListener {
    public final PictureWaterActivity activity;

	public ToolSliderListener(PictureWaterActivity activity) {
        this.activity = activity;
	}

    public void onValueChanged(Slider slider, float value, boolean fromUser) {
        activity.onThirdSliderChanged(slider, value, fromUser);
    }

	/**
	 * Entry point from Slider.OnChangeListener.
	 */
	@Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // Delegates through onValueChanged, which calls the activity directly, so both paths reach
        // the same handler.
        onValueChanged((Slider) slider, value, fromUser);
    }


}
