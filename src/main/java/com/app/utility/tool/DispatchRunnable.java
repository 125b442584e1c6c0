package com.app.utility.tool;

import android.content.Context;
import android.os.HandlerThread;

/**
 * kind 0 saves the wallpaper and scans it (ItemOnClick), 1 quits a HandlerThread; any other kind
 * does nothing: its arms, a Material SearchView lambda and a Material time-picker runnable (library
 * internals with no public API), were removed.
 */
final public class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ItemOnClick.saveWallpaperAndScan((Context) target);
                break;
            case 1:
                ((HandlerThread) target).quit();
                break;
        }
    }
}
