/*
 * Forwards a view click to one of nine static handlers across several tool screens, chosen by the
 * selector, with the untyped target cast to the type that handler expects.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ToolItemClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

	public ToolItemClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
	}

	@Override
    public void onClick(View view) {
        switch (selector) {

            case 0: AtlasUrlCallbackBase.onDownloadAllClick((AtlasUrlCallbackBase)target, view); break;
            case 1: Base64Activity.copyOutput((Base64Activity)target, view); break;
            // Here the target is the dialog itself rather than an activity.
            case 2: DrawActivity.dismissDialog((AlertDialog)target, view); break;
            case 3: ExtractAudioActivity.startExtract((ExtractAudioActivity)target, view); break;
            case 4: HistoryActivity.showDatePicker((HistoryActivity)target, view); break;
            case 5: IdiomActivity.goBack((IdiomActivity)target, view); break;
            case 6: LengthActivity.navigateBack((LengthActivity)target, view); break;
            case 7: MiniEnglishActivity.onClearClick((MiniEnglishActivity)target, view); break;
            
            // Catches every selector outside 0 to 7, which requires a TimeActivity target.
            default: TimeActivity.increaseTextSize((TimeActivity)target, view); break;
        }
    }


}
