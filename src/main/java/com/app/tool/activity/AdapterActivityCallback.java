package com.app.tool.activity;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.app.xxrjk.base.BaseAdapter;

import java.util.HashMap;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/* AdapterActivityCallback - multi-interface callback that forwards item clicks, load-more
 * events and activity results to handlers on the captured target.
 *
 * kind: item-click discriminator; 0=AbbreviationCallback, other=WallpaperPortraitRefreshCallback
 * target: the object holding the handler methods */
public final class AdapterActivityCallback implements BaseAdapter.OnItemClickListener,
        OnLoadMoreListener, ActivityResultCallback {

    /**
     * One instance serves three interfaces, but each callback casts target to a different class.
     * An instance works only for the interface that matches its target's type.
     */
    public final Object target;

    public final int kind;

    /* Binds the captured target. */
    public AdapterActivityCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /* Forwards to AppSearchActivity#loadMore. */
    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // kind is ignored here; target must be an AppSearchActivity.
        AppSearchActivity.loadMore((AppSearchActivity) target, refreshLayout);
    }

    /* Forwards the picked result to AvatarMakeActivity#onAvatarPicked. */
    @Override
    public final void onActivityResult(Object result) {
        // A null result passes the Uri cast and reaches the handler as null.
        AvatarMakeActivity.onAvatarPicked((AvatarMakeActivity) target, (Uri) result);
    }

    /* Forwards an item click to invokeCopyClick/showOptionsDialog. */
    @Override
    public final void onClick(View view, Object data, int type) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AbbreviationCallback.invokeCopyClick((AbbreviationCallback) target, view, (HashMap) data, type);
                break;
            // Every nonzero kind goes here. data must be a HashMap or null, else the cast throws.
            default:
                WallpaperPortraitRefreshCallback.showOptionsDialog((WallpaperPortraitRefreshCallback) target, view, (HashMap) data, type);
                break;
        }
    }
}
