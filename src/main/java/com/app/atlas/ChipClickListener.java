/*
 * Dispatches a view click by index to one of two static handlers. Each handler gets both stored
 * objects, cast to the types it expects, plus the clicked view.
 */
package com.app.atlas;

import android.content.DialogInterface;
import android.view.View;

import com.app.xxrjk.tool.adapter.HomeTwoAdapter;
import com.google.android.material.chip.Chip;

public final class ChipClickListener implements View.OnClickListener {
    public final int index;
    public final Object activity;
    public final Object extra;

    public ChipClickListener(int index, Object obj, Object obj2) {
        this.index = index;
        this.activity = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        Object pageForOps = extra;
        Object contextForOps = activity;
        switch (i) {
            case 0:
                MainActivity.openConfigLink((MainActivity) contextForOps, (DialogInterface) pageForOps, view);
                return;
            // Any nonzero index treats activity as a HomeTwoAdapter and extra as a Chip, so both
            // must have been built with those types.
            default:
                HomeTwoAdapter.dispatchChipClick((HomeTwoAdapter) contextForOps, (Chip) pageForOps, view);
        }
    }
}
