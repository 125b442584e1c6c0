package com.app.atlas;

import android.view.View;

public final class FirstNewsClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public FirstNewsClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 confirms on FirstActivity$2. Every other value treats target as a
        // NewsActivity and runs its back action.
        switch (this.selector) {
            case 0: {
                FirstActivity$2.onConfirmClick((FirstActivity$2)this.target, view);
                return;
            }
            default: {
                NewsActivity.onBackClick((NewsActivity)this.target, view);
                return;
            }
        }
    }
}
