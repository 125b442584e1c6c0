/*
 * Holds one target and a caseId and implements three callbacks, each casting target to its own
 * type. accept handles a load error for a PictureNineActivity, onClick routes a list item click by
 * caseId, and onApplyWindowInsets lets a HistoryActivity adjust padding. Only onClick reads
 * caseId, so an instance works only through the callbacks whose cast its target fits.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.app.xxrjk.base.BaseAdapter;

import java.util.HashMap;

import java.util.function.Consumer;

public final class ErrorItemInsetsListener implements BaseAdapter.OnItemClickListener, com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener, Consumer {

    public final Object target;
    public final int caseId;

    public ErrorItemInsetsListener(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void accept(Object error) {
        PictureNineActivity.onLoadError((PictureNineActivity) target, (Throwable) error);
    }

    @Override
    public final void onClick(View target2, Object data, int position) {

        // Both cases expect a HashMap item. caseId 0 goes to FramePackDownloadListener, every other id
        // to ShortVideoAtlasParseCallback.
        switch (caseId) {
            case 0: FramePackDownloadListener.showPreviewImage((FramePackDownloadListener) target, target2, (HashMap) data, position);
                break;
            default: ShortVideoAtlasParseCallback.showOptionsDialog((ShortVideoAtlasParseCallback) target, target2, (HashMap) data, position);
        }
    }

    /**
     * Returns whatever the handler returns, so any consuming of the insets is decided there.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets, com.google.android.material.internal.ViewUtils.RelativePadding relativePadding) {
        return HistoryActivity.applyWindowInsets((HistoryActivity) target, view, windowInsets, relativePadding);
    }
}
