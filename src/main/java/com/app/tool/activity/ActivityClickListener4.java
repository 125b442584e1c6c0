/*
 * Routes a view click to one of eight static handlers, chosen by an integer code fixed at
 * construction, so one listener class serves several screens. On each click the stored activity is
 * cast to the screen type that handler expects. The code and the activity must therefore be paired
 * correctly when the listener is created; a mismatch compiles and only throws ClassCastException
 * when the view is clicked.
 */
package com.app.tool.activity;

import android.view.View;

import com.app.xxrjk.base.BaseActivity;

public final class ActivityClickListener4 implements View.OnClickListener {

    public final int type;

    public final BaseActivity activity;

    public ActivityClickListener4(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selected = this.type;
        BaseActivity baseActivity = this.activity;
        switch (selected) {
            case 0:
                AtlasParseActivity.onParseClick((AtlasParseActivity) baseActivity, view);
                return;
            case 1:
                Base64Activity.decodeText((Base64Activity) baseActivity, view);
                return;
            case 2:
                DrawActivity.onClearClick((DrawActivity) baseActivity, view);
                return;
            case 3:
                HistoryActivity.onBackClicked((HistoryActivity) baseActivity, view);
                return;
            case 4:
                IdCardActivity.submitQuery((IdCardActivity) baseActivity, view);
                return;
            case 5:
                PictureColorActivity.onCopyClick((PictureColorActivity) baseActivity, view);
                return;
            case 6:
                TextReplaceActivity.onReplaceClick((TextReplaceActivity) baseActivity, view);
                return;
            // Any code outside 0 to 6 lands here, including negatives, so both 7 and -1 reach the
            // web-code back handler.
            default:
                WebCodeActivity.goBack((WebCodeActivity) baseActivity, view);
                return;
        }
    }
}
