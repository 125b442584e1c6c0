/*
 * Labels each tab of a TabLayoutMediator by handing the tab and its position to a static
 * SearchActivity method, with the stored activity as the instance.
 */
package com.app.atlas;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * For tabs, activity must be a SearchActivity.
 */
public final class PlayerStateListener implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object activity;

    public PlayerStateListener(Object obj) {
        this.activity = obj;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int index) {
        SearchActivity.bindTabTitleEight((SearchActivity) activity, tab, index);
    }
}
