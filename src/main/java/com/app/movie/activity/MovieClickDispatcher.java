/*
 * Routes a view click to a static handler on an activity or a dialog. Kind is chosen at
 * construction, and the target must be cast to match it.
 */
package com.app.movie.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.music.activity.MusicActivity;
import com.app.atlas.ShortVideoActivity;
import com.app.utility.tool.Utils;

// Forwards a click to the handler of the target picked by kind
public final class MovieClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MovieClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 expect a MovieActivity, a MusicActivity and a ShortVideoActivity. Every
        // other kind treats the target as an AlertDialog.
        switch (kind) {
        case 0: MovieActivity.onMovieClick((MovieActivity) target, view); break;
        case 1: MusicActivity.onMusicItemClick((MusicActivity) target, view); break;
        case 2: ShortVideoActivity.onPasteClick((ShortVideoActivity) target, view); break;
        default: Utils.dismissDialog((AlertDialog) target, view); break;
        }
    }
}
