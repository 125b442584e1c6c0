package com.app.tool.activity;

import com.app.xxrjk.base.BaseActivity;

/* ActivityRunnable — runs a no-arg handler on a captured activity.
 *
 * activity: the activity whose handler will be invoked
 * kind: dispatch discriminator; 0=saveAndScanImage, other=saveAndScan */
public final class ActivityRunnable implements Runnable {

    public final BaseActivity activity;

    public final int kind;

    /* Binds the target activity. */
    public ActivityRunnable(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        BaseActivity activity = this.activity;
        // Only kind 0 runs the PictureSketchActivity handler. Any other value requires a
        // WechatCoverActivity, or the cast throws when run.
        if (kind != 0) {
            WechatCoverActivity.saveAndScan((WechatCoverActivity) activity);
        } else {
            PictureSketchActivity.saveAndScanImage((PictureSketchActivity) activity);
        }
    }
}
