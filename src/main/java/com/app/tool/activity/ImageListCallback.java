/*
 * Fills SgameImageActivity's image list from one response and handles taps on its rows. onResponse
 * clears the activity's shared listmap1, splits names out of the response text, and builds one map
 * per name with an address derived from the request url. It then shows the rows in binding.rv1
 * with SgameImageAdapter. A row tap opens showOptionsDialog, and setupDialogButtons wires its
 * three buttons to listener classes that hold the dialog and the row map. openInBrowser,
 * downloadFile and copyToClipboard each act on that map and dismiss the dialog first.
 * binding.srl's refresh is finished with true or false, so its spinner stops either way.
 */
package com.app.tool.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.BrowserActivity;
import com.app.atlas.DownActivity;
import com.app.atlas.R;
import com.app.xxrjk.base.BaseAdapter;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.SgameImageAdapter;
import com.app.xxrjk.utils.FileUtil;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import com.zhy.http.okhttp.callback.StringCallback;

class ImageListCallback extends StringCallback {
    final SgameImageActivity activity;
    /**
     * The request URL this callback answers; onResponse takes pieces of it to build each row's
     * address.
     */
    final String url;

    public ImageListCallback(SgameImageActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    private void openInBrowser(AlertDialog dialog, HashMap map, View view) {
        dialog.dismiss();
        // Hands the row's value to BrowserActivity as a string extra; String.valueOf turns a
        // missing value into "null" rather than failing.
        activity.startActivity(new Intent(activity.context, BrowserActivity.class).putExtra(stringDecrypt("", 46), String.valueOf(map.get(stringDecrypt("", 46)))));
    }

    private void openDownloads(View view) {
        activity.startActivity(new Intent(activity.context, DownActivity.class));
    }

    private void downloadFile(AlertDialog dialog, HashMap map, View view) {
        dialog.dismiss();
        // Queues an Aria download of the row's address and also stores that address in the extend
        // field. The target path joins the external storage directory, fixed separators, the app
        // name and the current time formatted by SimpleDateFormat. Permission and occupied-path
        // checks are skipped.
        Aria.download(activity.context).load(String.valueOf(map.get(stringDecrypt("", 46)))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(map.get(stringDecrypt("", 46)))).setFilePath(FileUtil.getExternalStorageDir() + (stringDecrypt("", 46)) + activity.getString(R.string.app_name) + (stringDecrypt("", 46)) + new SimpleDateFormat(stringDecrypt("", 46)).format(new Date()) + (stringDecrypt("", 46))).create();
        // Duration 0 is Snackbar.LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(activity.binding.getRoot(), stringDecrypt("", 46), 0);
        snackbar.setAction(stringDecrypt("", 46), new ToolbarClickListener(2, this));
        snackbar.show();
    }

    private void copyToClipboard(AlertDialog dialog, HashMap map, View view) {
        dialog.dismiss();
        ((ClipboardManager) activity.context.getSystemService(stringDecrypt("", 46))).setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 46), String.valueOf(map.get(stringDecrypt("", 46)))));
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity.context, stringDecrypt("", 46), 0).show();
    }

    private void setupDialogButtons(AlertDialog dialog, HashMap map, DialogInterface dialogInterface) {
        // -1, -2 and -3 are the positive, negative and neutral buttons. getButton finds them only
        // once the dialog exists on screen, so this wiring has to happen after show().
        dialog.getButton(-1).setOnClickListener(new DialogClickListener3(this, dialog, map, 1));
        dialog.getButton(-2).setOnClickListener(new DialogButtonClickListener2(this, dialog, map, 1));
        dialog.getButton(-3).setOnClickListener(new DialogViewClickListener(this, dialog, map, 1));
    }

    private void showOptionsDialog(View view, HashMap map, int i) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(activity.context);
        // The listeners are null here. setupDialogButtons later sets each button's View click
        // listener directly, which replaces the dialog's own click handling, so the handlers
        // dismiss the dialog themselves.
        materialAlertDialogBuilder.setNeutralButton(stringDecrypt("", 46), null);
        materialAlertDialogBuilder.setNegativeButton(stringDecrypt("", 46), null);
        materialAlertDialogBuilder.setPositiveButton(stringDecrypt("", 46), null);
        AlertDialog dialog = materialAlertDialogBuilder.create();
        dialog.setTitle(stringDecrypt("", 46));
        dialog.setMessage(String.valueOf(map.get(stringDecrypt("", 46))));
        // The show listener gets this callback, the dialog and the row map, so the buttons can be
        // wired once they exist.
        dialog.setOnShowListener(new DialogShowListener(this, dialog, map, 1));
        dialog.show();
    }

    // Decodes the hex pairs, then undoes the running XOR chain.
    public static String stringDecrypt(String str, int seed) {
        try {
            int length = str.length();
            byte[] bytes = new byte[length / 2];
            for (int i = 0; i < length / 2; i++) {
                int i2 = i * 2;
                bytes[i] = (byte) ("".indexOf(str.charAt(i2)) << 4 | "".indexOf(str.charAt(i2 + 1)));
            }
            byte eNCRYPT_BYTES_SEED = (byte) (seed ^ 0x39);
            bytes[0] = (byte) (bytes[0] ^ 0x69);
            for (int i3 = 1; i3 < length / 2; i3++) {
                bytes[i3] = (byte) (bytes[i3] ^ eNCRYPT_BYTES_SEED ^ bytes[i3 - 1]);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Static entry points for the listener classes.
    public static void callOpenDownloads(ImageListCallback callback, View view) {
        callback.openDownloads(view);
    }

    public static void callOpenInBrowser(ImageListCallback callback, AlertDialog dialog, HashMap map, View view) {
        callback.openInBrowser(dialog, map, view);
    }

    public static void callSetupDialogButtons(ImageListCallback callback, AlertDialog dialog, HashMap map, DialogInterface dialogInterface) {
        callback.setupDialogButtons(dialog, map, dialogInterface);
    }

    public static void callCopyToClipboard(ImageListCallback callback, AlertDialog dialog, HashMap map, View view) {
        callback.copyToClipboard(dialog, map, view);
    }

    public static void callDownloadFile(ImageListCallback callback, AlertDialog dialog, HashMap map, View view) {
        callback.downloadFile(dialog, map, view);
    }

    public static void callShowOptionsDialog(ImageListCallback callback, View view, HashMap map, int i) {
        callback.showOptionsDialog(view, map, i);
    }

    @Override
    public void onError(Call call, Exception exc, int i) {
        // A failed request ends the refresh in its failed state; the list keeps whatever it showed
        // before.
        activity.binding.srl.finishRefresh(false);
    }

    @Override
    public void onResponse(String str, int i) {
        try {
            // The list is shared with the activity and handed to the adapter, so it is cleared in
            // place rather than replaced.
            SgameImageActivity.getListmap1(activity).clear();
            if (activity.binding.rv1.getAdapter() != null) activity.binding.rv1.getAdapter().notifyDataSetChanged(); // the list shown was emptied
            // The names are the text Utils.JieQu returns for the response and two fixed arguments,
            // split on a fixed separator. The array is stored on the activity and sets the loop
            // count below.
            SgameImageActivity.setSkinName(activity, (Utils.JieQu(activity.context, str, stringDecrypt("", 46), stringDecrypt("", 46))).split(stringDecrypt("", 46)));
            for (int i2 = 0; i2 < SgameImageActivity.getSkinName(activity).length; i2++) {
                HashMap<String, Object> hashMap = new HashMap<>();
                // Each address joins fixed pieces with two values Utils.JieQu takes from url and a
                // 1-based position, so the third name gets 3.
                hashMap.put(stringDecrypt("", 46), (stringDecrypt("", 46)) + Utils.JieQu(activity.context, url, stringDecrypt("", 46), stringDecrypt("", 46)) + (stringDecrypt("", 46)) + Utils.JieQu(activity.context, url, stringDecrypt("", 46), stringDecrypt("", 46)) + (stringDecrypt("", 46)) + (i2 + 1) + (stringDecrypt("", 46)));
                hashMap.put(stringDecrypt("", 46), SgameImageActivity.getSkinName(activity)[i2]);
                SgameImageActivity.getListmap1(activity).add(hashMap);
            }
            TransitionManager.beginDelayedTransition(activity.binding.rv1, new AutoTransition());
            BaseAdapter sgameImageAdapter = new SgameImageAdapter(SgameImageActivity.getListmap1(activity));
            sgameImageAdapter.setOnItemClickListener(new AdapterRefreshListener(1, this));
            // Caching one view per row keeps every row built once it has been scrolled past.
            activity.binding.rv1.setItemViewCacheSize(SgameImageActivity.getListmap1(activity).size());
            activity.binding.rv1.setAdapter(sgameImageAdapter);
            activity.binding.srl.finishRefresh(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            // If parsing fails partway, the rows added so far stay in listmap1, and the old
            // adapter stays, already told that the list was emptied.
            activity.binding.srl.finishRefresh(false);
        }
    }
}
