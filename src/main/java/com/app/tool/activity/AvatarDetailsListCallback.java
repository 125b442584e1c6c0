/*
 * Builds AvatarDetailsActivity's list of image rows from a text response and offers actions on
 * each row. onResponse passes the body through Utils.JieQu with two markers, splits the result and
 * adds one single-key map per piece to the activity's list. It then sets the toolbar title and
 * subtitle and shows the list. Tapping a row opens a three-button dialog whose buttons, bound once
 * it is shown, open the link in BrowserActivity, queue it with Aria or copy it to the clipboard.
 * The static methods at the end forward to the private ones for callers outside this class.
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
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.BrowserActivity;
import com.app.atlas.DownActivity;
import com.app.atlas.R;
import com.app.xxrjk.base.BaseAdapter;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.AvatarDetailsAdapter;
import com.app.xxrjk.utils.FileUtil;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import com.zhy.http.okhttp.callback.StringCallback;

class AvatarDetailsListCallback extends StringCallback {

    final AvatarDetailsActivity activity;

    public AvatarDetailsListCallback(AvatarDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Each button handler dismisses the dialog itself, because its own click listener replaces the
     * default handling that would otherwise close it.
     */
    private void copyToClipboard(AlertDialog alertDialog1, HashMap<String, Object> map, View currentView) {
        alertDialog1.dismiss();
        ClipboardManager cm =
                (ClipboardManager) activity.context.getSystemService(stringDecrypt("", 44));
        ClipData clipData = ClipData.newPlainText(
                stringDecrypt("", 44),
                String.valueOf(map.get(stringDecrypt("", 44))));
        cm.setPrimaryClip(clipData);
        Toast.makeText(activity.context, stringDecrypt("", 44), Toast.LENGTH_SHORT)
                .show();
    }

    private void downloadFile(AlertDialog alertDialog1, HashMap<String, Object> map, View currentView) {
        alertDialog1.dismiss();
        // Queues the row's URL as an Aria download, skipping Aria's permission check and its check
        // that the target path is already taken. The file path joins the storage folder, the app
        // name and the current time formatted with a hidden pattern, so each tap gets a name from
        // its moment.
        Aria.download(activity.context)
                .load(String.valueOf(map.get(stringDecrypt("", 44))))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(String.valueOf(map.get(stringDecrypt("", 44))))
                .setFilePath(
                        FileUtil.getExternalStorageDir()
                                + stringDecrypt("", 44)
                                + activity.getString(R.string.app_name)
                                + stringDecrypt("", 44)
                                + new SimpleDateFormat(stringDecrypt("", 44)).format(new Date())
                                + stringDecrypt("", 44))
                .create();
        // Duration 0 is Snackbar.LENGTH_LONG; its action opens the downloads page.
        Snackbar snackbar = Snackbar.make(
                        activity.binding.getRoot(),
                        stringDecrypt("", 44),
                        0);
        snackbar.setAction(
                        stringDecrypt("", 44),
                        view -> openDownloads(view));
        snackbar.show();
    }

    private void openDownloads(View currentView) {
        activity.startActivity(new Intent(activity.context, DownActivity.class));
    }

    private void openBrowser(AlertDialog alertDialog1, HashMap<String, Object> map, View currentView) {
        alertDialog1.dismiss();
        activity.startActivity(
                new Intent(activity.context, BrowserActivity.class)
                        .putExtra(
                                stringDecrypt("", 44),
                                String.valueOf(map.get(stringDecrypt("", 44)))));
    }

    private void onDialogShow(
            AlertDialog alertDialog1, HashMap<String, Object> map, DialogInterface dialogShow) {
        // getButton gives the buttons only once the dialog has been shown, so this runs from the
        // show listener; the listeners set here replace the null ones given to the builder.
        Button positiveButton = alertDialog1.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = alertDialog1.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button neutralButton = alertDialog1.getButton(AlertDialog.BUTTON_NEUTRAL);
        positiveButton.setOnClickListener(
                view -> openBrowser(alertDialog1, map, view));
        negativeButton.setOnClickListener(view -> downloadFile(alertDialog1, map, view));
        neutralButton.setOnClickListener(view -> copyToClipboard(alertDialog1, map, view));
    }

    /**
     * A fresh dialog is built per tap with three placeholder buttons; title and message are set on
     * the created dialog, the message being one value of the tapped row.
     */
    private void showOptionsDialog(View view, HashMap<String, Object> map, int position) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder =
                new MaterialAlertDialogBuilder(activity.context)
                        .setNeutralButton(
                                stringDecrypt("", 44), null)
                        .setNegativeButton(
                                stringDecrypt("", 44), null)
                        .setPositiveButton(
                                stringDecrypt("", 44), null);
        AlertDialog alertDialog = materialAlertDialogBuilder.create();
        alertDialog.setTitle(stringDecrypt("", 44));
        alertDialog.setMessage(
                String.valueOf(map.get(stringDecrypt("", 44))));
        alertDialog.setOnShowListener(
                dialogInterface -> onDialogShow(alertDialog, map, dialogInterface));
        alertDialog.show();
    }

    /**
     * Decodes an obfuscated string literal.
     */
    public static String stringDecrypt(final String string, final int index) {
        try {
            byte data[] = new byte[string.length() / 2];
            char tmp[] = string.toCharArray();
            for (int i = 0; i < data.length; i++) {
                data[i] =
                        (byte)
                                ("".indexOf(
                                        tmp[2 * i]) << 4
                                        | ""
                                        .indexOf(tmp[2 * i + 1]));
            }
            // Same chaining as in AvatarCategoryCallback with other constants: the first byte is
            // XORed with 0x25, and each later one with the already decoded byte before it and with
            // index ^ 0x21, which is 13 for index 44.
            final byte group[] = new byte[] {(byte) (index ^ 0x21)};
            data[0] ^= (byte) 0x25;
            for (int i = 1; i < data.length; i++) {
                data[i] ^= data[i - 1] ^ group[0];
            }
            return new String(data, "");
        } catch (Exception ignored) {
            // Any failure prints its stack trace and yields an empty string.
            ignored.printStackTrace();
            return "";
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On failure only the loading dialog goes; the list and views stay as they were.
        Utils.loadDialog.dismiss();
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onResponse(String responseString, int currentCount) {
        Utils.loadDialog.dismiss();
        Utils.CopyDialog(activity.context, "", responseString);
        try {
            // The text Utils.JieQu returns is split by a third string and each piece becomes one
            // row; an empty result still gives one piece, since splitting an empty string returns
            // a one-element array.
            AvatarDetailsActivity.setList(activity, (new ArrayList<>(
                    Arrays.asList(Utils.JieQu(activity.context, responseString,
                            stringDecrypt("", 44),
                            stringDecrypt("", 44)).split(
                            stringDecrypt("", 44))))));
            for (int Counter = 0; Counter < AvatarDetailsActivity.getList(activity).size(); Counter++) {
                // A new map per piece keeps rows distinct; reusing one map would make every row
                // show the last value. Rows are appended to the activity's existing list, which
                // this method does not clear, so a second response adds to the first.
                AvatarDetailsActivity.setMap(activity, (new HashMap<>()));
                // Each row holds a fixed prefix joined to the text JieQu returns for its piece and
                // two markers.
                AvatarDetailsActivity.getMap(activity).put(
                        stringDecrypt("", 44),
                        stringDecrypt("", 44).concat(Utils.JieQu(activity.context, AvatarDetailsActivity.getList(activity).get(Counter),
                                stringDecrypt("", 44),
                                stringDecrypt("", 44))));
                AvatarDetailsActivity.getListmap(activity).add(AvatarDetailsActivity.getMap(activity));
            }
            BaseAdapter<HashMap<String, Object>> adapter = new AvatarDetailsAdapter(AvatarDetailsActivity.getListmap(activity));
            adapter.setOnItemClickListener((view, map, position) -> showOptionsDialog(view, map, position));
            // The delayed transition is begun before the title, subtitle and adapter change, so
            // all three animate together.
            TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
            activity.binding.ctl.setSubtitle(
                    Utils.JieQu(activity.context, responseString,
                            stringDecrypt("", 44),
                            stringDecrypt("", 44)));
            activity.binding.ctl.setTitle(
                    Utils.JieQu(activity.context, responseString,
                            stringDecrypt("", 44),
                            stringDecrypt("", 44)));
            activity.binding.rv.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // Static entry points under the names the listener classes use.
    static void copyToClipboard(AvatarDetailsListCallback callback, AlertDialog alertDialog1, HashMap map, View currentView) {
        callback.copyToClipboard(alertDialog1, map, currentView);
    }

    static void downloadFile(AvatarDetailsListCallback callback, AlertDialog alertDialog1, HashMap map, View currentView) {
        callback.downloadFile(alertDialog1, map, currentView);
    }

    static void openDownloads(AvatarDetailsListCallback callback, View currentView) {
        callback.openDownloads(currentView);
    }

    static void openBrowser(AvatarDetailsListCallback callback, AlertDialog alertDialog1, HashMap map, View currentView) {
        callback.openBrowser(alertDialog1, map, currentView);
    }

    static void onDialogShow(AvatarDetailsListCallback callback, AlertDialog alertDialog1, HashMap map, DialogInterface dialogShow) {
        callback.onDialogShow(alertDialog1, map, dialogShow);
    }

    static void showOptionsDialog(AvatarDetailsListCallback callback, View view, HashMap map, int position) {
        // Each forwarder takes a raw HashMap, which passes to the typed private method as an
        // unchecked conversion.
        callback.showOptionsDialog(view, map, position);
    }
}
