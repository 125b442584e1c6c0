package com.app.tool.activity;

/* DispatchRunnable - runs a handler on a captured target with a captured payload.
 *
 * target: the object the handler works on
 * payload: the value passed to the handler
 * kind: dispatch discriminator; 0=PictureWaterActivity#onFileSaved (the library arm of the
 * other kinds, ExoPlayer's seek-map runnable, has no public API and is removed) */
public final class DispatchRunnable implements Runnable {

    public final Object target;
    public final Object payload;

    public final int kind;

    /* Binds the captured target and payload. */
    public DispatchRunnable(int kind, Object target, Object local) {
        this.kind = kind;
        this.target = target;
        this.payload = local;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object local = this.payload;
        Object target = this.target;
        // Kind 0 needs a PictureWaterActivity and a String.
        if (kind == 0) {
            ((PictureWaterActivity) target).onFileSaved((String) local);
        }
    }
}
