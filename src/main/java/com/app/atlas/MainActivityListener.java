/*
 * Serves as item-click listener, tab-configuration strategy and navigation listener for one stored
 * object. Each callback forwards straight to a static method on a different class, casting the
 * stored object to that class first.
 */
package com.app.atlas;

import android.view.MenuItem;
import android.view.View;

import com.app.xxrjk.base.BaseAdapter;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

/**
 * The interface called decides what activity must be: SearchAppResultClick for item clicks,
 * GameActivity for tabs, and MainActivity for navigation.
 */
public final class MainActivityListener implements BaseAdapter.OnItemClickListener, TabLayoutMediator.TabConfigurationStrategy, NavigationBarView.OnItemSelectedListener {
    public final Object activity;

    public MainActivityListener(Object obj) {
        this.activity = obj;
    }

    @Override
    public final void onClick(View view, Object obj, int index) {
        // The clicked item is cast to HashMap before forwarding, so the adapter's items must be
        // maps.
        SearchAppResultClick.onItemClick((SearchAppResultClick) activity, view, (HashMap) obj, index);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int index) {
        GameActivity.onTabSelected((GameActivity) activity, tab, index);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // The handler's boolean is returned as is, and it tells the navigation view whether to
        // show the item as selected.
        return MainActivity.selectPageForMenuItem((MainActivity) activity, menuItem);
    }
}
