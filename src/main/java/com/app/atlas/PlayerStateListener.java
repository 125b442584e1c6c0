package com.app.atlas;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import playback.Events;
import playback.PlayerEvent;
import playback.PlayerEvents;
import playerutil.ListenerGroup;

/**
 * One instance serves two roles: for tabs, activity must be a SearchActivity; as a listener
 * consumer, it must be a PlayerEvent.
 */
public final class PlayerStateListener implements TabLayoutMediator.TabConfigurationStrategy, ListenerGroup.Consumer {
    public final Object activity;

    public PlayerStateListener(Object obj) {
        this.activity = obj;
    }

    @Override
    public final void invoke(Object obj) {
        PlayerEvent evt2 = (PlayerEvent) activity;
        PlayerEvents.PlayerListener listener = (PlayerEvents.PlayerListener) obj;
        int instanceIndex = Events.DEFAULT_INDEX;
        // playWhenReady and playbackState come from the same event and arrive in one call.
        listener.onPlayerStateChanged(evt2.playWhenReady, evt2.playbackState);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int index) {
        SearchActivity.bindTabTitleEight((SearchActivity) activity, tab, index);
    }
}
