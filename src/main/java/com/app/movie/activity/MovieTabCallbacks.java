/*
 * Serves three callback interfaces from one object whose owner is cast differently in each method:
 * a RectF for corner sizes, a GameSearchActivity for HTML results, and a MovieActivity for tab
 * setup. An instance therefore only works for the callback its owner type fits.
 */
package com.app.movie.activity;

import android.graphics.RectF;

import com.app.atlas.GameSearchActivity;
import com.app.xxrjk.widget.KWebView;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

// Forwards tab setup and HTML results to the owner, and turns corner values into ones relative to the owner rect
public final class MovieTabCallbacks implements TabLayoutMediator.TabConfigurationStrategy, KWebView.HtmlCallback, ShapeAppearanceModel.CornerSizeUnaryOperator {
    public final Object owner;

    public MovieTabCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public final CornerSize apply(CornerSize shape) {
        RectF rect = (RectF) owner;
        // Relative sizes pass through unchanged. Other sizes become a fraction of the rect's
        // shorter side, so a 20 px corner on a 200 by 100 rect becomes 20 / 100 = 0.2.
        return shape instanceof RelativeCornerSize ? (RelativeCornerSize) shape : new RelativeCornerSize(shape.getCornerSize(rect) / Math.min(rect.width(), rect.height()));
    }

    @Override
    public final boolean onHtmlGet(String html) {
        return GameSearchActivity.dispatchSubmitSearch((GameSearchActivity) owner, html);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        MovieActivity.onMovieTabSelected((MovieActivity) owner, tab, position);
    }
}
