/*
 * Runnable whose run calls one of three static tasks on the stored target, chosen by caseId. Id 0
 * updates a TimeUpdateTask clock, 1 saves a BilibiliCoverActivity image, and any other id resolves
 * a ShortVideoTestActivity's input URL.
 */
package com.app.tool.activity;

public final class ActivityTaskRunnable implements Runnable {

    public final Object target;
    public final int caseId;

    public ActivityTaskRunnable(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {

        // The type of target is checked only by these casts, at run time.
        switch (caseId) {
            case 0: TimeUpdateTask.updateClock((TimeUpdateTask) target);
                break;
            case 1: BilibiliCoverActivity.saveImage((BilibiliCoverActivity) target);
                break;
            default: ShortVideoTestActivity.resolveInputUrlOnUi((ShortVideoTestActivity) target);
        }
    }
}
