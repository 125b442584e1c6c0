/*
 * Lets one click listener class call a static handler on an activity or fragment, passing the
 * captured target and the clicked view.
 */
package com.app.movie.activity;

import android.view.View;

import com.app.xxrjk.fragment.FourFragment;
import com.app.xxrjk.fragment.OneFragment;

// Forwards a click to the activity or fragment handler picked by kind
public final class FragmentClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FragmentClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target must match the branch's cast: kind 0 needs a MovieDetailsActivity, kind 1 a
        // FourFragment, and any other value a OneFragment.
        switch (kind) {
        case 0: MovieDetailsActivity.onDetailsCardClick((MovieDetailsActivity) target, view); break;
        case 1: FourFragment.openItem0Link((FourFragment) target, view); break;
        default: OneFragment.onSearchCardClick((OneFragment) target, view); break;
        }
    }
}
