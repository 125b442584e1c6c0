/*
 * Sends a view click to one of three static handlers selected by index, casting target to the
 * class that handler belongs to.
 */
package com.app.atlas;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public MenuClickListener(int index, Object obj) {
        this.index = index;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        Object obj = target;
        switch (i) {
            case 0:
                AtlasPostCallbackBase.onFabClick((AtlasPostCallbackBase) obj, view);
                return;
            case 1:
                DownActivity.onMenuClick((DownActivity) obj, view);
                return;
            // Indices other than 0 and 1 all end here and need a SearchActivity.
            default:
                SearchActivity.onSwitchButtonClick((SearchActivity) obj, view);
        }
    }
}
