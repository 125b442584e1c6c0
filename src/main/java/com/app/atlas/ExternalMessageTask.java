package com.app.atlas;

import playback.ExoPlayerInternal;
import playback.PlaybackException;
import playback.PlayerMessage;
import playerutil.PlayerLog;
import session.Dispatcher;

/**
 * type selects the action: 0 sends a search result, 1 delivers a player message, and any other
 * value dispatches a request. owner and arg must have the types that case casts to.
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
                ExoPlayerInternal exoPlayerInternal = (ExoPlayerInternal) outer;
                PlayerMessage playerMessage = (PlayerMessage) arg1;
                exoPlayerInternal.getClass();
                try {
                    // Acquires the message's lock before delivering it.
                    synchronized (playerMessage) {
                    }
                    try {
                        playerMessage.target.handleMessage(playerMessage.type, playerMessage.payload);
                    } finally {
                        // Runs in finally, so the message is marked processed even when
                        // handleMessage throws.
                        playerMessage.markAsProcessed(true);
                    }
                } catch (PlaybackException e) {
                    PlayerLog.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    // Logs, then rethrows unchecked, so the failure leaves run() on the thread
                    // running this task.
                    throw new RuntimeException(e);
                }
                return;
            default:
                Dispatcher.RequestBuilder requestBuilder = (Dispatcher.RequestBuilder) outer;
                ((Dispatcher) arg1).dispatch(requestBuilder.first, requestBuilder.second);
                return;
        }
    }

    public ExternalMessageTask(int i, Object obj, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.arg = obj2;
    }
}
