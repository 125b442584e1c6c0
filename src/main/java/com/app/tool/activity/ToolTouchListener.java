package com.app.tool.activity;

import android.view.MotionEvent;
import android.view.View;

import gesture.TapDetector;

/**
 * Selector 0 forwards to the volume handler. Any other value treats the target as a TapDetector.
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

            case 0: return VolumeActivity.onVolumeTouch((VolumeActivity)target, view, event);

            default: 

                var tapDetector  = (TapDetector) target;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A negative elapsed time, as after the system clock is set back, also resets
                    // the sequence.
                    long tlt = System.currentTimeMillis() - tapDetector.lastTime;
                    // A tap more than 300 ms after the previous one breaks the sequence.
                    if (tlt < 0L || tlt > 300L) {
                        tapDetector.triple = false;
                    }
                    tapDetector.onTapped();
                    tapDetector.triple = true;
                    tapDetector.lastTime = System.currentTimeMillis();
                }

                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
        }
    }


}
