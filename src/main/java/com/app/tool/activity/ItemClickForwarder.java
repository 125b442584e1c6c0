package com.app.tool.activity;

import android.view.View;

import com.app.xxrjk.base.BaseAdapter;

import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;

// 列表项点击：按 index 转发到搜索类宿主的 handleItemClick/downloadItem。

public final class ItemClickForwarder implements BaseAdapter.OnItemClickListener {

    public final int index;
    public final StringCallback host;

    public ItemClickForwarder(StringCallback stringCallback2, int i) {
        this.index = i;
        this.host = stringCallback2;
    }

    /**
     * The clicked item must be a HashMap, and the position is forwarded as given. Index 0 uses
     * SearchRefreshCallback; any other index uses StickerRefreshCallbackBase.
     */
    @Override
    public final void onClick(View view, Object obj, int i) {
        StringCallback stringCallback = this.host;
        switch (this.index) {
            case 0:
                SearchRefreshCallback.callItemClick((SearchRefreshCallback) stringCallback, view, (HashMap) obj, i);
                return;
            default:
                StickerRefreshCallbackBase.downloadItem((StickerRefreshCallbackBase) stringCallback, view, (HashMap) obj, i);
                return;
        }
    }
}
