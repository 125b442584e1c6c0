/*
 * Pull-to-refresh listener that hands each refresh of a RefreshLayout to AvatarFragment.refresh,
 * passing along the fragment and view binding it was built with.
 */
package com.app.xxrjk.tool.fragment;

import com.app.xxrjk.databinding.FragmentAvatarBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;




public final class AvatarCallback implements OnRefreshListener {
    @Override
    public final void onRefresh(RefreshLayout refreshlayout) {
        AvatarFragment.refresh((AvatarFragment) target, (FragmentAvatarBinding) extra, refreshlayout);
    }



    public final int kind;
    /**
     * Cast to AvatarFragment on each refresh, so a wrong type fails with ClassCastException only
     * then.
     */
    public final Object target;
    public final Object extra;

    public AvatarCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
