/*
 * Routes a view click by integer code to one of ten static handlers across different screens and
 * callbacks, casting the stored target to the type each handler expects. Codes 0 to 8 each map to
 * one handler; any other value, 9 or otherwise, reaches the cover screen's saveCover handler.
 * Because the target is typed as Object, a wrong code and target pairing compiles and only fails
 * with ClassCastException when the view is clicked.
 */
package com.app.tool.activity;

import android.view.View;

public final class ToolClickListener2 implements View.OnClickListener {

    public final int type;

    public final Object target;

    public ToolClickListener2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selected = this.type;
        Object owner = this.target;
        switch (selected) {
            case 0:
                ShortVideoAtlasParseCallback.onDownloadClick((ShortVideoAtlasParseCallback) owner, view);
                return;
            case 1:
                BilibiliCoverActivity.handleBackClick((BilibiliCoverActivity) owner, view);
                return;
            case 2:
                DiskSearchActivity.handleBackClick((DiskSearchActivity) owner, view);
                return;
            case 3:
                FloatTimeActivity.onCloseClick((FloatTimeActivity) owner, view);
                return;
            case 4:
                HotSearchActivity.onBackClick((HotSearchActivity) owner, view);
                return;
            case 5:
                MorseActivity.onDecodeClick((MorseActivity) owner, view);
                return;
            case 6:
                PictureColorMakeActivity.onSaveClick((PictureColorMakeActivity) owner, view);
                return;
            case 7:
                RandomActivity.onClearClick((RandomActivity) owner, view);
                return;
            case 8:
                TranslationActivity.onTranslateClick((TranslationActivity) owner, view);
                return;
            default:
                WechatCoverActivity.saveCover((WechatCoverActivity) owner, view);
                return;
        }
    }
}
