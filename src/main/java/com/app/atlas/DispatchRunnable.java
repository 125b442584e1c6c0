/*
 * Runnable that forwards a stored StringCallback and payload to one of two static handlers chosen
 * by index: 0 passes the payload as a HashMap to the welfare callback's image loader, and any
 * other index passes it as a String to ShortVideoGetCallback.fetchUrl.
 */
package com.app.atlas;

import java.io.Serializable;
import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;

public final class DispatchRunnable implements Runnable {
    public final int index;
    public final StringCallback target;
    public final Serializable data;

    public DispatchRunnable(StringCallback callback, Serializable data, int i) {
        this.index = i;
        this.target = callback;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                BuyerWelfareActivity.WelfareCallback.loadImageFromMap((BuyerWelfareActivity.WelfareCallback) this.target, (HashMap) this.data);
                return;
            default:
                ShortVideoGetCallback.fetchUrl((ShortVideoGetCallback) this.target, (String) this.data);
                return;
        }
    }
}
