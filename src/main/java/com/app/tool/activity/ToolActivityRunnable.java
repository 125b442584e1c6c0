/*
 * Runs one of two activity tasks, chosen by a selector fixed at construction, when posted as a
 * Runnable.
 */
package com.app.tool.activity;

import com.app.xxrjk.base.BaseActivity;

public final class ToolActivityRunnable implements Runnable {
    public final int selector;
    public final BaseActivity activity;

	public ToolActivityRunnable(BaseActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
	}

	@Override
    public void run() {
        // Only 0 refreshes the color preview; any other value resolves the short-video input URL
        // instead.
        switch (selector) {

            case 0: PictureColorMakeActivity.refreshPreview((PictureColorMakeActivity)activity);
                return;
        }

        ShortVideoTestActivity.resolveInputUrl((ShortVideoTestActivity)activity);
    }


}
