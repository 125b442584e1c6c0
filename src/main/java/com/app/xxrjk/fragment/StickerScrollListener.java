/*
 * Re-balances the two-column staggered grid: each time the RecyclerView's scroll state changes,
 * the layout manager is told to recompute which column each item occupies. This matters because
 * gap handling is turned off in StickerRefreshCallback.
 */
package com.app.xxrjk.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

class StickerScrollListener extends RecyclerView.OnScrollListener{
    final StickerRefreshCallback callback;
    final StaggeredGridLayoutManager layoutManager;

    public StickerScrollListener(StickerRefreshCallback callback, StaggeredGridLayoutManager layoutManager) {
        this.callback = callback;
        this.layoutManager = layoutManager;
    }


    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int dx) {
        super.onScrollStateChanged(recyclerView, dx);
        layoutManager.invalidateSpanAssignments();
    }
}
