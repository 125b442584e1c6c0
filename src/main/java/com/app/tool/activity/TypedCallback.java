/*
 * Serves as a slider label formatter, a player listener event and a bundle creator. Only bundle
 * restoration looks at the type code. Label formatting always delegates to
 * PictureColorMakeActivity. The listener event always reports the same player error.
 */
package com.app.tool.activity;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.slider.LabelFormatter;

public final class TypedCallback implements LabelFormatter, ListenerSet.Event, Bundleable.Creator {
    public final int type;

    public TypedCallback(int i) {
        this.type = i;
    }

    @Override
    public final String getFormattedValue(float value) {
        return PictureColorMakeActivity.formatLabel(value);
    }

    @Override
    public final void invoke(Object obj) {
        // Each listener the event is delivered to receives a fresh unexpected-playback error that
        // wraps a timeout exception; the numeric arguments are passed through unchanged.
        Player.Listener listener = (Player.Listener) obj;
        ExoTimeoutException timeoutException = new ExoTimeoutException(1);
        listener.onPlayerError(ExoPlaybackException.createForUnexpected(timeoutException, 1003));
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Code 2 rebuilds a MediaItem and every other code rebuilds an ad group, so the bundle
        // must have been written by the type the code selects.
        switch (this.type) {
            case 2:
                return MediaItem.CREATOR.fromBundle(bundle);
            default:
                return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
        }
    }
}
