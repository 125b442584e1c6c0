package com.app.atlas;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import playback.PlayerControl;
import playback.PlayerEngine;
import playback.PlaybackState;

/**
 * target is a PlaybackState when used as a listener consumer and a SearchActivity when configuring
 * tabs, so one instance serves only one role.
 */
public final class TabTracksListener implements TabLayoutMediator.TabConfigurationStrategy, listeners.ListenerGroup.Consumer {
    public final Object target;

    @Override
    public final void invoke(Object object) {
        PlaybackState state = (PlaybackState)this.target;
        PlayerControl.PlayerListener listener = (PlayerControl.PlayerListener)object;
        int mode = PlayerEngine.mode;
        // Each invoked listener receives the tracks of the current selection result.
        listener.onTracksChanged(state.selectionResult.tracks);
    }

    public TabTracksListener(Object object) {
        this.target = object;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        SearchActivity.bindTabTitleFive((SearchActivity)this.target, tab, position);
    }
}
