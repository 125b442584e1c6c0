package com.app.xxrjk.widget;

import android.content.Context;

import com.app.atlas.R;

/**
 * DKPlayer's bottom control bar (play, time, seek bar, full screen) with two more views, the
 * speed and proportion labels, which the player screens look up by id and open their drawers from.
 */
public class VodControlView extends xyz.doikki.videocontroller.component.VodControlView {

    public VodControlView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_vod_control_view;
    }
}
