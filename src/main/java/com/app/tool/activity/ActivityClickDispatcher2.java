/*
 * Routes a view click to one of eleven static click handlers, each on a different activity type,
 * chosen by the index fixed at construction. The stored activity is cast to the type that the
 * index selects, so the caller must pair each index with an activity of that type, or the click
 * throws ClassCastException.
 */
package com.app.tool.activity;

import android.view.View;

import com.app.xxrjk.base.BaseActivity;

// 点击监听：按 index 转发到对应 Activity 的点击处理方法。

public final class ActivityClickDispatcher2 implements View.OnClickListener {

    /**
     * Values 0 to 9 pick one handler each; any other value, negative or above 9, falls to the
     * WordBoardActivity handler.
     */
    public final int index;
    public final BaseActivity activity;

    public ActivityClickDispatcher2(BaseActivity baseActivity2, int i) {
        this.index = i;
        this.activity = baseActivity2;
    }

    @Override
    public final void onClick(View view) {
        // Each branch passes this same activity reference and the clicked view as they are; the
        // listener keeps no state between clicks.
        BaseActivity baseActivity2 = this.activity;
        switch (this.index) {
            case 0:
                AbbreviationActivity.navigateBack((AbbreviationActivity) baseActivity2, view);
                return;
            case 1:
                AppSearchActivity.onBackClick((AppSearchActivity) baseActivity2, view);
                return;
            case 2:
                BilibiliCoverActivity.startDownload((BilibiliCoverActivity) baseActivity2, view);
                return;
            case 3:
                ExpressActivity.pasteClick((ExpressActivity) baseActivity2, view);
                return;
            case 4:
                FloatTimeActivity.onStartClick((FloatTimeActivity) baseActivity2, view);
                return;
            case 5:
                JsonFormatActivity.goBack((JsonFormatActivity) baseActivity2, view);
                return;
            case 6:
                MorseActivity.onCopyClick((MorseActivity) baseActivity2, view);
                return;
            case 7:
                PictureWaterActivity.onSaveClicked((PictureWaterActivity) baseActivity2, view);
                return;
            case 8:
                SpecialTextActivity.onClearClick((SpecialTextActivity) baseActivity2, view);
                return;
            case 9:
                TranslationActivity.onClearClick((TranslationActivity) baseActivity2, view);
                return;
            // Example: index 10 and index -1 both land here, so the activity must then be a
            // WordBoardActivity.
            default:
                WordBoardActivity.onBackClick((WordBoardActivity) baseActivity2, view);
                return;
        }
    }
}
