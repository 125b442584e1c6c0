/*
 * Picks between two static click handlers that take only the view. Selector 0 goes to
 * DrawActivity, any other value goes to PictureColorMakeActivity, and no host object is kept.
 */
package com.app.tool.activity;

import android.view.View;

public final class DrawClickListener implements View.OnClickListener {
    // Chooses which handler the click is forwarded to.
    public final int selector;

    public DrawClickListener(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                DrawActivity.noOpClick(view);
                return;
            default:
                PictureColorMakeActivity.onViewClick(view);
        }
    }
}
