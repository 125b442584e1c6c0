/*
 * Sends a click to one of five back or dismiss handlers chosen by selector. The single target is
 * cast per case: it is an activity for 0, 1 and 3, and a dialog for 2 and for every other value.
 */
package com.app.atlas;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.utility.tool.ItemOnClick;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class TabClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public TabClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0: {
                AtlasActivity.handleBackClick((AtlasActivity)this.target, view);
                return;
            }
            case 1: {
                DownActivity.onToolbarBackClick((DownActivity)this.target, view);
                return;
            }
            case 2: {
                // Here target is the bottom sheet to dismiss, not the LanzouFolderActivity.
                LanzouFolderActivity.dismissDialog((BottomSheetDialog)this.target, view);
                return;
            }
            case 3: {
                MusicKgActivity.onToolbarButtonClick((MusicKgActivity)this.target, view);
                return;
            }
        }
        // Every selector other than 0 to 3 lands here and needs an AlertDialog target.
        ItemOnClick.dismissAlertDialog((AlertDialog)this.target, view);
    }
}
