package com.app.tool.activity;

import android.view.MotionEvent;
import android.view.View;


/**
 * Forwards to the volume handler for every selector; the merged library arm is not kept (README).
 */
public final class ToolTouchListener implements View.OnTouchListener {
    public final int selector;
    public final Object target;

	public ToolTouchListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
	}

	@Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (selector) {

            default:
            case 0: return VolumeActivity.onVolumeTouch((VolumeActivity)target, view, event);

        }
    }


}
