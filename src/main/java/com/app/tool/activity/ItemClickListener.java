/*
 * Serves as both an adapter item-click listener and a Material window-insets listener, dispatching
 * each by the integer code to a static handler that casts the stored target. The two callbacks use
 * separate code tables. Item clicks map 0, 1 and 2 to named handlers and send everything else to a
 * fourth. Insets map only 4 to one screen and everything else to another. So an instance built
 * with code 4 sends insets to the picture-hide screen but item clicks to the default handler, and
 * the target must match whichever callback actually fires.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.app.xxrjk.base.BaseAdapter;

import java.util.HashMap;

import com.google.android.material.internal.ViewUtils;

public final class ItemClickListener implements BaseAdapter.OnItemClickListener, ViewUtils.OnApplyWindowInsetsListener {

    public final int type;

    public final Object target;

    public ItemClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // com.app.xxrjk.base.BaseAdapter.OnItemClickListener
    public final void onClick(View view, Object item, int position) {
        switch (this.type) {
            case 0:
                AvatarDetailsListCallback.showOptionsDialog((AvatarDetailsListCallback) this.target, view, (HashMap) item, position);
                return;
            case 1:
                BingRefreshCallback.showItemMenu((BingRefreshCallback) this.target, view, (HashMap) item, position);
                return;
            case 2:
                SgameQueryCallbackBase.showChoiceDialog((SgameQueryCallbackBase) this.target, view, (HashMap) item, position);
                return;
            default:
                WallpaperOneCallbackBase.onItemClick((WallpaperOneCallbackBase) this.target, view, (HashMap) item, position);
                return;
        }
    }

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        int selected = this.type;
        Object owner = this.target;
        switch (selected) {
            case 4:
                return PictureHideActivity.onWindowInsetsApplied((PictureHideActivity) owner, view, windowInsetsCompat, relativePadding);
            default:
                return SearchPictureActivity.applyWindowInsets((SearchPictureActivity) owner, view, windowInsetsCompat, relativePadding);
        }
    }
}
