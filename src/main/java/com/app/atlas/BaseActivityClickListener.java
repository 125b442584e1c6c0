/*
 * Forwards a view click from a BaseActivity to one of two static handlers picked by index. Index 0
 * goes to the folder screen's back handler, and anything else goes to the search icon handler.
 */
package com.app.atlas;

import android.view.View;

import com.app.xxrjk.base.BaseActivity;

public final class BaseActivityClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int index;

    public BaseActivityClickListener(BaseActivity baseActivity, int i) {
        this.index = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        BaseActivity baseActivity = activity;
        switch (i) {
            case 0:
                LanzouFolderActivity.onBackClick((LanzouFolderActivity) baseActivity, view);
                return;
            // Any index other than 0 requires the stored activity to be a SearchActivity, or the
            // cast throws.
            default:
                SearchActivity.onSearchIconClick((SearchActivity) baseActivity, view);
        }
    }
}
