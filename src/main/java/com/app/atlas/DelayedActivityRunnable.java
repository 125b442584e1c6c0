package com.app.atlas;

public final class DelayedActivityRunnable implements Runnable {
    public final int selector;
    public final Object target;

    public DelayedActivityRunnable(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        // Selector 0 runs the SplashCountdownTask delay callback. Any other value loads search results
        // on a SearchAppActivity.
        switch (this.selector) {
            case 0: {
                SplashCountdownTask.onDelayElapsed((SplashCountdownTask)this.target);
                return;
            }
        }
        SearchAppActivity.loadSearchResults((SearchAppActivity)this.target);
    }
}
