/*
 * Dispatches a view click to one of six static activity handlers, selected by the kind given at
 * construction. The activity is held as BaseActivity and downcast to the concrete activity inside
 * the branch, so a kind paired with the wrong activity throws ClassCastException on click.
 */
package com.app.tool.activity;

import android.view.View;

import com.app.xxrjk.base.BaseActivity;

public final class ActivityNavClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    /**
     * Argument order is activity then kind, the reverse of ActivityClickListener3's constructor.
     */
    public ActivityNavClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
            case 0:
                DictionaryActivity.onSearchClick((DictionaryActivity) baseActivity, view);
                return;
            case 1:
                MiniEnglishActivity.onCopyClick((MiniEnglishActivity) baseActivity, view);
                return;
            case 2:
                PictureSketchActivity.onNavigateBack((PictureSketchActivity) baseActivity, view);
                return;
            case 3:
                RandomActivity.goBack((RandomActivity) baseActivity, view);
                return;
            case 4:
                TimeActivity.toggleTheme((TimeActivity) baseActivity, view);
                return;
            // Kind 5 and any value outside 0 to 4 land here and need a WechatCoverActivity.
            default:
                WechatCoverActivity.goBack((WechatCoverActivity) baseActivity, view);
                return;
        }
    }
}
