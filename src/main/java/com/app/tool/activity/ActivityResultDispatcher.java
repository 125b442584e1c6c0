/*
 * Serves as both an activity-result callback and an adapter item-click listener bound to one
 * BaseActivity. The selector routes result delivery to one of three image-picked handlers, while
 * item clicks ignore the selector.
 */
package com.app.tool.activity;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.base.BaseAdapter;

import java.util.HashMap;

public final class ActivityResultDispatcher implements ActivityResultCallback, BaseAdapter.OnItemClickListener {
    // Chooses which activity handles the result.
    public final int selector;
    public final BaseActivity activity;

    /**
     * Arguments come in activity-then-selector order, the reverse of the sibling dispatchers'
     * selector-then-target order.
     */
    public ActivityResultDispatcher(BaseActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        int which = this.selector;
        BaseActivity host = this.activity;
        switch (which) {
            case 0:
                // A null result passes the Uri cast without error and reaches the handler as null.
                PictureClarityActivity.onImagePicked((PictureClarityActivity) host, (Uri) result);
                return;
            case 1:
                PictureCompressActivity.onImagePicked((PictureCompressActivity) host, (Uri) result);
                return;
            default:
                PictureTextActivity.onImagePicked((PictureTextActivity) host, (Uri) result);
        }
    }

    @Override
    public final void onClick(View view, Object item, int position) {
        // Always casts the activity to ShortVideoTestActivity and the item to HashMap, whatever
        // the selector.
        ShortVideoTestActivity.showOptionsDialog((ShortVideoTestActivity) this.activity, view, (HashMap) item, position);
    }
}
