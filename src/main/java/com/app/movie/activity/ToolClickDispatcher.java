/*
 * Lets fifteen click handlers across the tool screens share one listener class. The caller
 * supplies a kind number and the object the handler needs, and onClick casts that object and calls
 * the matching static method with the clicked view. Most kinds expect an activity, but kinds 0 and
 * 3 expect a dialog.
 */
package com.app.movie.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.atlas.QqBindingActivity;
import com.app.atlas.VideoParseActivity;
import com.app.utility.tool.ItemOnClick;
import com.app.tool.activity.DrawActivity;
import com.app.tool.activity.FontSizeActivity;
import com.app.tool.activity.IdCardActivity;
import com.app.tool.activity.LedActivity;
import com.app.tool.activity.LuckyWheelActivity;
import com.app.tool.activity.PictureGreyActivity;
import com.app.tool.activity.PictureNineActivity;
import com.app.tool.activity.PictureUrlActivity;
import com.app.tool.activity.SearchPictureActivity;
import com.app.tool.activity.TextReplaceActivity;
import com.app.tool.activity.WallpaperTwoActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

// Forwards a click to the screen or dialog handler picked by kind
public final class ToolClickDispatcher implements View.OnClickListener {
    public final int kind;
    /**
     * Held as Object because its real type varies with kind. A mismatch only shows up as a
     * ClassCastException when the view is clicked.
     */
    public final Object target;

    public ToolClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind values are positional, so renumbering a case sends existing listeners to a
        // different handler without any compile error.
        switch (kind) {
        case 0: MovieActivity.onSheetDismissClick((BottomSheetDialog) target, view); break;
        case 1: QqBindingActivity.onCopyClick((QqBindingActivity) target, view); break;
        case 2: VideoParseActivity.onParseClick((VideoParseActivity) target, view); break;
        case 3: ItemOnClick.dismissDialogOnClick((AlertDialog) target, view); break;
        case 4: DrawActivity.onDrawModeClick((DrawActivity) target, view); break;
        case 5: FontSizeActivity.resetFontSize((FontSizeActivity) target, view); break;
        case 6: IdCardActivity.goBack((IdCardActivity) target, view); break;
        case 7: LedActivity.showBackColorPicker((LedActivity) target, view); break;
        case 8: LuckyWheelActivity.onEditClick((LuckyWheelActivity) target, view); break;
        case 9: PictureGreyActivity.onGreyClick((PictureGreyActivity) target, view); break;
        case 10: PictureNineActivity.onNineClick((PictureNineActivity) target, view); break;
        case 11: PictureUrlActivity.onUploadClicked((PictureUrlActivity) target, view); break;
        case 12: SearchPictureActivity.closeActivity((SearchPictureActivity) target, view); break;
        case 13: TextReplaceActivity.onBackClick((TextReplaceActivity) target, view); break;
        // Every value above 13, and any negative value, lands here and expects a
        // WallpaperTwoActivity.
        default: WallpaperTwoActivity.onBackClick((WallpaperTwoActivity) target, view); break;
        }
    }
}
