/*
 * Routes a click to one of three static handlers picked by an index fixed at construction, casting
 * the stored target and extra to the types that handler takes: 0 goes to VideoParseCallback, 1 to
 * AppDetailsActivity, and any other value to MainActivity.
 */
package com.app.atlas;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import parser.ParseResult;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;
    public final Object extra;

    public DialogActionClickListener(int i, Object obj, Object obj2) {
        this.index = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        // The casts happen only when the view is clicked, so a target or extra of the wrong type
        // for the index throws ClassCastException then, not in the constructor.
        switch (this.index) {
            case 0:
                VideoParseCallback.openInExternalApp((VideoParseCallback) this.target, (ParseResult) this.extra, view);
                return;
            case 1:
                AppDetailsActivity.requestStoragePermission((AppDetailsActivity) this.target, (AlertDialog) this.extra, view);
                return;
            default:
                MainActivity.openConfigLinkDismissingSheet((MainActivity) this.target, (BottomSheetDialog) this.extra, view);
                return;
        }
    }
}
