package com.app.atlas;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * As a tab strategy, activity must be a SearchActivity, or onConfigureTab throws ClassCastException.
 */
public final class LoadingEventDispatcher implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object activity;

    public LoadingEventDispatcher(Object obj) {
        this.activity = obj;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int index) {
        SearchActivity.bindTabTitleSeven((SearchActivity) activity, tab, index);
    }
}
