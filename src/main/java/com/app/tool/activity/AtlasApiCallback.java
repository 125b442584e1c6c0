/*
 * Handles the reply to the form POST that AtlasParseActivity.getImages sends, and turns it into a
 * two-column image grid with actions for one image or for all of them. onResponse pulls image
 * addresses out of the response text and appends one map per image to the activity's list, reached
 * through getListmap. It then builds an AtlasParseAdapter over that list and wires the activity's
 * down button to queue every row with Aria. Tapping a row opens a three-button dialog to open,
 * copy or download that one address. Each listener is also stored in a callback field, so
 * PostResultCallback.onDownloadClick can replay the download button of the most recently shown
 * dialog.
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
import com.app.xxrjk.utils.UrlUtil;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Every UI change and every list access goes through this activity reference, so the callback
 * keeps that activity reachable until the request completes.
 */
class AtlasApiCallback extends AtlasParseActivity.PostResultCallback {
    final AtlasParseActivity activity;

    public AtlasApiCallback(AtlasParseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The loading dialog that getImages shows before sending is closed first, on failure as on
        // success.
        Utils.loadDialog.dismiss();
        Toast.makeText(activity.context, stringDecrypt("", 117), Toast.LENGTH_SHORT).show();
        // Hiding the down button stops bulk download from being offered for rows of an earlier
        // reply.
        activity.binding.down.setVisibility(View.GONE);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onResponse(String response, int id) {
        Utils.loadDialog.dismiss();
        // Any exception while parsing or building the grid lands in the catch below, which shows a
        // toast and hides the down button; maps appended before the failure stay in the list.
        try {
            // Only a reply containing the marker string counts as a result; anything else gets a
            // toast and leaves the grid as it was.
            if (response.contains(stringDecrypt("", 117))) {
                String data = Utils.JieQu(activity.context, response, stringDecrypt("", 117), "");
                // Each piece of the split becomes one row: one substring is stripped, another is
                // put in front, and the result goes through UrlUtil.getUrl and is stored under a
                // single key. A split into three pieces therefore appends three one-entry maps.
                String[] datastr = data.split(stringDecrypt("", 117));
                for (String s : datastr) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(stringDecrypt("", 117), UrlUtil.getUrl(stringDecrypt("", 117) + s.replace(stringDecrypt("", 117), "")));
                    AtlasParseActivity.getListmap(activity).add(map);
                }
                // Animates the grid's change when the adapter is replaced below.
                TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
                // The adapter wraps the same list object that getListmap returns, which getImages
                // swapped in before this request.
                BaseAdapter<HashMap<String, Object>> adapter = new AtlasParseAdapter(AtlasParseActivity.getListmap(activity));
                // The dialog is built on each tap. Its buttons get null listeners here and real
                // ones only in the show listener, because getButton returns the buttons only once
                // the dialog is showing. Replacing a button's listener this way also drops the
                // dialog's own close-on-click, so each listener calls dismiss first.
                adapter.setOnItemClickListener(itemClick = (view, item, position) -> {
                    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(activity.context)
                            .setNeutralButton(stringDecrypt("", 117), null)
                            .setNegativeButton(stringDecrypt("", 117), null)
                            .setPositiveButton(stringDecrypt("", 117), null);
                    AlertDialog alertDialog = dialog.create();
                    alertDialog.setTitle(stringDecrypt("", 117));
                    alertDialog.setMessage(String.valueOf(item.get(stringDecrypt("", 117))));
                    alertDialog.setOnShowListener(dialogShow = dialog1 -> {
                        Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        Button button1 = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        Button button2 = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                        // Positive button: opens BrowserActivity with the row's address as an
                        // extra.
                        button.setOnClickListener(browserClick = v -> {
                            alertDialog.dismiss();
                            activity.startActivity(new Intent(activity.context, BrowserActivity.class).putExtra(stringDecrypt("", 117), String.valueOf(item.get(stringDecrypt("", 117)))));
                        });
                        // Neutral button: copies the address to the clipboard as plain text and
                        // confirms with a toast.
                        button2.setOnClickListener(copyClick = v -> {
                            alertDialog.dismiss();
                            ClipboardManager clipboard = (ClipboardManager) activity.context.getSystemService(stringDecrypt("", 117));
                            clipboard.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 117), String.valueOf(item.get(stringDecrypt("", 117)))));
                            Toast.makeText(activity.context, stringDecrypt("", 117), Toast.LENGTH_SHORT).show();
                        });
                        // Negative button: queues this one address with Aria. The target path
                        // joins the external storage directory, the app name and a timestamp
                        // formatted at tap time.
                        button1.setOnClickListener(downloadClick = v -> {
                            alertDialog.dismiss();
                            Aria.download(activity.context).load(String.valueOf(item.get(stringDecrypt("", 117)))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(item.get(stringDecrypt("", 117)) + stringDecrypt("", 117)).setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 117) + activity.getString(R.string.app_name) + stringDecrypt("", 117) + new SimpleDateFormat(stringDecrypt("", 117)).format(new Date()) + stringDecrypt("", 117)).create();
                            // The snackbar's action opens DownActivity.
                            Snackbar snackbar = Snackbar.make(activity.binding.getRoot(), stringDecrypt("", 117), Snackbar.LENGTH_LONG);
                            snackbar.setAction(stringDecrypt("", 117), downloadsAction = actionView -> activity.startActivity(new Intent(activity.context, DownActivity.class)));
                            snackbar.show();
                        });
                    });
                    alertDialog.show();
                });
                // Sizing the view cache to the row count lets every row's view be kept off-screen
                // and reused without rebinding when scrolling back.
                activity.binding.rv.setItemViewCacheSize(AtlasParseActivity.getListmap(activity).size());
                StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                // GAP_HANDLING_NONE stops the layout from moving items between the two columns to
                // fill gaps after scrolling.
                manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                activity.binding.rv.setLayoutManager(manager);
                activity.binding.rv.setItemAnimator(new DefaultItemAnimator());
                activity.binding.rv.setAdapter(adapter);
                // The down button appears only after a successful parse; both error paths hide it
                // again.
                activity.binding.down.setVisibility(View.VISIBLE);
                // Queues every parsed image for download
                activity.binding.down.setOnClickListener(downloadAllClick = v -> {
                    // The list is read at click time. Index i is appended after the timestamp, so
                    // the files from one click get distinct names; three rows give the suffixes 0,
                    // 1 and 2.
                    for (int i = 0; i < AtlasParseActivity.getListmap(activity).size(); i++) {
                        // getListmap returns a raw ArrayList, so each row is cast back to HashMap
                        // before its address is read.
                        Aria.download(activity.context).load(String.valueOf(((HashMap) AtlasParseActivity.getListmap(activity).get(i)).get(stringDecrypt("", 117)))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(((HashMap) AtlasParseActivity.getListmap(activity).get(i)).get(stringDecrypt("", 117)))).setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 117) + activity.getString(R.string.app_name) + stringDecrypt("", 117) + new SimpleDateFormat(stringDecrypt("", 117)).format(new Date()) + i + stringDecrypt("", 117)).create();
                    }
                    Snackbar snackbar = Snackbar.make(activity.binding.getRoot(), stringDecrypt("", 117), Snackbar.LENGTH_LONG);
                    // Anchoring to the fab places the snackbar above it instead of over it.
                    snackbar.setAnchorView(activity.binding.fab);
                    snackbar.setAction(stringDecrypt("", 117), downloadAllAction = actionView -> activity.startActivity(new Intent(activity.context, DownActivity.class)));
                    snackbar.show();
                });
            } else {
                Toast.makeText(activity.context, stringDecrypt("", 117), Toast.LENGTH_SHORT).show();
                activity.binding.down.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.context, stringDecrypt("", 117), Toast.LENGTH_SHORT).show();
            activity.binding.down.setVisibility(View.GONE);
        }
    }

    // Decodes an obfuscated string literal
    public static String stringDecrypt(String encryptstr, int key) {
        // Every two input characters make one byte: the first character's position in the lookup
        // string gives the high four bits and the second's gives the low four. An odd trailing
        // character is ignored.
        try {
            int length = encryptstr.length() / 2;
            char[] arr = encryptstr.toCharArray();
            byte[] rb = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                rb[i] = (byte) (("".indexOf(arr[pos]) << 4) | "".indexOf(arr[pos + 1]));
            }
            // The chaining byte comes from the key argument; for 117 this is 0x75 ^ 0x78 = 0x0D.
            byte k = (byte) (key ^ 0x78);
            // The first byte is unmasked with a fixed value alone. Each later byte is XORed with
            // the already unmasked byte before it and with k, so the loop must run in order from
            // index 1 upward.
            rb[0] ^= 0x08;
            for (int i = 1; i < length; i++) {
                rb[i] ^= rb[i - 1] ^ k;
            }
            return new String(rb, "");
        } catch (Exception e) {
            // Any exception, including an unknown charset name, is printed, and the method falls
            // through to return an empty string.
            e.printStackTrace();
        }
        return "";
    }
}
