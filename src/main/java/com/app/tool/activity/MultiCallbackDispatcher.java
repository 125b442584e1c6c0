/*
 * Combines three callback roles in one class: activity results, adapter item clicks and
 * window-insets application. The same selector drives both the result switch and the click switch,
 * but their case values differ: 5 and 6 for results, 0 to 2 for clicks. The insets callback
 * ignores the selector.
 */
package com.app.tool.activity;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.WindowInsetsCompat;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.tool.utils.appmanager.AppInfo;
import com.google.android.material.internal.ViewUtils;

import java.util.HashMap;

public final class MultiCallbackDispatcher
        implements BaseAdapter.OnItemClickListener,
        ViewUtils.OnApplyWindowInsetsListener,
        ActivityResultCallback {
    // Chooses which handler the callback is forwarded to.
    public final int selector;
    public final Object target;

    public MultiCallbackDispatcher(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        int which = this.selector;
        Object host = this.target;
        // For example, selector 5 routes here to PictureGreyActivity, while the same instance's
        // onClick would send selector 5 to the AppManagerActivity default.
        switch (which) {
            case 5:
                PictureGreyActivity.onImagePicked((PictureGreyActivity) host, (Uri) result);
                return;
            case 6:
                PictureNineActivity.onImagePicked((PictureNineActivity) host, (Uri) result);
                return;
            // Any selector other than 5 or 6, including 0 to 2, lands on PictureUrlActivity.
            default:
                PictureUrlActivity.showSelectedPath((PictureUrlActivity) host, (Uri) result);
        }
    }

    @Override
    public final void onClick(View view, Object item, int position) {
        int which = this.selector;
        Object host = this.target;
        // The item type depends on the branch: HashMap for 0 to 2, AppInfo for the default.
        switch (which) {
            case 0:
                SearchCallback.callItemClick((SearchCallback) host, view, (HashMap) item, position);
                return;
            case 1:
                BingFirstPageCallback.showItemMenu((BingFirstPageCallback) host, view, (HashMap) item, position);
                return;
            case 2:
                WallpaperSearchLandscapeCallback.showItemDialog((WallpaperSearchLandscapeCallback) host, view, (HashMap) item, position);
                return;
            default:
                AppManagerActivity.onAppItemAction((AppManagerActivity) host, view, (AppInfo) item, position);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view,
            WindowInsetsCompat windowInsetsCompat,
            ViewUtils.RelativePadding callback) {
        // Returns whatever LuckyWheelActivity computes; the target must be a LuckyWheelActivity
        // regardless of selector.
        return LuckyWheelActivity.onApplyWindowInsets((LuckyWheelActivity) this.target,
                view,
                windowInsetsCompat,
                callback);
    }
}
