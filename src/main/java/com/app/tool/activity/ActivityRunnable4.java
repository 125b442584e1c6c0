/*
 * Runs a parameterless static method on one of two activities when executed: typeId 0 selects the
 * DrawActivity method and every other value selects the PictureClarityActivity one.
 */
package com.app.tool.activity;

import com.app.xxrjk.base.BaseActivity;

// 无参 Runnable：按 typeId 转发到对应 Activity 的无参方法。

public final class ActivityRunnable4 implements Runnable {

    public final int typeId;
    public final BaseActivity activity;

    public ActivityRunnable4(BaseActivity baseActivity2, int i) {
        this.typeId = i;
        this.activity = baseActivity2;
    }

    @Override
    public final void run() {
        switch (this.typeId) {
            case 0:
                DrawActivity.showToast((DrawActivity) this.activity);
                return;
            // Any typeId but 0 casts to PictureClarityActivity.
            default:
                PictureClarityActivity.refreshView((PictureClarityActivity) this.activity);
                return;
        }
    }
}
