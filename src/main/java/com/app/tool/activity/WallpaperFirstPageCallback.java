/*
 * Handles a wallpaper list response for WallpaperTwoActivity. It closes the loading dialog, parses
 * the JSON body into the activity's map and listmap, and shows the items in a three-column grid
 * with WallpaperTwoAdapter. Tapping an item opens a dialog with three buttons: one opens the item
 * in BrowserActivity, one queues it with Aria and offers DownActivity in a snackbar, and one
 * copies it to the clipboard. The button listeners are attached in the dialog's show listener.
 * stringDecrypt, called with key 110, supplies the map keys, texts and path pieces used here.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.BrowserActivity;
import com.app.atlas.DownActivity;
import com.app.atlas.R;
import com.app.xxrjk.base.BaseAdapter;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.WallpaperTwoAdapter;
import com.app.xxrjk.utils.FileUtil;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.Gson;
import okhttp3.Call;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

class WallpaperFirstPageCallback extends StringCallback {
    /**
     * The page whose map, listmap and binding this callback fills; results are written directly
     * into those fields.
     */
    final WallpaperTwoActivity activity;

    public WallpaperFirstPageCallback(WallpaperTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call request, Exception e, int id) {
        // A failed request only closes the loading dialog; the grid keeps what it showed and no
        // message appears.
        Utils.loadDialog.dismiss();
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onResponse(String response, int id) {
        // The dialog is closed before parsing, so a parse failure below still leaves no dialog
        // open.
        Utils.loadDialog.dismiss();
        try {
            // The body is parsed in three steps: first the whole object, then the object under one
            // key, which replaces it in map, then the list under a key of that inner object.
            activity.map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // Gson turns nested objects held in Object values into its own map type; writing the
            // value back to JSON and parsing it again yields a HashMap<String, Object>.
            activity.map = new Gson().fromJson(new Gson().toJson(activity.map.get(stringDecrypt("", 110))), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            activity.listmap = new Gson().fromJson(new Gson().toJson(activity.map.get(stringDecrypt("", 110))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            // The view cache size equals the item count, so cells scrolled out of view are kept
            // instead of rebound.
            activity.binding.rv.setItemViewCacheSize(activity.listmap.size());
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            // Each response makes a new adapter that replaces any earlier one; tapping an item
            // opens the options dialog for that item.
            BaseAdapter<HashMap<String, Object>> mAdapter = new WallpaperTwoAdapter(activity.listmap);
            mAdapter.setOnItemClickListener((view, map, position) ->
                    showOptions(view, map, position));
            activity.binding.rv.setLayoutManager(new GridLayoutManager(activity.context, 3));
            activity.binding.rv.setAdapter(mAdapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(activity.context, R.string.wallpaper_two_load_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the dialog, then opens BrowserActivity with one value of the item passed as a string
     * extra; a missing value is passed as "null".
     */
    private void browse(AlertDialog dialog, HashMap<String, Object> map, View v) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity.context, BrowserActivity.class).putExtra(stringDecrypt("", 110), String.valueOf(map.get(stringDecrypt("", 110)))));
    }

    private void openDownloadPage(View v) {
        activity.startActivity(new Intent(activity.context, DownActivity.class));

    }

    /**
     * Closes the dialog, queues the item with Aria, and shows a snackbar whose action opens
     * DownActivity.
     */
    private void startDownload(AlertDialog dialog, HashMap<String, Object> map, View v) {
        dialog.dismiss();
        // The file path is built from the external storage directory, the app name and the current
        // time formatted with a SimpleDateFormat, so downloads started at different moments can
        // get different names.
        Aria.download(activity.context)
                .load(String.valueOf(map.get(stringDecrypt("", 110))))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(String.valueOf(map.get(stringDecrypt("", 110))))
                .setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 110) + activity.getString(R.string.app_name) + stringDecrypt("", 110) + new SimpleDateFormat(stringDecrypt("", 110)).format(new Date()) + stringDecrypt("", 110))
                .create();
        Snackbar.make(activity.binding.getRoot(), stringDecrypt("", 110), Snackbar.LENGTH_LONG).setAction(stringDecrypt("", 110), this::openDownloadPage).show();
    }

    private void copyLink(AlertDialog dialog, HashMap<String, Object> map, View v) {
        // Closes the dialog, puts one value of the item on the system clipboard, and confirms with
        // a toast.
        dialog.dismiss();
        ((ClipboardManager) activity.context.getSystemService(stringDecrypt("", 110))).setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 110), String.valueOf(map.get(stringDecrypt("", 110)))));
        Toast.makeText(activity.context, stringDecrypt("", 110), Toast.LENGTH_SHORT).show();
    }

    /**
     * Called from the show listener because getButton returns no buttons before the dialog is
     * shown. Setting View listeners directly replaces the dialog's own click handling, which would
     * otherwise dismiss it, so each handler dismisses the dialog itself.
     */
    private void bindDialogButtons(AlertDialog dialog, HashMap<String, Object> map, DialogInterface di) {
        Button positiveBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button neutralBtn = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        positiveBtn.setOnClickListener(v -> browse(dialog, map, v));
        negativeBtn.setOnClickListener(v -> startDownload(dialog, map, v));
        neutralBtn.setOnClickListener(v -> copyLink(dialog, map, v));
    }

    // Decodes a hex string and undoes its chained XOR
    public static String stringDecrypt(String str, int key) {
        // The character count is halved, so a trailing odd character is ignored.
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // Each pair of characters becomes one byte: the first character's position in the
                // lookup alphabet gives the high four bits and the second's gives the low four.
                bytes[i] = (byte) ("".indexOf(chars[2 * i]) << 4 | "".indexOf(chars[2 * i + 1]));
            }
            // With key 110, k is 110 ^ 9 = 103.
            byte k = (byte) (key ^ 9);
            bytes[0] ^= 5;
            for (int i = 1; i < length; i++) {
                // bytes[i - 1] has already been transformed, so each step chains on the decoded
                // previous byte: the result is bytes[i] ^ decoded[i - 1] ^ k.
                bytes[i] ^= bytes[i - 1] ^ k;
            }
            return new String(bytes, "");

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The buttons are created with null listeners so the builder attaches no handlers; the real
     * ones are bound once the dialog is shown. The message shows one value of the tapped item.
     */
    private void showOptions(View v, HashMap<String, Object> map, int position) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity.context)
                .setNeutralButton(stringDecrypt("", 110), null)
                .setNegativeButton(stringDecrypt("", 110), null)
                .setPositiveButton(stringDecrypt("", 110), null)
                .create();
        dialog.setTitle(stringDecrypt("", 110));
        dialog.setMessage(String.valueOf(map.get(stringDecrypt("", 110))));
        dialog.setOnShowListener(di -> bindDialogButtons(dialog, map, di));
        dialog.show();
    }
    // Static entry points under the names the listener classes use.
    static void openBrowser(WallpaperFirstPageCallback callback, AlertDialog dialog, HashMap map, View v) {
        callback.browse(dialog, map, v);
    }

    static void downloadFile(WallpaperFirstPageCallback callback, AlertDialog dialog, HashMap map, View v) {
        callback.startDownload(dialog, map, v);
    }

    static void setupButtons(WallpaperFirstPageCallback callback, AlertDialog dialog, HashMap map, DialogInterface di) {
        callback.bindDialogButtons(dialog, map, di);
    }

    static void copyLink(WallpaperFirstPageCallback callback, AlertDialog dialog, HashMap map, View v) {
        callback.copyLink(dialog, map, v);
    }

    /**
     * Opens the same options dialog as the adapter's item listener set in onResponse.
     */
    static void showOptionsDialog(WallpaperFirstPageCallback callback, View v, HashMap map, int position) {
        callback.showOptions(v, map, position);
    }

    static void openDownloads(WallpaperFirstPageCallback callback, View v) {
        callback.openDownloadPage(v);
    }
}
