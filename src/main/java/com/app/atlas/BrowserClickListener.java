/*
 * Routes a click to a back or layout handler of one of four activities, chosen by selector. The
 * stored BaseActivity is cast to that case's class, so a wrong pairing throws ClassCastException
 * on click.
 */
package com.app.atlas;

import android.view.View;

import com.app.xxrjk.base.BaseActivity;

public final class BrowserClickListener implements View.OnClickListener {
    public final int selector;
    public final BaseActivity activity;

    public BrowserClickListener(BaseActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0: {
                BrowserActivity.hideSwitchLayout((BrowserActivity)this.activity, view);
                return;
            }
            case 1: {
                GameActivity.onBackButtonClick((GameActivity)this.activity, view);
                return;
            }
            case 2: {
                QqBindingActivity.onBackClick((QqBindingActivity)this.activity, view);
                return;
            }
        }
        // Any selector other than 0 to 2 opens the proportion drawer, so the activity must then be
        // a VideoParseActivity.
        VideoParseActivity.showProportionDrawer((VideoParseActivity)this.activity, view);
    }
}
