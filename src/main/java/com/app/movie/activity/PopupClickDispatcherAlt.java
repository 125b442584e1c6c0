/*
 * Uses the same captured fields and casts as PopupClickDispatcher, but both branches call
 * applySpeedNormal. PopupClickDispatcher routes to applySpeedSlow or applySpeedFast instead.
 */
package com.app.movie.activity;

import android.view.View;
import android.widget.TextView;

import com.app.atlas.VideoParseActivity;
import com.lxj.xpopup.core.DrawerPopupView;

// Forwards a drawer popup click with its five option views to the handler picked by kind
public final class PopupClickDispatcherAlt implements View.OnClickListener {
    public final int kind;
    public final DrawerPopupView popup;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;

    public PopupClickDispatcherAlt(DrawerPopupView popup, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, int kind) {
        this.kind = kind;
        this.popup = popup;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    @Override
    public final void onClick(View view) {
        // The popup field must hold a PlayerActivity.CustomDrawerPopupView1 for kind 0 and a
        // VideoParseActivity.CustomDrawerPopupView for every other kind, or the cast throws.
        switch (kind) {
        case 0: PlayerActivity.CustomDrawerPopupView1.applySpeedNormal((PlayerActivity.CustomDrawerPopupView1) popup, text1, text2, text3, text4, text5, view); break;
        default: VideoParseActivity.CustomDrawerPopupView.applySpeedNormal((VideoParseActivity.CustomDrawerPopupView) popup, text1, text2, text3, text4, text5, view); break;
        }
    }
}
