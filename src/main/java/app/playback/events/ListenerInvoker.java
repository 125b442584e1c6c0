package app.playback.events;

import analytics.AnalyticsListener;
import util.Listeners.Consumer;

public final class ListenerInvoker implements Consumer {
    public final int kind;
    public final Object payload;
    /**
     * Passed as the int argument in both branches.
     */
    public final int index;

    // kind 0 reports a media item transition to a player listener; any other kind passes an event time and a value to an analytics listener.
    public ListenerInvoker(int index, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void invoke(Object o) {
        int k = kind;
        int i = index;
        Object p = payload;
        // The caller must pass a listener type matching kind; otherwise the cast throws
        // ClassCastException.
        switch (k) {
            case 0:
                ((PlayerApi.PlayerListener) o).onMediaItemTransition((MediaItem) p, i);
                break;
            default:
                ((AnalyticsListener) o).onStateChanged((AnalyticsListener.EventTime) p, i);
                break;
        }
    }
}
