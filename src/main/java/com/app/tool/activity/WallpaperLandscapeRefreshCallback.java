/*
 * Handles a wallpaper list response that ends a refresh of WallpaperTwoActivity's srl layout. It
 * parses the JSON body into the activity's map and listmap, shows the items in a two-column grid
 * with WallpaperThreeAdapter, and ends the refresh as successful or failed. Tapping an item opens
 * a dialog whose buttons open the item in BrowserActivity, queue it with Aria and offer
 * DownActivity, or copy it to the clipboard; their listeners are bound once the dialog is shown.
 * stringDecrypt, called with key 78, supplies the map keys and texts.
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
import com.app.xxrjk.tool.adapter.WallpaperThreeAdapter;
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

class WallpaperLandscapeRefreshCallback extends StringCallback {
    /**
     * The page whose map, listmap, grid and refresh layout this callback updates directly.
     */
    final WallpaperTwoActivity activity;

    public WallpaperLandscapeRefreshCallback(WallpaperTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call request, Exception e, int id) {
        // A failed request ends the refresh as failed; the grid keeps its old items.
        activity.binding.srl.finishRefresh(false);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onResponse(String response, int id) {
        try {
            // The body is parsed in three steps: first the whole object, then the object under one
            // key, which replaces it in map, then the list under a key of that inner object.
            activity.map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // Writing the nested value back to JSON and parsing it again turns Gson's own map type
            // into a HashMap<String, Object>.
            activity.map = new Gson().fromJson(new Gson().toJson(activity.map.get(stringDecrypt("", 78))), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            activity.listmap = new Gson().fromJson(new Gson().toJson(activity.map.get(stringDecrypt("", 78))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            // The view cache size equals the item count, so cells scrolled out of view are kept
            // instead of rebound.
            activity.binding.rv.setItemViewCacheSize(activity.listmap.size());
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            // Each response makes a new adapter that replaces the earlier one; tapping an item
            // opens its options dialog.
            BaseAdapter<HashMap<String, Object>> mAdapter = new WallpaperThreeAdapter(activity.listmap);
            mAdapter.setOnItemClickListener((view, map, position) ->
                    showOptions(view, map, position));
            activity.binding.rv.setLayoutManager(new GridLayoutManager(activity.context, 2));
            activity.binding.rv.setAdapter(mAdapter);
            // The refresh is marked successful only after the new adapter is set, so the indicator
            // stays until the grid is filled.
            activity.binding.srl.finishRefresh(true);
        } catch (JsonSyntaxException | NullPointerException e) {
            // A missing key reaches here through a null parse result and NullPointerException; the
            // refresh ends as failed and no toast is shown.
            e.printStackTrace();
            activity.binding.srl.finishRefresh(false);
        }
    }

    /**
     * Closes the dialog, queues the item with Aria, and shows a snackbar whose action opens
     * DownActivity.
     */
    private void downloadFile(AlertDialog dialog, HashMap<String, Object> map, View v) {
        dialog.dismiss();
        // The file path joins the external storage directory, the app name and the current time
        // formatted with a SimpleDateFormat, so downloads started at different moments can get
        // different names.
        Aria.download(activity.context)
                .load(String.valueOf(map.get(stringDecrypt("", 78))))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(String.valueOf(map.get(stringDecrypt("", 78))))
                .setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 78) + activity.getString(R.string.app_name) + stringDecrypt("", 78) + new SimpleDateFormat(stringDecrypt("", 78)).format(new Date()) + stringDecrypt("", 78))
                .create();
        Snackbar.make(activity.binding.getRoot(), stringDecrypt("", 78), Snackbar.LENGTH_LONG).setAction(stringDecrypt("", 78), this::openDownloadPage).show();

    }

    /**
     * Closes the dialog and opens BrowserActivity with one value of the item as a string extra; a
     * missing value is passed as "null".
     */
    private void browse(AlertDialog dialog, HashMap<String, Object> map, View v) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity.context, BrowserActivity.class).putExtra(stringDecrypt("", 78), String.valueOf(map.get(stringDecrypt("", 78)))));
    }

    private void openDownloadPage(View v) {
        activity.startActivity(new Intent(activity.context, DownActivity.class));

    }

    /**
     * Closes the dialog, puts one value of the item on the system clipboard, and confirms with a
     * toast.
     */
    private void copyLink(AlertDialog dialog, HashMap<String, Object> map, View v) {
        dialog.dismiss();
        ((ClipboardManager) activity.context.getSystemService(stringDecrypt("", 78))).setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 78), String.valueOf(map.get(stringDecrypt("", 78)))));
        Toast.makeText(activity.context, stringDecrypt("", 78), Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs from the show listener because getButton returns no buttons earlier. These View
     * listeners replace the dialog's automatic dismissal, so each handler calls dismiss itself.
     */
    private void bindDialogButtons(AlertDialog dialog, HashMap<String, Object> map, DialogInterface di) {
        Button positiveBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button neutralBtn = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        positiveBtn.setOnClickListener(v -> browse(dialog, map, v));
        negativeBtn.setOnClickListener(v -> downloadFile(dialog, map, v));
        neutralBtn.setOnClickListener(v -> copyLink(dialog, map, v));
    }

    // Decodes a hex string and undoes its chained XOR
    public static String stringDecrypt(String str, int key) {
        try {
            // The character count is halved, so a trailing odd character is ignored.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // Each pair of characters becomes one byte, from the two characters' positions in
                // the lookup alphabet as its high and low four bits.
                bytes[i] = (byte) ("".indexOf(chars[2 * i]) << 4 | "".indexOf(chars[2 * i + 1]));
            }
            // With key 78, k is 78 ^ 0x1c = 82.
            byte k = (byte) (key ^ 0x1c);
            // The first byte is only XORed with 0xe, because it has no byte before it.
            bytes[0] ^= 0xe;
            for (int i = 1; i < length; i++) {
                // Chains on the already decoded previous byte: the result is bytes[i] ^ decoded[i
                // - 1] ^ k.
                bytes[i] ^= bytes[i - 1] ^ k;
            }
            return new String(bytes, "");

        } catch (Exception e) {
            // Any failure prints the stack trace and returns an empty string instead of throwing.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The buttons are created with null listeners, and the real ones are bound once the dialog is
     * shown. The message shows one value of the tapped item.
     */
    private void showOptions(View v, HashMap<String, Object> map, int position) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity.context)
                .setNeutralButton(stringDecrypt("", 78), null)
                .setNegativeButton(stringDecrypt("", 78), null)
                .setPositiveButton(stringDecrypt("", 78), null)
                .create();
        dialog.setTitle(stringDecrypt("", 78));
        dialog.setMessage(String.valueOf(map.get(stringDecrypt("", 78))));
        dialog.setOnShowListener(di -> bindDialogButtons(dialog, map, di));
        dialog.show();
    }
    // Static entry points under the names the listener classes use.
    static void openBrowser(WallpaperLandscapeRefreshCallback callback, AlertDialog dialog, HashMap map, View v) {
        callback.browse(dialog, map, v);
    }

    static void setupButtons(WallpaperLandscapeRefreshCallback callback, AlertDialog dialog, HashMap map, DialogInterface di) {
        callback.bindDialogButtons(dialog, map, di);
    }

    static void downloadFile(WallpaperLandscapeRefreshCallback callback, AlertDialog dialog, HashMap map, View v) {
        callback.downloadFile(dialog, map, v);
    }

    static void copyLink(WallpaperLandscapeRefreshCallback callback, AlertDialog dialog, HashMap map, View v) {
        callback.copyLink(dialog, map, v);
    }

    /**
     * Opens the same options dialog as the adapter's item listener set in onResponse.
     */
    static void showOptionsDialog(WallpaperLandscapeRefreshCallback callback, View v, HashMap map, int position) {
        callback.showOptions(v, map, position);
    }

    static void openDownloads(WallpaperLandscapeRefreshCallback callback, View v) {
        callback.openDownloadPage(v);
    }
}
