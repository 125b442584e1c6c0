/*
 * Gives a TabLayoutMediator a configuration strategy that passes each tab and its position to a
 * static SearchActivity method for titling.
 */
package com.app.atlas;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * target is the SearchActivity whose tabs it titles.
 */
public final class TabTracksListener implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;

    public TabTracksListener(Object object) {
        this.target = object;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The mediator calls this once for each tab it creates when it attaches.
        SearchActivity.bindTabTitleFive((SearchActivity)this.target, tab, position);
    }
}
