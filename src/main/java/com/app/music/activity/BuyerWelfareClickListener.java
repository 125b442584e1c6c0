package com.app.music.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.atlas.AppDetailsActivity;
import com.app.atlas.RandomBeautiesActivity;
import com.app.atlas.ShortVideoActivity;

/**
 * kind selects the handler, and target must be the class that case casts to (the dialog for 1,
 * the activity otherwise), or the click throws ClassCastException.
 */
public final class BuyerWelfareClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BuyerWelfareClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = target;
        switch (kind) {
            case 1:
                AppDetailsActivity.dismissDialog((AlertDialog) obj, view);
                return;
            case 3:
                RandomBeautiesActivity.startDownload((RandomBeautiesActivity) obj, view);
                return;
            // 4 and every other kind end here.
            default:
                ShortVideoActivity.onBackClick((ShortVideoActivity) obj, view);
        }
    }
}
