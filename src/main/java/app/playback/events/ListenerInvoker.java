package app.playback.events;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ListenerInvoker implements ListenerSet.Event {
    public final int kind;
    public final Object payload;
    /**
     * Passed as the int argument.
     */
    public final int index;

    // kind 0 reports a media item transition to a player listener; any other kind does nothing.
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
                ((Player.Listener) o).onMediaItemTransition((MediaItem) p, i);
                break;
        }
    }
}
