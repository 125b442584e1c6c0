/*
 * Runs one of two parameterless static activity methods when executed: index 0 calls the
 * AppManagerActivity method and any other index calls the PictureWaterActivity one.
 */
package com.app.tool.activity;

import com.app.xxrjk.base.BaseActivity;

// 无参 Runnable：按 index 转发到对应 Activity 的无参方法。

public final class ActivityRunnableDispatcher implements Runnable {

    public final int index;
    /**
     * Must be an instance of the type the index selects, or run throws ClassCastException.
     */
    public final BaseActivity activity;

    public ActivityRunnableDispatcher(BaseActivity baseActivity2, int i) {
        this.index = i;
        this.activity = baseActivity2;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                AppManagerActivity.refreshData((AppManagerActivity) this.activity);
                return;
            default:
                PictureWaterActivity.saveImage((PictureWaterActivity) this.activity);
                return;
        }
    }
}
