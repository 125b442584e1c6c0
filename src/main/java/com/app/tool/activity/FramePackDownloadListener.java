/*
 * Download listener for AvatarMakeActivity's frame pack. progress fills the save dialog's bar. A
 * completed download closes the dialog and then, on a new thread, unzips the saved archive into
 * the app's folder, writes a file there and lists the folder by modification time. An empty folder
 * starts another download; otherwise one map per file goes into the activity's list, shown through
 * a fresh AvatarMakeAdapter on the UI thread. The other callbacks do nothing. showPreviewImage is
 * the static form dispatchers call to show a tapped item in image2.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.DialogSaveFileBinding;
import com.app.xxrjk.tool.adapter.AvatarMakeAdapter;
import com.app.xxrjk.tool.utils.ZipUtils;
import com.app.xxrjk.utils.FileUtil;
import com.liulishuo.okdownload.core.listener.DownloadListener1;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.DownloadTask;

class FramePackDownloadListener extends DownloadListener1 {
    final AvatarMakeActivity activity;
    /**
     * The dialog's button and progress bar report progress, and its text field gives the file name
     * used to find the downloaded archive.
     */
    final DialogSaveFileBinding dialogSaveFileBinding;
    final AlertDialog dialog;
    /**
     * Relative to the external storage directory; the file name from the dialog's text field is
     * appended to it.
     */
    final String path;
    final Context context;
    /**
     * Kept so the same URL can be downloaded again when the unzipped folder turns out empty.
     */
    final String url;

    public FramePackDownloadListener(AvatarMakeActivity activity, DialogSaveFileBinding dialogSaveFileBinding, AlertDialog dialog, String path, Context context, String url) {
        super();
        this.activity = activity;

        this.dialogSaveFileBinding = dialogSaveFileBinding;
        this.dialog = dialog;
        this.path = path;
        this.context = context;
        this.url = url;
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the given number.
    public static String stringDecrypt(String encrypted, int key) {
        try {
            int length = encrypted.length() / 2;
            char[] charArray = encrypted.toCharArray();
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                // Two characters form one byte: the first character's table index becomes the high
                // four bits and the second's the low four.
                bArr[i] = (byte) (("".indexOf(charArray[i2]) << 4) | "".indexOf(charArray[i2 + 1]));
            }
            byte b = (byte) (key ^ 90);
            bArr[0] = (byte) (67 ^ bArr[0]);
            for (int i3 = 1; i3 < length; i3++) {
                // bArr[i3 - 1] has already been overwritten, so each byte is unmasked with the
                // previous decoded byte and the key.
                bArr[i3] = (byte) ((bArr[i3] ^ bArr[i3 - 1]) ^ b);
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void showPreviewImage(FramePackDownloadListener listener, View view, HashMap hashMap, int i) {
        // String.valueOf turns a missing path entry into the text "null" rather than throwing
        // here.
        listener.activity.binding.image2.setImageBitmap(FileUtil.decodeSampleBitmapFromPath(String.valueOf(hashMap.get(stringDecrypt("", 44))), 1024, 1024));
    }

    @Override
    public void connected(@NonNull DownloadTask task, int i, long j, long j2) {
    }

    @Override
    public void progress(@NonNull DownloadTask task, long j, long j2) {
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25.
        long j3 = (j * 100) / j2;
        this.dialogSaveFileBinding.button2.setText(stringDecrypt("", 44));
        // The bar leaves indeterminate mode once real byte counts arrive.
        this.dialogSaveFileBinding.jdt.setIndeterminate(false);
        this.dialogSaveFileBinding.jdt.setProgress((int) j3);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception exc, @NonNull Listener1Assist.Listener1Model model) {
        // Only a completed download goes on; any other end cause leaves the dialog and list as
        // they are.
        if (cause == EndCause.COMPLETED) {
            this.dialogSaveFileBinding.jdt.setVisibility(View.GONE);
            this.dialog.dismiss();
            // Unzipping and file I/O run off the UI thread; the list update returns through
            // runOnUiThread.
            new Thread(() -> {
                try {
                    String sb = FileUtil.getExternalStorageDir().concat(path) +
                            dialogSaveFileBinding.textInputEditText.getText();
                    ZipUtils.UnZipFolder(sb, FileUtil.getExternalStorageDir() +
                            stringDecrypt("", 44) +
                            activity.getString(R.string.app_name) +
                            stringDecrypt("", 44));
                    FileUtil.writeFile(FileUtil.getExternalStorageDir() +
                            stringDecrypt("", 44) +
                            activity.getString(R.string.app_name) +
                            stringDecrypt("", 44), "");


                    List<File> newlist = AvatarMakeActivity.listFileSortByModifyTime(FileUtil.getExternalStorageDir() +
                            stringDecrypt("", 44) +
                            activity.getString(R.string.app_name) +
                            stringDecrypt("", 44));
                    // When the folder is still empty after unzipping, a download of the stored URL
                    // into that folder starts instead of a list being shown.
                    if (newlist.size() == 0) {
                        activity.Download(context, stringDecrypt("", 44), stringDecrypt("", 44), url, FileUtil.getExternalStorageDir() +
                                stringDecrypt("", 44) +
                                activity.getString(R.string.app_name) +
                                stringDecrypt("", 44), stringDecrypt("", 44));
                    } else {
                        for (File localFileBean : newlist) {
                            // Each file gets a new map, so list entries do not share one map that
                            // would end up holding only the last path.
                            AvatarMakeActivity.setMap(activity, new HashMap<>());
                            AvatarMakeActivity.getMap(activity).put(stringDecrypt("", 44), localFileBean.toString());
                            // Entries are appended to the activity's list without clearing it
                            // first.
                            AvatarMakeActivity.getListmap(activity).add(AvatarMakeActivity.getMap(activity));
                        }
                        activity.runOnUiThread(() -> {
                            TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
                            BaseAdapter dataBaseAdapter = new AvatarMakeAdapter(AvatarMakeActivity.getListmap(activity));
                            // Item taps go through a dispatcher built with case 0 and this
                            // listener.
                            dataBaseAdapter.setOnItemClickListener(new ErrorItemInsetsListener(0, this));
                            activity.binding.rv.setAdapter(dataBaseAdapter);
                            Objects.requireNonNull(activity.binding.rv.getAdapter()).notifyDataSetChanged();
                        });
                    }
                } catch (Exception e) {
                    // Any failure is only printed; the dialog is already dismissed, so nothing
                    // appears on screen.
                    e.printStackTrace();
                }
            }).start();
        }
    }

    @Override
    public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
    }

    @Override
    public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
    }
}
