package com.app.movie.activity;

import android.graphics.RectF;

import com.app.atlas.GameSearchActivity;
import com.app.xxrjk.widget.KWebView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import corners.CornerValue;
import corners.RelativeCornerValue;

import listeners.ListenerRegistry;

import playback.PlayerEvents;
import playback.PlayerStateSnapshot;

// Forwards tab setup, HTML results and player error events to the owner, and turns corner values into ones relative to the owner rect
public final class MovieTabCallbacks implements TabLayoutMediator.TabConfigurationStrategy, KWebView.HtmlCallback, ListenerRegistry.Consumer, com.google.android.material.shape.ufeddu628u640u642_2.ufeafufeb5u62aufedd_2 {
    /**
     * Each method casts owner to a different type, so an instance only works for the callback its
     * owner fits.
     */
    public final Object owner;

    public MovieTabCallbacks(Object owner) {
        this.owner = owner;
    }

    /**
     * Pushes the snapshot's error flag to the listener passed in.
     */
    @Override
    public final void invoke(Object value) {
        ((PlayerEvents.PlayerListener) value).onPlayerErrorChanged(((PlayerStateSnapshot) owner).hasError);
    }

    @Override
    public final CornerValue ﻝبـق(CornerValue shape) {
        RectF rect = (RectF) owner;
        // Relative values are returned as they are. Others are divided by the shorter rect side: a
        // measure of 20 on a 100 by 40 rect gives 0.5.
        return shape instanceof RelativeCornerValue ? (RelativeCornerValue) shape : new RelativeCornerValue(shape.measure(rect) / Math.min(rect.width(), rect.height()));
    }

    @Override
    public final boolean onHtmlGet(String html) {
        return GameSearchActivity.dispatchSubmitSearch((GameSearchActivity) owner, html);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        MovieActivity.onMovieTabSelected((MovieActivity) owner, tab, position);
    }
}
