package com.app.movie.activity;

import android.view.View;

import com.google.android.material.search.SearchView;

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
        // Kinds above 1 expect a ui.ClickTarget and do not pass the clicked view on; the other
        // branches do.
        switch (kind) {
        case 0: PlayerActivity.onBackClick((PlayerActivity) target, view); break;
        case 1: SearchView.ﻝجﻭق((SearchView) target, view); break;
        default: ((ui.ClickTarget) target).handleClick(); break;
        }
    }
}
