package com.app.music.activity;

import android.view.View;

import com.app.atlas.GameSearchActivity;
import com.app.xxrjk.base.BaseAdapter;

import java.util.HashMap;

/**
 * kind selects the handler; the only kind its callers use is 1, whose target must be a
 * GameSearchActivity and whose items are HashMaps.
 */
public final class SearchItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public SearchItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view, Object item, int position) {
        switch (kind) {
            // 1 and every other kind end here.
            default:
                GameSearchActivity.dispatchItemClick((GameSearchActivity) target, view, (HashMap) item, position);
        }
    }
}
