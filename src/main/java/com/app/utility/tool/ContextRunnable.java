/*
 * Defers one of two context-bound actions to a later run: kind 0 calls ItemOnClick.showToastOne,
 * and every other kind calls Utils.copyAndShareApk, both with the stored context.
 */
package com.app.utility.tool;

import android.content.Context;

final public class ContextRunnable implements Runnable {
    public final int kind;
    public final Context context;

    public ContextRunnable(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ItemOnClick.showToastOne(context);
                break;
            default:
                Utils.copyAndShareApk(context);
                break;
        }
    }
}
