/*
 * Filters the app grid as the search text changes. The owner's first menu item title picks the
 * user or the system list; a non-empty query keeps the apps whose names contain it, ignoring case,
 * and an empty query restores the full list. Each change starts again from the owner's Old list,
 * so filters never stack. The result replaces the working list through the owner's static setters,
 * and a new adapter and grid are attached. All four click listener classes open the owner's action
 * dialog.
 */
package com.app.tool.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.tool.adapter.AppManagerAdapter;
import com.app.xxrjk.tool.utils.appmanager.AppInfo;

import java.util.ArrayList;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    /**
     * The activity whose lists, adapter and grid this changes. Its lists and adapter are reached
     * through static accessors; binding is read directly.
     */
    final AppManagerActivity owner;

    public SearchQueryListener(AppManagerActivity activity) {
        this.owner = activity;
    }

    /**
     * Returning true marks the submission handled, so SearchView takes no default action;
     * filtering already happens on each text change.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Any exception while filtering is printed and swallowed, and true is returned either way.
        try {
            // A title equal to this string means the user list is on screen; any other title is
            // treated as the system list.
            if (String.valueOf(AppManagerActivity.getFirstMenuItem(owner).getTitle()).equals(stringDecrypt("", 1))) {
                if (!TextUtils.isEmpty(newText)) {
                    // Reset from Old first so each query filters the full list: typing "ca", then
                    // "cal", then deleting back to "ca" each start from all apps. With "Camera",
                    // "Calculator" and "Clock", the text "CAL" lowers to "cal" and matches only
                    // "Calculator".
                    AppManagerActivity.setUserAppInfos(owner, AppManagerActivity.getUserAppInfosOld(owner));
                    ArrayList<AppInfo> mSearchList = new ArrayList<>();
                    long start = System.currentTimeMillis();
                    for (int i = 0; i < AppManagerActivity.getUserAppInfos(owner).size(); i++) {
                        AppInfo appInfo = AppManagerActivity.getUserAppInfos(owner).get(i);

                        if (appInfo.getAppName().toLowerCase().contains(newText.toLowerCase())) {
                            mSearchList.add(appInfo);
                        }
                    }

                    long end = System.currentTimeMillis();
                    AppManagerActivity.setUserAppInfos(owner, mSearchList);
                    // A new adapter with its own click listener and a new two-column staggered
                    // layout are applied inside an AutoTransition on every change.
                    AppManagerActivity.setApkAdapter(owner, new AppManagerAdapter(AppManagerActivity.getUserAppInfos(owner)));
                    AppManagerActivity.getApkAdapter(owner).setOnItemClickListener(new UserMatchClickListener());
                    TransitionManager.beginDelayedTransition(owner.binding.rv, new AutoTransition());
                    owner.binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    owner.binding.rv.setAdapter(AppManagerActivity.getApkAdapter(owner));
                } else {
                    // Empty text, which TextUtils.isEmpty also reports for null, shows the full
                    // user list again.
                    AppManagerActivity.setUserAppInfos(owner, AppManagerActivity.getUserAppInfosOld(owner));
                    AppManagerActivity.setApkAdapter(owner, new AppManagerAdapter(AppManagerActivity.getUserAppInfos(owner)));
                    AppManagerActivity.getApkAdapter(owner).setOnItemClickListener(new UserListClickListener());
                    TransitionManager.beginDelayedTransition(owner.binding.rv, new AutoTransition());
                    owner.binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    owner.binding.rv.setAdapter(AppManagerActivity.getApkAdapter(owner));
                }
            } else {
                if (!TextUtils.isEmpty(newText)) {
                    // The same filtering, applied to the system list.
                    AppManagerActivity.setSystemAppInfos(owner, AppManagerActivity.getSystemAppInfosOld(owner));
                    ArrayList<AppInfo> mSearchList = new ArrayList<>();
                    for (int i = 0; i < AppManagerActivity.getSystemAppInfos(owner).size(); i++) {
                        AppInfo appInfo = AppManagerActivity.getSystemAppInfos(owner).get(i);
                        if (appInfo.getAppName().toLowerCase().contains(newText.toLowerCase())) {
                            mSearchList.add(appInfo);
                        }
                    }
                    AppManagerActivity.setSystemAppInfos(owner, mSearchList);
                    AppManagerActivity.setApkAdapter(owner, new AppManagerAdapter(AppManagerActivity.getSystemAppInfos(owner)));
                    AppManagerActivity.getApkAdapter(owner).setOnItemClickListener(new SystemMatchClickListener());
                    TransitionManager.beginDelayedTransition(owner.binding.rv, new AutoTransition());
                    owner.binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    owner.binding.rv.setAdapter(AppManagerActivity.getApkAdapter(owner));
                } else {
                    // Empty text restores the full system list.
                    AppManagerActivity.setSystemAppInfos(owner, AppManagerActivity.getSystemAppInfosOld(owner));
                    AppManagerActivity.setApkAdapter(owner, new AppManagerAdapter(AppManagerActivity.getSystemAppInfos(owner)));
                    AppManagerActivity.getApkAdapter(owner).setOnItemClickListener(new SystemListClickListener());
                    TransitionManager.beginDelayedTransition(owner.binding.rv, new AutoTransition());
                    owner.binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    owner.binding.rv.setAdapter(AppManagerActivity.getApkAdapter(owner));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * These four listener classes differ only in which list they were set on. Each opens the
     * owner's dialog through openItemDialog, because checked is private.
     */
    private class UserMatchClickListener implements AppManagerAdapter.OnItemClickListener<AppInfo> {

        @Override
        public void onClick(View view, AppInfo info, int position) {
            onUserMatchClick(view, info, position);
        }

    }

    private void onUserMatchClick(View view, AppInfo info, int position) {
        AppManagerActivity.openItemDialog(owner, info, position);
    }

    private class UserListClickListener implements AppManagerAdapter.OnItemClickListener<AppInfo> {

        @Override
        public void onClick(View view, AppInfo info, int position) {
            onUserListClick(view, info, position);
        }

    }

    private void onUserListClick(View view, AppInfo info, int position) {
        AppManagerActivity.openItemDialog(owner, info, position);
    }

    private class SystemListClickListener implements AppManagerAdapter.OnItemClickListener<AppInfo> {

        @Override
        public void onClick(View view, AppInfo info, int position) {
            onSystemListClick(view, info, position);
        }

    }

    private void onSystemListClick(View view, AppInfo info, int position) {
        AppManagerActivity.openItemDialog(owner, info, position);
    }

    private class SystemMatchClickListener implements AppManagerAdapter.OnItemClickListener<AppInfo> {

        @Override
        public void onClick(View view, AppInfo info, int position) {
            onSystemMatchClick(view, info, position);
        }

    }

    private void onSystemMatchClick(View view, AppInfo info, int position) {
        AppManagerActivity.openItemDialog(owner, info, position);
    }

    // Decodes an obfuscated string constant.
    public static String stringDecrypt(String str, int key){
        // The same pair-to-byte scheme as the activity's static method, with its own constants:
        // key XOR 32, and the first byte XORed with 0x5c. Any exception gives an empty string.
        try {
            int len1 = str.length()/2;
            char[] str2Char = str.toCharArray();
            byte[] dat = new byte[len1];
            for (int i = 0; i < len1; i++) {
                dat[i] = (byte) (("".indexOf(str2Char[2 * i]) << 4) | "".indexOf(str2Char[2 * i + 1]));
            }
            int xorKey = key ^ 32;
            dat[0] = (byte) (dat[0] ^ 0x5c);
            for (int i = 1; i < len1; i++) dat[i] = (byte) (dat[i] ^ dat[i-1] ^ xorKey);
            return new String(dat, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
