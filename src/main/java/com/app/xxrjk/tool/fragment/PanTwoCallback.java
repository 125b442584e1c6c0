/*
 * Pull-to-refresh listener that forwards each refresh to PanFourFragment.refreshPan, together with
 * the stored fragment and FragmentPanBinding.
 */
package com.app.xxrjk.tool.fragment;

import com.app.xxrjk.databinding.FragmentPanBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class PanTwoCallback implements OnRefreshListener {
    @Override
    public final void onRefresh(RefreshLayout refreshlayout) {
        PanFourFragment.refreshPan((PanFourFragment) target, (FragmentPanBinding) extra, refreshlayout);
    }


    public final int kind;
    /**
     * Both target and extra are cast when onRefresh runs, so wrong types surface as
     * ClassCastException then, not at construction.
     */
    public final Object target;
    public final Object extra;

    public PanTwoCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
