/*
 * Click listener that sends the click to one of three static handlers by a fixed index, casting
 * the stored target to match: 0 to ShortVideoGetPlayCallback, 1 to DownActivity, anything else to
 * SearchActivity.
 */
package com.app.atlas;

import android.view.View;

public final class SwitchLayoutClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public SwitchLayoutClickListener(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ShortVideoGetPlayCallback.onOpenDownloads((ShortVideoGetPlayCallback) this.target, view);
                return;
            case 1:
                DownActivity.hideSwitchPanel((DownActivity) this.target, view);
                return;
            default:
                SearchActivity.onSwitchCardClose((SearchActivity) this.target, view);
                return;
        }
    }
}
