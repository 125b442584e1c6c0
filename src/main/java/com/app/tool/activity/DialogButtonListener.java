/*
 * Click listener for a dialog button. It forwards the click, together with the AlertDialog and its
 * HashMap of item data, to a static handler on the StringCallback that holds them. caseId 0 goes
 * to AtlasApiCallbackBase.onOpenClick and 1 to WallpaperSearchPortraitCallback.onCopyClick.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;

public final class DialogButtonListener implements View.OnClickListener {

    /**
     * host is cast to the class that caseId selects, so the two must be set together.
     */
    public final StringCallback host;
    public final AlertDialog dialog;
    /**
     * Raw HashMap handed to the handler unchanged; this listener never reads it.
     */
    public final HashMap params;
    public final int caseId;

    public DialogButtonListener(StringCallback host, AlertDialog dialog, HashMap params, int caseId) {
        this.caseId = caseId;
        this.host = host;
        this.dialog = dialog;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        // Ids other than 0 and 1 open the browser through WallpaperPortraitRefreshCallback.
        switch (caseId) {
            case 0: AtlasApiCallbackBase.onOpenClick((AtlasApiCallbackBase) host, dialog, params, view);
                break;
            case 1: WallpaperSearchPortraitCallback.onCopyClick((WallpaperSearchPortraitCallback) host, dialog, params, view);
                break;
            default: WallpaperPortraitRefreshCallback.openBrowser((WallpaperPortraitRefreshCallback) host, dialog, params, view);
        }
    }
}
