/*
 * Bundles three callback roles behind one integer code and target: activity results, adapter item
 * clicks and load-more. Each role has its own code table, so the same code means different things
 * per callback. Activity results treat 2 as the sketch screen and anything else as the
 * search-picture screen. Item clicks treat 0 as the app-manager search listener and anything else
 * as history-date copying. Load-more ignores the code entirely. The target must match the cast of
 * whichever callback fires.
 */
package com.app.tool.activity;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.tool.utils.appmanager.AppInfo;

import java.util.HashMap;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class NumberDialogListener implements BaseAdapter.OnItemClickListener, ActivityResultCallback, OnLoadMoreListener {

    public final int type;

    public final Object target;

    public NumberDialogListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        int selected = this.type;
        Object owner = this.target;
        switch (selected) {
            case 2:
                // The result is cast to Uri; a cast of null succeeds, so a cancelled pick arrives
                // here as null and is passed on to the handler.
                PictureSketchActivity.onImagePicked((PictureSketchActivity) owner, (Uri) result);
                return;
            default:
                SearchPictureActivity.showPickedImage((SearchPictureActivity) owner, (Uri) result);
                return;
        }
    }

    @Override // com.app.xxrjk.base.BaseAdapter.OnItemClickListener
    public final void onClick(View view, Object item, int position) {
        switch (this.type) {
            case 0:
                AppManagerSearchListener.onItemClick((AppManagerSearchListener) this.target, view, (AppInfo) item, position);
                return;
            default:
                HistoryDateCallbackBase.copyItem((HistoryDateCallbackBase) this.target, view, (HashMap) item, position);
                return;
        }
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public final void onLoadMore(RefreshLayout refreshLayout) {
        WallpaperSearchActivity.loadMore((WallpaperSearchActivity) this.target, refreshLayout);
    }
}
