/*
 * Forwards a dialog button click, together with the AlertDialog and its HashMap data, to a static
 * handler on the StringCallback host. caseId 0 copies through AtlasApiCallbackBase and 1 copies a
 * link through AvatarFirstPageCallback. All fields are final and set once in the constructor, so
 * the routing cannot change after creation.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;

public final class DialogClickListener2 implements View.OnClickListener {

    /**
     * Must be an instance of the class that caseId picks; a mismatch throws ClassCastException on
     * click.
     */
    public final StringCallback host;
    public final AlertDialog dialog;
    public final HashMap params;
    public final int caseId;

    public DialogClickListener2(StringCallback host, AlertDialog dialog, HashMap params, int caseId) {

        this.caseId = caseId;
        this.host = host;
        this.dialog = dialog;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {

        // Any caseId other than 0 or 1 falls to the default, so unknown ids reach
        // WallpaperSearchPortraitCallback.
        switch (caseId) {
            case 0: AtlasApiCallbackBase.onCopyClick((AtlasApiCallbackBase) this.host, dialog, params, view);
                break;
            case 1: AvatarFirstPageCallback.copyLink((AvatarFirstPageCallback) host, dialog, params, view);
                break;
            default: WallpaperSearchPortraitCallback.onOpenBrowserClick((WallpaperSearchPortraitCallback) host, dialog, params, view);
        }
    }
}
