package com.app.atlas;

import android.content.DialogInterface;

/**
 * The dialog's own int argument is passed through unchanged. Index 0 needs a ShortVideoActivity;
 * any other index does nothing (the merged colour-picker arm is not kept, README).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final Object target;

    public DialogClickListener(int index, Object obj) {
        this.index = index;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = index;
        Object obj = target;
        switch (i2) {
            case 0:
                ShortVideoActivity.onApiChosen((ShortVideoActivity) obj, dialogInterface, i);
                return;
        }
    }
}
