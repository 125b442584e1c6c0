package com.app.atlas;

/**
 * The splash countdown under the name the merged DelayedActivityRunnable uses: FirstActivity's
 * TimerTask (CountdownTask), whose tick runs on the UI thread.
 */
final class FirstActivity$1 extends CountdownTask {

    FirstActivity$1(FirstActivity activity) {
        super(activity);
    }

    static void onDelayElapsed(FirstActivity$1 task) {
        task.tick();
    }
}
