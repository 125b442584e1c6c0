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
        // Selector 0 skips to main via SplashConfigCallback. Every other value treats target as a
        // NewsActivity and runs its back action.
        switch (this.selector) {
            case 0: {
                SplashConfigCallback.skipToMainPrimary((SplashConfigCallback)this.target, view);
                return;
            }
            default: {
                NewsActivity.onBackClick((NewsActivity)this.target, view);
                return;
            }
        }
    }
}
