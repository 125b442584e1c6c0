/*
 * Handles the reply to a download request started from a song row's more-click. It closes the
 * shared loading dialog, parses the JSON body into a map and queues an Aria download. The download
 * URL comes from the reply, while the file path is built from external storage, the app name, two
 * fields of the clicked row and the current source's file extension. After queuing, a Snackbar
 * offers an action that opens DownActivity. All state is read through the owning
 * MusicKgListCallback's activity, so that activity must still be alive when the reply arrives.
 */
package com.app.xxrjk;

import android.content.Intent;
import android.view.View;

import com.app.atlas.DownActivity;
import com.app.atlas.R;
import com.app.xxrjk.utils.FileUtil;
import com.app.xxrjk.utils.Utils;
import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import okhttp3.Call;

import com.google.gson.JsonSyntaxException;

import com.zhy.http.okhttp.callback.StringCallback;

public class DownloadCallback extends StringCallback {

    /**
     * Owner whose activity supplies the context, views, extension table and selected source index.
     */
    final MusicKgListCallback listCallback;
    /**
     * Map of the clicked song row; two of its values become folder and file name parts.
     */
    final HashMap itemData;

    public DownloadCallback(MusicKgListCallback o, HashMap item) {
        this.listCallback = o;
        this.itemData = item;
    }

    @Override
    public void onError(Call aCall, Exception e, int code) {
        // A failed request only closes the loading dialog that the list callback opened before
        // sending it; no message is shown.
        Utils.loadDialog.dismiss();
    }

    @Override
    public void onResponse(String response, int code) {
        Utils.loadDialog.dismiss();
        try {
            // Parsing into Object values leaves nested JSON as generic maps and lists, and numbers
            // as Double.
            HashMap res = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // ignoreCheckPermissions and ignoreFilePathOccupy tell Aria not to stop task creation
            // over storage permission or over a path already used by another task; each row value
            // passes through fileNamePart so it stays a single path segment.
            Aria.download(listCallback.activity.context)
                    .load(String.valueOf(res.get(stringDecrypt("", 21))))
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(stringDecrypt("", 21))
                    .setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 21) + listCallback.activity.getString(R.string.app_name) + stringDecrypt("", 21) + fileNamePart(itemData.get(stringDecrypt("", 21))) + stringDecrypt("", 21) + fileNamePart(itemData.get(stringDecrypt("", 21))) + stringDecrypt("", 21) + listCallback.activity.fileExtensions[listCallback.activity.sourceIndex]).create();

            // Anchoring to the bottom bar keeps the Snackbar above the player bar instead of
            // covering it.
            Snackbar.make(listCallback.activity.binding.getRoot(), stringDecrypt("", 21), Snackbar.LENGTH_LONG)
                    .setAnchorView(listCallback.activity.binding.bottom)
                    .setAction(stringDecrypt("", 21), view -> openDownloads(view))
                    .show();
        } catch (JsonSyntaxException | NullPointerException e) {
            // Malformed JSON or a null anywhere in the chain ends here; the dialog was already
            // closed at the top, so nothing else needs undoing.
            e.printStackTrace();
        }
    }

    /**
     * Turns a value into one path segment: slashes and backslashes become underscores, and a bare
     * "." or ".." has its dots replaced, so the result can't name the current or parent folder.
     * Example: "a/b" gives "a_b", ".." gives "__", and null gives "null".
     */
    private static String fileNamePart(Object value) {
        String name = String.valueOf(value).replace('/', '_').replace('\\', '_');
        return name.equals(".") || name.equals("..") ? name.replace('.', '_') : name;
    }

    /** For the dispatcher (ActivityMenuClickListener): the Snackbar's action. */
    public static void invokeOpenDownloads(DownloadCallback callback, View view) {
        // Static forwarder so an outside dispatcher can reach the private handler.
        callback.openDownloads(view);
    }

    private void openDownloads(View view) {
        // The view argument is not used; only the activity's context is needed to launch
        // DownActivity.
        listCallback.activity.startActivity(new Intent(listCallback.activity.context, DownActivity.class));
    }

    // Decodes a hex-encoded string obfuscated with a chained XOR
    public static String stringDecrypt(String content, int key) {
        // Each pair of characters becomes one byte, taking the high nibble from the first
        // character's position in the alphabet string and the low nibble from the second. The
        // first byte is then XORed with 126, and each later byte with the already decoded previous
        // byte and with key^1. Any exception is printed and an empty string returned.
        try {
            int length = content.length() / 2;
            char[] chars = content.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int k = i * 2;
                bytes[i] = (byte) ("".indexOf(chars[k]) << 4 | "".indexOf(chars[k + 1]));
            }
            byte decrypt_key = (byte) (key ^ 1);
            bytes[0] = (byte) (bytes[0] ^ 126);
            for (int i = 1; i < length; i++) {
                byte b1 = bytes[i];
                byte b2 = bytes[i - 1];
                bytes[i] = (byte) (b1 ^ b2 ^ decrypt_key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
