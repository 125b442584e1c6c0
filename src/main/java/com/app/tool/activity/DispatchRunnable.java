package com.app.tool.activity;

import playback.PositionListener;
import playback.ProgressTracker;
import timeline.TimelineSource;

/* DispatchRunnable - runs a handler on a captured target with a captured payload.
 *
 * target: the object the handler works on
 * payload: the value passed to the handler
 * kind: dispatch discriminator; 0=PictureWaterActivity#onFileSaved, other=applies the
 * timeline to the ProgressTracker */
public final class DispatchRunnable implements Runnable {

    public final Object target;
    public final Object payload;

    public final int kind;

    /* Binds the captured target and payload. */
    public DispatchRunnable(int kind, Object target, Object local) {
        this.kind = kind;
        this.target = target;
        this.payload = local;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object local = this.payload;
        Object target = this.target;
        // Any nonzero kind treats target as a ProgressTracker and payload as a TimelineSource.
        // Kind 0 needs a PictureWaterActivity and a String.
        if (kind != 0) {
            TimelineSource timeline = (TimelineSource) local;
            ProgressTracker tracker = (ProgressTracker) target;
            // When currentTimeline is null, the incoming timeline is kept. Otherwise a
            // FixedDurationTimeline is stored, built from the same constant that isLive tests
            // below.
            tracker.timeline = tracker.currentTimeline == null ? timeline : new TimelineSource.FixedDurationTimeline(0x8000000000000001L);
            tracker.positionUs = timeline.getDurationUs();
            // isLive holds only when no seek is pending and the duration equals that constant
            // exactly.
            tracker.isLive = !tracker.hasPendingSeek && timeline.getDurationUs() == 0x8000000000000001L;
            /* 7 for live, 1 otherwise */
            tracker.stateCode = tracker.isLive ? 7 : 1;
            ((PositionListener) tracker.listener).onPositionUpdate(tracker.positionUs, timeline.isSeekable(), tracker.isLive);
            // The listener has already received the new position and flags, so returning here
            // skips only the scheduling.
            if (tracker.handlerActive) {
                return;
            }
            tracker.scheduleNext();
        } else {
            PictureWaterActivity.onFileSaved((PictureWaterActivity) target, (String) local);
        }
    }
}
