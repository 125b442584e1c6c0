/*
 * Serves several dialogs through one class by switching on kind at click time. The first
 * constructor feeds the three HashMap-based branches. The second fixes kind to 2 for
 * LuckyWheelActivity with a DialogEditsBinding. Because owner and data are stored as Object,
 * pairing a kind with the wrong constructor or types fails only on click, with ClassCastException.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.xxrjk.databinding.DialogEditsBinding;

import java.util.HashMap;

public final class DialogMapClickListener2 implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;
    /**
     * Either a result callback or a LuckyWheelActivity, depending on kind; it is cast in onClick.
     */
    public final Object owner;
    /**
     * Holds a HashMap for kinds 0, 1 and 3 and a DialogEditsBinding for kind 2.
     */
    public final Object data;

    /**
     * Kind is supplied by the caller; passing 2 here would make onClick cast the HashMap to
     * DialogEditsBinding and throw.
     */
    public DialogMapClickListener2(Object owner, AlertDialog alertDialog, HashMap hashMap, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = alertDialog;
        this.data = hashMap;
    }

    /**
     * Kind is hard-wired to 2, so listeners built this way always reach the dispatchSaveClick
     * branch.
     */
    public DialogMapClickListener2(LuckyWheelActivity luckyWheelActivity, DialogEditsBinding dialogEditsBinding, AlertDialog alertDialog) {
        this.kind = 2;
        this.owner = luckyWheelActivity;
        this.data = dialogEditsBinding;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        AlertDialog alertDialog = this.dialog;
        Object data = this.data;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                WallpaperSearchActivity.LandscapeResultCallback.startDownload((WallpaperSearchActivity.LandscapeResultCallback) owner, alertDialog, (HashMap) data, view);
                return;
            case 1:
                WallpaperTwoActivity.PortraitRefreshCallback.copyLink((WallpaperTwoActivity.PortraitRefreshCallback) owner, alertDialog, (HashMap) data, view);
                return;
            case 2:
                LuckyWheelActivity.dispatchSaveClick((LuckyWheelActivity) owner, (DialogEditsBinding) data, alertDialog, view);
                return;
            // Kind 3 and any other unlisted value go to ShortVideoTestActivity.
            default:
                ShortVideoTestActivity.onDownloadClick((ShortVideoTestActivity) owner, alertDialog, (HashMap) data, view);
                return;
        }
    }
}
