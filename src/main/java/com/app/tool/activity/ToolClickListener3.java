/*
 * Dispatches a view click to one of eleven static handlers, picking it by the selector and casting
 * the untyped target to the type that handler takes, so one class serves many screens.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ToolClickListener3 implements View.OnClickListener {
    public final int selector;
    /**
     * Its type depends on the selector: an AlertDialog for 4, download callbacks for 0 and 1, and
     * an activity otherwise; a mismatch throws ClassCastException on click.
     */
    public final Object target;

	public ToolClickListener3(int selector, Object target) {
        this.selector = selector;
        this.target = target;
	}

	@Override
    public void onClick(View view) {
        switch (selector) {

            case 0: ExpressFallbackDownloadCallback.openDownloads((ExpressFallbackDownloadCallback)target, view); break;
            case 1: BingFirstPageCallback.openDownloads((BingFirstPageCallback)target, view); break;
            case 2: AtlasParseActivity.onParseClick((AtlasParseActivity)target, view); break;
            case 3: AvatarActivity.onNavigationClick((AvatarActivity)target, view); break;
            case 4: AvatarMakeActivity.dismissDialog((AlertDialog)target, view); break;
            case 5: DayReadActivity.onBackClicked((DayReadActivity)target, view); break;
            case 6: DrawActivity.onRedoClick((DrawActivity)target, view); break;
            case 7: LedActivity.showTextColorPicker((LedActivity)target, view); break;
            case 8: PictureColorActivity.onApplyClick((PictureColorActivity)target, view); break;
            case 9: PlacardActivity.onGenerateClicked((PlacardActivity)target, view); break;
            
            // Every value outside 0 to 9 lands here, so the target must then be a ScreenActivity.
            default: ScreenActivity.onBackClick((ScreenActivity)target, view); break;
        }
    }

}
