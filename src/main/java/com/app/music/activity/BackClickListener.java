package com.app.music.activity;

import android.view.View;

import com.app.atlas.LanzouActivity;

/**
 * kind selects the handler; the only kind its callers use is 1, whose target must be a
 * LanzouActivity.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // 1 and every other kind end here.
            default:
                LanzouActivity.dispatchBackClick((LanzouActivity) target, view);
        }
    }
}
