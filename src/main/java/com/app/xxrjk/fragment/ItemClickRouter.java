/*
 * Adapter item-click listener shared by two screens: kind 0 forwards clicks to
 * WallFragment.handleItemClick, any other kind to SniffVideoFragment.onVideoItemClick, with the
 * item cast to a raw HashMap and the view and position passed through.
 */
package com.app.xxrjk.fragment;

import android.view.View;

import com.app.xxrjk.base.BaseAdapter;

import java.util.HashMap;

final public class ItemClickRouter implements BaseAdapter.OnItemClickListener {

    public final int kind;

    public ItemClickRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view, Object item, int position) {
        switch (kind) {
            case 0:
                WallFragment.handleItemClick(view, (HashMap) item, position);
                break;
            default:
                SniffVideoFragment.onVideoItemClick(view, (HashMap) item, position);
                break;
        }
    }
}
