/*
 * Binds an activity and one data object to a click listener so that a view click reaches a static
 * handler along with that data.
 */
package com.app.movie.activity;

import android.view.View;

import com.app.music.activity.MusicActivity;
import com.app.xxrjk.base.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

// Forwards a click with the captured data to the activity handler picked by kind
public final class DetailClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;
    public final Object data;

    public DetailClickDispatcher(BaseActivity activity, Object data, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 needs a MovieDetailsActivity and a HashMap; any other kind needs a MusicActivity
        // and a BottomSheetDialog, or the cast throws.
        switch (kind) {
        case 0: MovieDetailsActivity.onDetailsDataClick((MovieDetailsActivity) activity, (HashMap) data, view); break;
        default: MusicActivity.onMusicSheetClick((MusicActivity) activity, (BottomSheetDialog) data, view); break;
        }
    }
}
