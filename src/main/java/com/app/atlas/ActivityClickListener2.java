/*
 * Dispatches a view click to an activity handler chosen by selector. The one BaseActivity held is
 * cast to that case's activity class, so selector and activity must be paired when the listener is
 * built.
 */
package com.app.atlas;

import android.view.View;

import com.app.xxrjk.base.BaseActivity;

public final class ActivityClickListener2 implements View.OnClickListener {
    public final int selector;
    public final BaseActivity activity;

    /**
     * Arguments come as activity first and selector second, the reverse of the listeners that take
     * selector first.
     */
    public ActivityClickListener2(BaseActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0: {
                AppDetailsActivity.onBackClicked((AppDetailsActivity)this.activity, view);
                return;
            }
            case 1: {
                BrowserActivity.showSwitchLayout((BrowserActivity)this.activity, view);
                return;
            }
            case 2: {
                QqBindingActivity.onSubmitClick((QqBindingActivity)this.activity, view);
                return;
            }
            // Selectors outside 0 to 2 all open the speed drawer, so the activity must then be a
            // VideoParseActivity.
            default: {
                VideoParseActivity.showSpeedDrawer((VideoParseActivity)this.activity, view);
                return;
            }
        }
    }
}
