package com.app.utility.tool;

import android.content.Context;
import android.os.HandlerThread;

import com.google.android.material.search.SearchView;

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
            case 2:
                SearchView.ﺵﺱﻭع((SearchView) target);
                break;
            default:
                ((com.google.android.material.timepicker.ufeb5ufeb1ufeedu639_2) target).ﺯﺵتﻝ();
                break;
        }
    }
}
