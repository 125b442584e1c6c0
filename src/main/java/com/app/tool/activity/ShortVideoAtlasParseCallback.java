/*
 * Handles the HTTP response of a short-video parse request. It reads the JSON body with Gson into
 * nested maps and lists and builds one entry per URL from a decoded prefix, the first element of
 * one list and that URL. It appends the entries to the activity's list and shows them in a
 * two-column staggered grid. Tapping an item opens a dialog whose three buttons open the link in
 * BrowserActivity, queue it with Aria for download, or copy it to the clipboard. Every key, label
 * and message comes from stringDecrypt at run time.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.BrowserActivity;
import com.app.atlas.DownActivity;
import com.app.atlas.R;
import com.app.xxrjk.base.BaseAdapter;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.AtlasParseAdapter;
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

class ShortVideoAtlasParseCallback extends StringCallback {

    /**
     * Supplies the context, the view binding and, through ShortVideoTestActivity.getListMap, the
     * list that collects the parsed entries.
     */
    final ShortVideoTestActivity activity;

    public ShortVideoAtlasParseCallback(ShortVideoTestActivity activity) {
        super();
        this.activity = activity;
    }

    private void downloadClick(View v) {
        // Reached from the snackbar's action after a download has been queued.
        activity.startActivity(new Intent(activity.context, DownActivity.class));
    }

    private void ariaDownloadClick(AlertDialog dialog, HashMap<String, Object> _data, View v) {
        // Closes the options dialog first, because its buttons carry their own listeners and the
        // dialog does not close itself.
        dialog.dismiss();
        // Queues a download of the item's URL, stores the same URL in the task's extend field and
        // writes the file under the external storage folder named after the app with a timestamped
        // name; the two ignore calls skip Aria's permission and path-in-use checks, and create()
        // adds the task.
        Aria.download(activity.context)
                .load(String.valueOf(_data.get(stringDecrypt("", 28))))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(String.valueOf(_data.get(stringDecrypt("", 28))))
                .setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 28) + activity.getString(R.string.app_name) + stringDecrypt("", 28) + new SimpleDateFormat(stringDecrypt("", 28)).format(new Date()) + stringDecrypt("", 28))
                .create();
        // The snackbar is anchored to the fab so that it appears above the button; its action
        // opens the download screen.
        Snackbar snackbar = Snackbar.make(activity.binding.getRoot(), stringDecrypt("", 28), Snackbar.LENGTH_LONG);
        snackbar.setAnchorView(activity.binding.fab);
        snackbar.setAction(stringDecrypt("", 28), v1 -> downloadClick(v1));
        snackbar.show();
    }

    private void copyClick(AlertDialog dialog, HashMap<String, Object> _data, View v) {
        dialog.dismiss();
        ClipboardManager cm;
        ClipData clipData;
        cm = (ClipboardManager) activity.context.getSystemService(stringDecrypt("", 28));
        // newPlainText takes a label and then the text, here the item's stored value.
        clipData = ClipData.newPlainText(stringDecrypt("", 28), String.valueOf(_data.get(stringDecrypt("", 28))));
        cm.setPrimaryClip(clipData);
        Toast.makeText(activity.context, stringDecrypt("", 28), Toast.LENGTH_SHORT).show();
    }

    private void browserClick(AlertDialog dialog, HashMap<String, Object> _data, View v) {
        dialog.dismiss();
        // The item's value goes to BrowserActivity as a string extra.
        activity.startActivity(new Intent(activity.context, BrowserActivity.class).putExtra(stringDecrypt("", 28), String.valueOf(_data.get(stringDecrypt("", 28)))));
    }

    private void optionsDialog(View view, HashMap<String, Object> _data, int _position) {
        // The buttons are created with null listeners and get real ones once the dialog is shown;
        // a listener set directly on a button also stops the dialog from closing by itself on a
        // click.
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity.context)
                .setNeutralButton(stringDecrypt("", 28), null)
                .setNegativeButton(stringDecrypt("", 28), null)
                .setPositiveButton(stringDecrypt("", 28), null).create();
        dialog.setTitle(stringDecrypt("", 28));
        dialog.setMessage(String.valueOf(_data.get(stringDecrypt("", 28))));
        // getButton returns null until the dialog has been shown, so the buttons can only be wired
        // up in the show listener.
        dialog.setOnShowListener(dialog1 -> bindButtons(dialog, _data, dialog1));
        dialog.show();
    }

    private void bindButtons(AlertDialog dialog, HashMap<String, Object> _data, DialogInterface dialog2) {
        // Positive opens the browser, negative queues the Aria download, neutral copies the link.
        Button a = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button b = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button c = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

        // 浏览器
        a.setOnClickListener(v -> browserClick(dialog, _data, v));

        // Aria下载
        b.setOnClickListener(v -> ariaDownloadClick(dialog, _data, v));

        // 剪切板
        c.setOnClickListener(v -> copyClick(dialog, _data, v));
    }

    /**
     * Turns each pair of characters into one byte, using their positions in the lookup string as
     * the high and low four bits. It then undoes a chained XOR: the first byte is XORed with 81,
     * and each later byte with the byte decoded before it and with b ^ 81, so every byte depends
     * on all the ones before it.
     */
    public static String stringDecrypt(String a, int b) {
        try {
            // Two characters make one byte; an odd final character is ignored.
            int len = a.length() / 2;
            final char[] chars = a.toCharArray();
            final String hexStr = "";
            final byte[] bytes = new byte[len];
            byte temp;
            for (int i = 0; i < len; i++) {
                final int position = i * 2;
                bytes[i] = (byte) (hexStr.indexOf(chars[position]) << 4 | hexStr.indexOf(chars[position + 1]));
            }
            final byte secret = (byte) (b ^ 81);
            temp = (byte) (bytes[0] ^ 81);

            bytes[0] = temp;
            for (int i = 1; i < bytes.length; i++) {
                temp = (byte) (bytes[i] ^ temp ^ secret);
                bytes[i] = temp;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any failure is printed and the method returns an empty string.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * These public static methods only forward to the private handlers, taking the callback as an
     * explicit argument.
     */
    public static void onDownloadClick(ShortVideoAtlasParseCallback adapter, View v) {
        adapter.downloadClick(v);
    }

    public static void downloadVideo(ShortVideoAtlasParseCallback adapter, AlertDialog dialog, HashMap<String, Object> _data, View v) {
        adapter.ariaDownloadClick(dialog, _data, v);
    }

    public static void copyLink(ShortVideoAtlasParseCallback adapter, AlertDialog dialog, HashMap<String, Object> _data, View v) {
        adapter.copyClick(dialog, _data, v);
    }

    public static void openBrowser(ShortVideoAtlasParseCallback adapter, AlertDialog dialog, HashMap<String, Object> _data, View v) {
        adapter.browserClick(dialog, _data, v);
    }

    public static void showOptionsDialog(ShortVideoAtlasParseCallback adapter, View view, HashMap<String, Object> _data, int _position) {
        adapter.optionsDialog(view, _data, _position);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A failed request closes the loading dialog and shows nothing else.
        Utils.loadDialog.dismiss();
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onResponse(String response, int id) {
        // The loading dialog is closed before parsing so that it also goes away when parsing
        // throws.
        Utils.loadDialog.dismiss();
        try {
            // Json处理
            HashMap<String, Object> result = new Gson().fromJson(response, new ShortVideoResultMapType(this).getType());
            HashMap<String, Object> data = new Gson().fromJson(new Gson().toJson(result.get(stringDecrypt("", 28))), new ShortVideoDataMapType(this).getType());
            ArrayList<String> list = new Gson().fromJson(new Gson().toJson(data.get(stringDecrypt("", 28))), new ShortVideoListType(this).getType());
            ArrayList<String> urls = new Gson().fromJson(new Gson().toJson(data.get(stringDecrypt("", 28))), new ShortVideoUrlsListType(this).getType());

            // 数据处理
            for (String urlList : urls) {
                HashMap<String, Object> data1 = new HashMap<>();
                // Each entry joins the decoded prefix, the first element of list and one URL; if
                // list is empty, get(0) throws and the catch below shows the error toast.
                data1.put(stringDecrypt("", 28), stringDecrypt("", 28) + list.get(0) + urlList);
                // Nothing here clears this list, so entries from an earlier response stay ahead of
                // the new ones.
                ShortVideoTestActivity.getListMap(activity).add(data1);
            }

            // 开启动画
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            // A new adapter over the whole list replaces any earlier one each time a response
            // arrives.
            BaseAdapter<HashMap<String, Object>> adapter = new AtlasParseAdapter(ShortVideoTestActivity.getListMap(activity));
            adapter.setOnItemClickListener((view, itemData, position) -> optionsDialog(view, itemData, position));
            // The view cache is sized to the item count so that every item view stays cached
            // rather than rebound.
            activity.binding.rv.setItemViewCacheSize(ShortVideoTestActivity.getListMap(activity).size());
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // 0 is GAP_HANDLING_NONE, so the layout does not move items to close gaps between
            // columns.
            layoutManager.setGapStrategy(0);
            activity.binding.rv.setLayoutManager(layoutManager);
            activity.binding.rv.setItemAnimator(new DefaultItemAnimator());
            activity.binding.rv.setAdapter(adapter);
        } catch (Exception e) {
            // Malformed JSON, a missing key or an empty list all land here and show the same
            // toast.
            e.printStackTrace();
            Toast.makeText(activity.context, stringDecrypt("", 28), Toast.LENGTH_SHORT).show();
        }
    }
}
