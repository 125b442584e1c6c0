/*
 * Routes a click to one of six activity handlers chosen by a selector fixed at construction,
 * casting the stored activity to that handler's type and passing it with the clicked view.
 */
package com.app.tool.activity;

import android.view.View;

import com.app.xxrjk.base.BaseActivity;

public final class ToolActivityClickListener implements View.OnClickListener {
    public final int selector;
    public final BaseActivity activity;

	public ToolActivityClickListener(BaseActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
	}

	@Override
    public void onClick(View view) {
        // Values 0 to 4 return after their handler; any other value, say 7 or -1, reaches the
        // translation call, and an activity that does not match the selector makes the cast throw
        // ClassCastException.
        switch (selector) {

            case 0: LrcSearchActivity.searchLyrics((LrcSearchActivity)activity, view);
                return;

            case 1: PhoneAttributionActivity.onCopyClick((PhoneAttributionActivity)activity, view);
                return;

            case 2: Rc4Activity.onCopyClick((Rc4Activity)activity, view);
                return;

            case 3: SgameImageActivity.onToolbarNavigate((SgameImageActivity)activity, view);
                return;

            case 4: ShortVideoTestActivity.onFabClick((ShortVideoTestActivity)activity, view);
                return;
        }

        TranslationActivity.onTranslate((TranslationActivity)activity, view);
    }


}
