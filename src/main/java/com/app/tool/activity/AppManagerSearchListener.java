/*
 * Relays taps on the app manager's results to AppManagerActivity: both static handlers open the
 * same item dialog for the tapped app.
 */
package com.app.tool.activity;

import android.view.View;

import com.app.xxrjk.tool.utils.appmanager.AppInfo;

/**
 * AppManagerActivity's search-box listener: SearchQueryListener, with the row taps its
 * dispatchers call.
 */
class AppManagerSearchListener extends SearchQueryListener {

    AppManagerSearchListener(AppManagerActivity activity) {
        super(activity);
    }

    /**
     * The same as onAppClick: either dispatcher ends in AppManagerActivity.openItemDialog with the
     * owner activity, the app and its position.
     */
    public static void onItemClick(AppManagerSearchListener listener, View view, AppInfo info, int position) {
        AppManagerActivity.openItemDialog(listener.owner, info, position);
    }

    public static void onAppClick(AppManagerSearchListener listener, View view, AppInfo info, int position) {
        AppManagerActivity.openItemDialog(listener.owner, info, position);
    }
}
