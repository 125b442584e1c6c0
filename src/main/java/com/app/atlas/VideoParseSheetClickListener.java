package com.app.atlas;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * target and extra must match the selector. 0 takes a VideoParseCallback and a ParseResult; any
 * other value takes a MainActivity and a BottomSheetDialog.
 */
public final class VideoParseSheetClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;
    public final Object extra;

    public VideoParseSheetClickListener(int selector, Object target, Object extra) {
        this.selector = selector;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0: {
                VideoParseCallback.copyUrl((VideoParseCallback)this.target, (parser.ParseResult)this.extra, view);
                return;
            }
            default: {
                MainActivity.openConfigLinkDismissingSheetOnError((MainActivity)this.target, (BottomSheetDialog)this.extra, view);
                return;
            }
        }
    }
}
