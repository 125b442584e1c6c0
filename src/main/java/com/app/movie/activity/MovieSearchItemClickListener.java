package com.app.movie.activity;

import android.view.View;

import com.app.xxrjk.base.BaseAdapter;

import java.util.HashMap;

// Forwards a search result item click to the owning MovieSearchActivity
public final class MovieSearchItemClickListener implements BaseAdapter.OnItemClickListener {
    public final Object owner;

    public MovieSearchItemClickListener(Object owner) {
        this.owner = owner;
    }

    /**
     * owner must be a MovieSearchActivity and data a HashMap,
     * or the cast throws.
     */
    @Override
    public final void onClick(View view, Object data, int position) {
        MovieSearchActivity.onMovieSearchItemClick((MovieSearchActivity) owner, view, (HashMap) data, position);
    }
}
