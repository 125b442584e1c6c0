package com.app.atlas;

/**
 * The splash countdown under the name the merged DelayedActivityRunnable uses: FirstActivity's
 * TimerTask (CountdownTask), whose tick runs on the UI thread.
 */
final class SplashCountdownTask extends CountdownTask {

    SplashCountdownTask(FirstActivity activity) {
        super(activity);
    }

    static void onDelayElapsed(SplashCountdownTask task) {
        task.tick();
    }
}
