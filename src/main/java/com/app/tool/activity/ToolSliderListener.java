package com.app.tool.activity;

import com.google.android.material.slider.Slider;

import slider.SliderChangeListener;

public final class ToolSliderListener implements SliderChangeListener {
    public final PictureWaterActivity activity;

	public ToolSliderListener(PictureWaterActivity activity) {
        this.activity = activity;
	}

    public void onValueChanged(Slider slider, float value, boolean fromUser) {
        PictureWaterActivity.onThirdSliderChanged(activity, slider, value, fromUser);
    }

	/**
	 * Entry point from the generic interface. A slider that isn't a Material Slider throws
	 * ClassCastException here.
	 */
	@Override
    public void onSliderChanged(Object slider, float value, boolean fromUser) {
        onValueChanged((Slider) slider, value, fromUser);
    }


}
