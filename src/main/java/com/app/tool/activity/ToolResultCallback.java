/*
 * Bundles four callback interfaces around one untyped target: an activity-result callback, an
 * adapter item click, a tab configuration strategy and a window-insets listener, each delegating
 * to a different class's static handler.
 */
package com.app.tool.activity;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.WindowInsetsCompat;

import com.app.xxrjk.base.BaseAdapter;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

public final class ToolResultCallback implements BaseAdapter.OnItemClickListener, ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy, ViewUtils.OnApplyWindowInsetsListener {
    /**
     * Cast to a different type in each callback, so an instance works only for the callback whose
     * target type it was built with; any other call throws ClassCastException.
     */
    public final Object target;

	public ToolResultCallback(Object target) {
        this.target = target;
	}

	@Override
    public void onActivityResult(Object result) {
        AvatarMakeActivity.handleImagePicked((AvatarMakeActivity)target, (Uri)result);
    }

	@Override
    public void onClick(View view, Object data, int position) {
        WallpaperFirstPageCallback.showOptionsDialog((WallpaperFirstPageCallback)target, view, (HashMap) data, position);
    }

	@Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        DiskSearchActivity.bindTabTitle((DiskSearchActivity)target, tab, position);
    }

	@Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets, ViewUtils.RelativePadding padding) {
        return ShortVideoTestActivity.applyWindowInsets((ShortVideoTestActivity)target, view, windowInsets, padding);
    }


}
