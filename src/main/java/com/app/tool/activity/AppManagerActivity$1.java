package com.app.tool.activity;

import android.view.View;

import com.app.xxrjk.tool.utils.appmanager.AppInfo;

/**
 * AppManagerActivity's search-box listener under the name the dispatchers give it (the screen's
 * first anonymous class): SearchQueryListener, with the row taps its dispatchers call.
 */
class AppManagerActivity$1 extends SearchQueryListener {

    AppManagerActivity$1(AppManagerActivity activity) {
        super(activity);
    }

    public static void onItemClick(AppManagerActivity$1 listener, View view, AppInfo info, int position) {
        AppManagerActivity.openItemDialog(listener.owner, info, position);
    }

    public static void onAppClick(AppManagerActivity$1 listener, View view, AppInfo info, int position) {
        AppManagerActivity.openItemDialog(listener.owner, info, position);
    }
}
