package com.app.atlas;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import listeners.ListenerList;
import playback.Events;
import playback.PlayerEvent;
import playback.PlayerEvents;
import playerutil.ListenerGroup;

/**
 * One instance serves two roles: as a tab strategy, activity must be a SearchActivity; as a
 * listener consumer, it must be a PlayerEvent. Using the wrong role throws ClassCastException.
 */
public final class LoadingEventDispatcher implements TabLayoutMediator.TabConfigurationStrategy, ListenerGroup.Consumer, ListenerList.Action {
    public final Object activity;

    @Override
    public final void invoke(Object obj) {
        PlayerEvent playerEvent = (PlayerEvent) activity;
        PlayerEvents.PlayerListener playerListener = (PlayerEvents.PlayerListener) obj;
        int instanceIndex = Events.DEFAULT_INDEX;
        // Both callbacks get the same isLoading value, always in this order.
        playerListener.onLoadingChanged(playerEvent.isLoading);
        playerListener.onIsLoadingChanged(playerEvent.isLoading);
    }

    public LoadingEventDispatcher(Object obj) {
        this.activity = obj;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int index) {
        SearchActivity.bindTabTitleSeven((SearchActivity) activity, tab, index);
    }
}
