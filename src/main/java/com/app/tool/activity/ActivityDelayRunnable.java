package com.app.tool.activity;

import com.app.xxrjk.base.BaseActivity;

/**
 * caseId 0 fetches a BrainsActivity result. Any other value saves an IconMakerActivity's icon.
 * activity must match that choice.
 */
public final class ActivityDelayRunnable implements Runnable {
    
    public final BaseActivity activity;
    public final int caseId;

    public ActivityDelayRunnable(BaseActivity activity, int caseId) {

        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (caseId) {
            case 0: ((BrainsActivity) activity).loadResult();
                break;
            default: ((IconMakerActivity) activity).saveImageToGallery();
        }
    }
}
