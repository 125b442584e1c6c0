package com.app.tool.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

// The skin list callback under the name its dispatchers use (SgameImageActivity$2 is ImageListCallback).
class SgameImageActivity$2 extends ImageListCallback {

    public SgameImageActivity$2(SgameImageActivity activity, String url) {
        super(activity, url);
    }

    public static void showOptionsDialog(SgameImageActivity$2 callback, View view, HashMap map, int i) {
        callShowOptionsDialog(callback, view, map, i);
    }

    public static void setupDialogButtons(SgameImageActivity$2 callback, AlertDialog dialog, HashMap map, DialogInterface dialogInterface) {
        callSetupDialogButtons(callback, dialog, map, dialogInterface);
    }

    public static void openDownloads(SgameImageActivity$2 callback, View view) {
        callOpenDownloads(callback, view);
    }

    public static void copyToClipboard(SgameImageActivity$2 callback, AlertDialog dialog, HashMap map, View view) {
        callCopyToClipboard(callback, dialog, map, view);
    }

    public static void downloadFile(SgameImageActivity$2 callback, AlertDialog dialog, HashMap map, View view) {
        callDownloadFile(callback, dialog, map, view);
    }
}
