/*
 * Runnable that refreshes the view of one of two activities picked by caseId: 0 refreshes an
 * AvatarMakeActivity, and any other id refreshes a PictureClarityActivity.
 */
package com.app.tool.activity;

import com.app.xxrjk.base.BaseActivity;

public final class ActivityRunnable2 implements Runnable {

    public final BaseActivity activity;
    public final int caseId;

    public ActivityRunnable2(BaseActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void run() {

        // activity must be the type that caseId selects, or the cast throws ClassCastException
        // when run.
        switch (caseId) {
            case 0: AvatarMakeActivity.refreshView((AvatarMakeActivity) activity);
                break;
            default: PictureClarityActivity.refreshView((PictureClarityActivity) activity);
        }
    }
}
