package com.app.tool.activity;

import media.MediaScanCallback;

/**
 * Runs one of three fixed actions picked by kind. The target and argument must have the types that
 * branch casts to, or run() throws ClassCastException.
 */
public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                JsonFormatActivity.lambda$showFormatted$7((JsonFormatActivity) this.target, (String[]) this.argument);
                return;
            case 1:
                WechatCoverActivity.lambda$saveToGallery$18((WechatCoverActivity) this.target, (String) this.argument);
                return;
            // Every kind other than 0 and 1 lands here, including negative values.
            default:
                dispatch.Dispatcher.PendingRequest pendingRequest = (dispatch.Dispatcher.PendingRequest) this.target;
                MediaScanCallback mediaScanCallback = (MediaScanCallback) this.argument;
                // The empty block only takes and then releases the callback's monitor, so delivery
                // waits until no other thread holds it.
                synchronized (mediaScanCallback) {
                }
                dispatch.Dispatcher unprotectedPun = pendingRequest.unprotectedPun;
                // only forces initialization of ClassInit
                int unused = runtime.ClassInit.marker;
                unprotectedPun.deliver(mediaScanCallback);
                return;
        }
    }
}
