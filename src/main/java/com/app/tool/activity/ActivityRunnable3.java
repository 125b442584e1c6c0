/*
 * When run, calls AppManagerActivity.updateAdapterOnUi for kind 0 or DrawActivity.saveDrawing for
 * any other kind, after downcasting the stored BaseActivity; a mismatched activity throws
 * ClassCastException.
 */
package com.app.tool.activity;

import com.app.xxrjk.base.BaseActivity;

public final class ActivityRunnable3 implements Runnable {
    public final int kind;
    public final BaseActivity activity;

    public ActivityRunnable3(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
            case 0:
                AppManagerActivity.updateAdapterOnUi((AppManagerActivity) baseActivity);
                return;
            // Every non-zero kind, not just 1, selects the DrawActivity branch.
            default:
                DrawActivity.saveDrawing((DrawActivity) baseActivity);
                return;
        }
    }
}
