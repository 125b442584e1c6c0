/*
 * Serves three callbacks over one target. Progress updates go to a PictureHideWorker, item clicks
 * to a WallpaperSearchPortraitCallback, and window insets to an activity picked by caseId. Only
 * onApplyWindowInsets reads caseId.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.tool.utils.BitmapPixelUtil;

import java.util.HashMap;

public final class ProgressInsetsListener implements BitmapPixelUtil.OnProgressUpdateListener, BaseAdapter.OnItemClickListener, com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener {

    public final Object target;
    public final int caseId;

    public ProgressInsetsListener(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * target must be a WallpaperSearchPortraitCallback and data a HashMap, regardless of caseId.
     */
    @Override
    public final void onClick(View target2, Object data, int position) {
        WallpaperSearchPortraitCallback.showItemDialog((WallpaperSearchPortraitCallback) target, target2, (HashMap) data, position);
    }

    /**
     * progress is forwarded as given; no range is checked here.
     */
    @Override
    public final void onUpdate(float progress) {
        PictureHideWorker.onProgressUpdate((PictureHideWorker) target, progress);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInset, com.google.android.material.internal.ViewUtils.RelativePadding relativePadding) {
        // Only id 2 reaches AppSearchActivity; 0, 1 and every other value go to WordBoardActivity.
        // Example: caseId 3 with an AppSearchActivity target throws ClassCastException.
        switch (caseId) {
            case 2: return AppSearchActivity.onApplyWindowInsets((AppSearchActivity) target, view, windowInset, relativePadding);
            default: return WordBoardActivity.onApplyInsets((WordBoardActivity) target, view, windowInset, relativePadding);
        }
    }
}
