/*
 * Adapts adapter item clicks to one of two static switch-item handlers chosen by index. Each
 * handler gets the stored data, the clicked view, the row's item cast to a HashMap and its
 * position.
 */
package com.app.atlas;

import android.view.View;

import com.app.xxrjk.adapter.SwitchListAdapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.base.BaseAdapter;

import java.util.HashMap;

public final class ItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int index;
    public final BaseActivity activity;
    public final Object data;

    public ItemClickListener(BaseActivity baseActivity, Object obj, int i) {
        this.index = i;
        this.activity = baseActivity;
        this.data = obj;
    }

    @Override
    public final void onClick(View view, Object obj, int index) {
        int i = this.index;
        Object obj2 = data;
        BaseActivity baseAcitivty = activity;
        switch (i) {
            case 0:
                // With index 0, activity must be a DownActivity and data a String array.
                DownActivity.onSwitchItemClick((DownActivity) baseAcitivty, (String[]) obj2, view, (HashMap) obj, index);
                return;
            default:
                // Any other index needs a SearchActivity as activity and a SwitchListAdapter as
                // data.
                SearchActivity.onSwitchItemClick((SearchActivity) baseAcitivty, (SwitchListAdapter) obj2, view, (HashMap) obj, index);
        }
    }
}
