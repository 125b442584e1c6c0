/*
 * Handles the reply to one detail request started by ExpressFetchCallback.requestDetail and, on
 * success, fills the activity's result panel. The reply arrives from TypeCallback as a String[]
 * and is processed on the UI thread. When its first element contains a marker, the panel is shown,
 * playback starts, and the copy and download buttons are rebound to this instance's url. Several
 * detail requests can be in flight for one submission, so the last successful reply to reach the
 * UI thread decides what is played and downloaded. Failed requests are ignored.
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

class ExpressDownloadCallback extends TypeCallback {

    /**
     * Gives access to the activity and its binding through fetchCallback.activity.
     */
    final ExpressFetchCallback fetchCallback;
    /**
     * The piece of the fetch reply this detail request was made for; the play, copy and download
     * URLs are all built from it.
     */
    final String url;

    public ExpressDownloadCallback(ExpressFetchCallback fetchCallback, String url) {
        this.fetchCallback = fetchCallback;
        this.url = url;
    }

    @Override
    @SuppressLint("")
    public void onResponse(String[] strArr, int i) {
        ((Activity) fetchCallback.activity.context).runOnUiThread(() -> {
            // Only the first array element is checked; a reply without the marker leaves the panel
            // and buttons as they were.
            if (strArr[0].contains(stringDecrypt("", 75))) {
                TransitionManager.beginDelayedTransition(fetchCallback.activity.binding.getRoot(), new AutoTransition());
                fetchCallback.activity.binding.linear.setVisibility(View.VISIBLE);
                Toast.makeText(fetchCallback.activity.context, stringDecrypt("", 75), Toast.LENGTH_SHORT).show();
                // The played URL is a fixed prefix plus url with a substring removed, passed
                // through UrlUtil.getUrl. startDownload uses the same form, while the copied link
                // keeps url whole.
                fetchCallback.activity.binding.videoview.setUrl(UrlUtil.getUrl(stringDecrypt("", 75) + url.replace(stringDecrypt("", 75), "")));
                fetchCallback.activity.binding.videoview.start();
                // setOnClickListener replaces any listener set by an earlier reply, so both
                // buttons act on the latest url.
                fetchCallback.activity.binding.button1.setOnClickListener(view -> {
                    // Clipboard errors are printed and swallowed; the toast appears only after a
                    // successful copy.
                    try {
                        ((ClipboardManager) view.getContext().getSystemService(stringDecrypt("", 75))).setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 75), UrlUtil.getUrl(stringDecrypt("", 75) + url)));
                        Toast.makeText(fetchCallback.activity.context, stringDecrypt("", 75), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                fetchCallback.activity.binding.button2.setOnClickListener(view -> startDownload(url, view));
            }
        });
    }

    /**
     * A failed detail request leaves the screen unchanged; the loading dialog was already
     * dismissed by the fetch callback.
     */
    @Override
    public void onError(Call call, Exception exc, int i) {

    }

    /**
     * Opens DownActivity; the view argument is not used.
     */
    private void openDownloads(View view) {
        fetchCallback.activity.startActivity(new Intent(fetchCallback.activity.context, DownActivity.class));
    }

    /**
     * Queues an Aria download of the played URL, skipping Aria's permission and path-in-use
     * checks. The save path joins the external storage directory, app_name and the current time
     * formatted by SimpleDateFormat, with decoded separators between them. A long Snackbar then
     * offers a shortcut to DownActivity.
     */
    private void startDownload(String url, View view) {
        Aria.download(fetchCallback.activity.context).load(UrlUtil.getUrl(stringDecrypt("", 75) + url.replace(stringDecrypt("", 75), ""))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(stringDecrypt("", 75)).setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 75) + fetchCallback.activity.getString(R.string.app_name) + stringDecrypt("", 75) + new SimpleDateFormat(stringDecrypt("", 75)).format(new Date()) + stringDecrypt("", 75)).create();
        var snackbar = Snackbar.make(fetchCallback.activity.binding.getRoot(), stringDecrypt("", 75), Snackbar.LENGTH_LONG);
        snackbar.setAction(stringDecrypt("", 75), this::openDownloads);
        snackbar.show();
    }

    /**
     * Same pair-to-byte decoding as ExpressActivity.stringDecrypt with this class's constants: the
     * chain key is keyEncryption ^ 122, so 75 ^ 122 = 49, and the first byte is XORed with 126.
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
            int keyDecryption = keyEncryption ^ 122;
            byteArray[0] = (byte) (byteArray[0] ^ 126);
            for (int i2 = 1; i2 < length; i2++) {
                byteArray[i2] = (byte) (byteArray[i2] ^ byteArray[i2 - 1] ^ keyDecryption);
            }
            return new String(byteArray, str);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Static forwarders to the private handlers, taking the instance as the first argument.
     */
    static void openDownloads(ExpressDownloadCallback callback, View view) {
        callback.openDownloads(view);
    }

    static void startDownload(ExpressDownloadCallback callback, String url, View view) {
        callback.startDownload(url, view);
    }
}
