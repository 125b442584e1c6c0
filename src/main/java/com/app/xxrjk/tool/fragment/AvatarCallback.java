package com.app.xxrjk.tool.fragment;

import com.app.xxrjk.databinding.FragmentAvatarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import support.ListenerHolder;

import callback.RefreshCallback;

import analytics.AnalyticsListener;

import playback.PlaybackEvent;

public final class AvatarCallback implements RefreshCallback, ListenerHolder.Consumer {
    @Override
    public final void onRefresh(SmartRefreshLayout refreshlayout) {
        AvatarFragment.refresh((AvatarFragment) target, (FragmentAvatarBinding) extra, refreshlayout);
    }

    @Override
    public final void invoke(Object o) {
        switch (kind) {
            case 1:
                ((AnalyticsListener) o).onPrepare();
                break;
            case 2:
                ((AnalyticsListener) o).onPause();
                break;
            default:
                ((AnalyticsListener) o).onPlayback((AnalyticsListener.EventTime) target, (PlaybackEvent) extra);
        }
    }


    public final int kind;
    public final Object target;
    public final Object extra;

    public AvatarCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
