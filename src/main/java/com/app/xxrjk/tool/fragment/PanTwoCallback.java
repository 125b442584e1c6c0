package com.app.xxrjk.tool.fragment;

import com.app.xxrjk.databinding.FragmentPanBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import support.ListenerHolder;

import callback.RefreshCallback;

import analytics.AnalyticsListener;

import media.MediaScanCallback;

public final class PanTwoCallback implements RefreshCallback, ListenerHolder.Consumer {
    @Override
    public final void onRefresh(SmartRefreshLayout refreshlayout) {
        PanFourFragment.refreshPan((PanFourFragment) target, (FragmentPanBinding) extra, refreshlayout);
    }

    @Override
    public final void invoke(Object o) {
        switch (kind) {
            case 1:
                ((AnalyticsListener) o).onStart();
                break;
            case 2:
                ((AnalyticsListener) o).onMediaScan((AnalyticsListener.EventTime) target, (MediaScanCallback) extra);
                ((AnalyticsListener) o).onComplete();
                break;
            default:
                ((AnalyticsListener) o).onStop();
        }
    }


    public final int kind;
    public final Object target;
    public final Object extra;

    public PanTwoCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
