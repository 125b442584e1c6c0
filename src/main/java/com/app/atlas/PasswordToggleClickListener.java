package com.app.atlas;

import android.view.View;

/**
 * For selectors 0 to 2, target is an activity. Any other value does nothing (the merged library
 * arm is not kept, README).
 */
public final class PasswordToggleClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0: {
                BuyerWelfareActivity.onSaveButtonClick((BuyerWelfareActivity)this.target, view);
                return;
            }
            case 1: {
                RandomBeautiesActivity.openDownloads((RandomBeautiesActivity)this.target, view);
                return;
            }
            case 2: {
                ShortVideoActivity.onParseClick((ShortVideoActivity)this.target, view);
                return;
            }
        }
    }

    public PasswordToggleClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }
}
