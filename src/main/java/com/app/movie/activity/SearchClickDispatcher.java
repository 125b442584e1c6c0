package com.app.movie.activity;

import android.view.View;

// Forwards a click to the handler of the target picked by kind
public final class SearchClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SearchClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 is handled: it goes back on the PlayerActivity; other kinds do nothing.
        switch (kind) {
        case 0: ((PlayerActivity) target).onBackPressed(); break;
        }
    }
}
