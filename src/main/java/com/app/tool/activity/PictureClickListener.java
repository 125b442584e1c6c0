/*
 * Forwards a view click to a static picture handler chosen by the code: 0 selects the clarity
 * screen and any other code the search-picture screen. No screen instance is held, so the handlers
 * receive only the clicked view.
 */
package com.app.tool.activity;

import android.view.View;

public final class PictureClickListener implements View.OnClickListener {

    public final int type;

    public PictureClickListener(int type) {
        this.type = type;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PictureClarityActivity.onPictureClick(view);
                return;
            default:
                SearchPictureActivity.onPictureClick(view);
                return;
        }
    }
}
