/*
 * Implements two unrelated callbacks in one object: a SmartRefreshLayout refresh listener and a
 * Material window-insets listener. onRefresh ignores kind and always forwards to
 * WallpaperTwoActivity. onApplyWindowInsets switches on kind between AtlasParseActivity and
 * TextReplaceActivity. An instance therefore works only for the callbacks whose cast matches its
 * activity.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.app.xxrjk.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class WindowInsetsRefreshListener implements com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener, OnRefreshListener {
    public final int kind;
    public final BaseActivity activity;

    public WindowInsetsRefreshListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        // Kind is not consulted; the activity must be a WallpaperTwoActivity or this throws
        // ClassCastException.
        WallpaperTwoActivity.refreshFirstPage((WallpaperTwoActivity) this.activity, smartRefreshLayout);
    }

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, com.google.android.material.internal.ViewUtils.RelativePadding relativePadding) {
        // The returned insets are whatever the activity handler returns, so that handler alone
        // decides what is consumed.
        int kind = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
            case 0:
                return AtlasParseActivity.applyFabInsets((AtlasParseActivity) baseActivity, view, windowInsetsCompat, relativePadding);
            // Any kind other than 0 needs a TextReplaceActivity.
            default:
                return TextReplaceActivity.applyFabInsets((TextReplaceActivity) baseActivity, view, windowInsetsCompat, relativePadding);
        }
    }
}
