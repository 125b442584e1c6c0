/*
 * Routes a view click to one of two static handlers picked by selector, casting target and extra
 * to the types that handler expects. A mismatched pair fails with ClassCastException only when the
 * view is clicked.
 */
package com.app.atlas;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ActionClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;
    public final Object extra;

    public ActionClickListener(int selector, Object target, Object extra) {
        this.selector = selector;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0: {
                ShortVideoGetPlayCallback.onDownloadClick((ShortVideoGetPlayCallback)this.target, (String)this.extra, view);
                return;
            }
            // Every selector other than 0 lands here, so 5 behaves like 1, and target and extra
            // must then be a LanzouFolderActivity and a BottomSheetDialog.
            default: {
                LanzouFolderActivity.copyContent((LanzouFolderActivity)this.target, (BottomSheetDialog)this.extra, view);
                return;
            }
        }
    }
}
