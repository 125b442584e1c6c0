/*
 * Runs one of two deferred actions chosen by kind. One is ShortVideoTestActivity.parseAtlas with a
 * String; the other is ParseAdapter.showThumbnail with an ItemSniffVideoBinding and a Bitmap.
 * Target and argument are untyped, so their runtime types must match the branch or run() throws
 * ClassCastException.
 */
package com.app.tool.activity;

import android.graphics.Bitmap;

import com.app.xxrjk.databinding.ItemSniffVideoBinding;
import com.app.xxrjk.tool.adapter.ParseAdapter;

public final class SniffVideoRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SniffVideoRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ShortVideoTestActivity.parseAtlas((ShortVideoTestActivity) target, (String) argument);
                return;
            // Every non-zero kind takes this branch, so the target must be an item binding, not an
            // activity.
            default:
                ParseAdapter.showThumbnail((ItemSniffVideoBinding) target, (Bitmap) argument);
                return;
        }
    }
}
