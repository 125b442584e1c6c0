/*
 * Handles a detail reply on the POST path, started by ExpressFallbackCallback.requestDetail. It
 * mirrors ExpressDownloadCallback, except that the download is queued inside the button listener.
 * On the UI thread it checks the first element of the String[] reply for a marker. On a match it
 * reveals the result panel, plays a URL derived from url, and rebinds the copy and download
 * buttons. Rebinding replaces listeners from earlier replies, so the latest successful reply wins.
 * Failed requests are ignored.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.transition.TransitionManager;
import androidx.transition.AutoTransition;

import com.app.atlas.DownActivity;
import com.app.atlas.R;
import com.app.xxrjk.utils.FileUtil;
import com.app.xxrjk.utils.TypeCallback;
import com.app.xxrjk.utils.UrlUtil;
import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

class ExpressFallbackDownloadCallback extends TypeCallback {

    /**
     * Gives access to the activity and its binding through fallbackCallback.activity.
     */
    final ExpressFallbackCallback fallbackCallback;
    /**
     * The piece this detail request was made for; the play, copy and download URLs are built from
     * it.
     */
    final String url;

    public ExpressFallbackDownloadCallback(ExpressFallbackCallback fallbackCallback, String url) {
        this.fallbackCallback = fallbackCallback;
        this.url = url;
    }

    @Override
    @SuppressLint("")
    public void onResponse(String[] strArr, int i) {
        ((Activity) fallbackCallback.activity.context).runOnUiThread(() -> {
            // Only strArr[0] is tested; without the marker nothing on screen changes.
            if (strArr[0].contains(stringDecrypt("", 0))) {
                TransitionManager.beginDelayedTransition(fallbackCallback.activity.binding.getRoot(), new AutoTransition());
                fallbackCallback.activity.binding.linear.setVisibility(View.VISIBLE);
                Toast.makeText(fallbackCallback.activity.context, stringDecrypt("", 0), Toast.LENGTH_SHORT).show();
                // Play and download URLs strip a substring from url before the prefix is added;
                // the link copied by button1 uses url unchanged.
                fallbackCallback.activity.binding.videoview.setUrl(UrlUtil.getUrl(stringDecrypt("", 0) + url.replace(stringDecrypt("", 0), "")));
                fallbackCallback.activity.binding.videoview.start();
                fallbackCallback.activity.binding.button1.setOnClickListener(view -> {
                    // Copy failures are printed, and then no toast appears.
                    try {
                        ((ClipboardManager) view.getContext().getSystemService(stringDecrypt("", 0))).setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 0), UrlUtil.getUrl(stringDecrypt("", 0) + url)));
                        Toast.makeText(fallbackCallback.activity.context, stringDecrypt("", 0), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                fallbackCallback.activity.binding.button2.setOnClickListener(view -> {
                    // Queues an Aria download without Aria's permission and path-in-use checks.
                    // The path comes from the external storage directory, app_name and the current
                    // time formatted by SimpleDateFormat. It then shows a long Snackbar whose
                    // action opens DownActivity.
                    Aria.download(fallbackCallback.activity.context).load(UrlUtil.getUrl(stringDecrypt("", 0) + url.replace(stringDecrypt("", 0), ""))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(stringDecrypt("", 0)).setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 0) + fallbackCallback.activity.getString(R.string.app_name) + stringDecrypt("", 0) + new SimpleDateFormat(stringDecrypt("", 0)).format(new Date()) + stringDecrypt("", 0)).create();
                    var snackbar = Snackbar.make(fallbackCallback.activity.binding.getRoot(), stringDecrypt("", 0), Snackbar.LENGTH_LONG);
                    snackbar.setAction(stringDecrypt("", 0), this::openDownloads);
                    snackbar.show();
                });
            }
        });
    }

    /**
     * A failed detail request changes nothing; ExpressFallbackCallback already dismissed the
     * loading dialog.
     */
    @Override
    public void onError(Call call, Exception exc, int i) {

    }

    /**
     * The view argument is not used.
     */
    private void openDownloads(View view) {
        fallbackCallback.activity.startActivity(new Intent(fallbackCallback.activity.context, DownActivity.class));
    }

    /**
     * Same decoding as ExpressActivity.stringDecrypt; the chain key is keyEncryption ^ 72, which
     * is 72 for the key 0 passed here, and the first byte is XORed with 98.
     */
    public static String stringDecrypt(String stringEncrypted, int keyEncryption) {
        try {
            int length = stringEncrypted.length() / 2;
            char[] charArray = stringEncrypted.toCharArray();
            String str = "";
            byte[] byteArray = new byte[length];
            for (int i = 0; i < length; i++) {
                byteArray[i] = (byte) ((str.indexOf(charArray[i * 2]) << 4) | str.indexOf(charArray[(i * 2) + 1]));
            }
            int keyDecryption = keyEncryption ^ 72;
            byteArray[0] = (byte) (byteArray[0] ^ 98);
            for (int i2 = 1; i2 < length; i2++) {
                byteArray[i2] = (byte) (byteArray[i2] ^ byteArray[i2 - 1] ^ keyDecryption);
            }
            return new String(byteArray, str);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    static void openDownloads(ExpressFallbackDownloadCallback callback, View view) {
        callback.openDownloads(view);
    }
}
