/*
 * Handles a click inside a dialog tied to one of four HTTP string callbacks, handing the callback,
 * the dialog and a map to a copy or download routine chosen by the selector.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;

public final class ToolDialogClickListener implements View.OnClickListener {
    public final int selector;
    public final StringCallback listener;
    public final AlertDialog dialog;
    /**
     * Passed through unchanged to whichever handler runs, together with the dialog.
     */
    public final HashMap map;

	public ToolDialogClickListener(StringCallback listener, AlertDialog dialog, HashMap map, int selector) {
        this.selector = selector;
        this.listener = listener;
        this.dialog = dialog;
        this.map = map;
	}

	@Override
    public void onClick(View view) {
        switch (selector) {

            case 0: AvatarDetailsListCallback.copyToClipboard((AvatarDetailsListCallback)listener, dialog, map, view);
                return;

            case 1: BingRefreshCallback.startDownload((BingRefreshCallback)listener, dialog, map, view);
                return;

            case 2: ShortVideoAtlasParseCallback.copyLink((ShortVideoAtlasParseCallback)listener, dialog, map, view);
                return;
        }

        // Reached for any selector other than 0, 1 or 2, so the listener must then be a
        // WallpaperFirstPageCallback.
        WallpaperFirstPageCallback.copyLink((WallpaperFirstPageCallback)listener, dialog, map, view);
    }


}
