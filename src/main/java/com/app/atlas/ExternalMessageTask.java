package com.app.atlas;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.util.Log;

/**
 * type selects the action: 0 sends a search result, 1 delivers a player message (owner is
 * ExoPlayer's internal player, which is not public API, so it is held as an Object), and any other
 * value does nothing: its arm, a request dispatch of an unidentified library, was removed.
 * owner and arg must have the types that case casts to.
 */
public final class ExternalMessageTask implements Runnable {
    public final int type;
    public final Object owner;
    public final Object arg;

    @Override
    public final void run() {
        int i = type;
        Object arg1 = arg;
        Object outer = owner;
        switch (i) {
            case 0:
                GameSearchActivity.onSearchResult((GameSearchActivity) outer, (String) arg1);
                return;
            case 1:
                Object exoPlayerInternal = outer;
                PlayerMessage playerMessage = (PlayerMessage) arg1;
                exoPlayerInternal.getClass();
                try {
                    // Acquires the message's lock before delivering it.
                    synchronized (playerMessage) {
                        if (playerMessage.isCanceled()) {
                            return;
                        }
                    }
                    try {
                        playerMessage.getTarget().handleMessage(playerMessage.getType(), playerMessage.getPayload());
                    } finally {
                        // Runs in finally, so the message is marked processed even when
                        // handleMessage throws.
                        playerMessage.markAsProcessed(true);
                    }
                } catch (ExoPlaybackException e) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    // Logs, then rethrows unchecked, so the failure leaves run() on the thread
                    // running this task.
                    throw new RuntimeException(e);
                }
                return;
        }
    }

    public ExternalMessageTask(int i, Object obj, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.arg = obj2;
    }
}
