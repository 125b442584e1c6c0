package com.app.tool.activity;

import com.app.xxrjk.base.BaseActivity;

/* ActivityActionRunnable — runs a single handler with a String argument on a captured target.
 *
 * target: the object whose handler will be invoked
 * argument: the String argument passed to the handler
 * kind: dispatch discriminator; 0=BrainsQuestionCallback#showResult, 1=ExpressFallbackCallback#requestDetail,
 * other=PictureClarityActivity#handleResult */
public final class ActivityActionRunnable implements Runnable {

    public final Object target;
    public final String argument;
    public final int kind;

    /* Binds the target and argument. */
    public ActivityActionRunnable(Object target, String argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String arg = this.argument;
        Object target = this.target;
        // kind is fixed at construction and must match the runtime type of target. A mismatch
        // throws ClassCastException only when run() executes, not in the constructor.
        switch (kind) {
            case 0:
                BrainsQuestionCallback.showResult((BrainsQuestionCallback) target, arg);
                break;
            case 1:
                ExpressFallbackCallback.requestDetail((ExpressFallbackCallback) target, arg);
                break;
            // Every kind other than 0 and 1 lands here, so such a runnable needs a
            // PictureClarityActivity target.
            default:
                PictureClarityActivity.handleResult((PictureClarityActivity) target, arg);
                break;
        }
    }
}
