package com.app.tool.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.R;
import com.app.movie.activity.DialogClickDispatcher;
import com.app.utility.tool.Utils;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ActivityAvatarMakeBinding;
import com.app.xxrjk.databinding.DialogSaveFileBinding;
import com.app.xxrjk.tool.adapter.AvatarMakeAdapter;
import com.app.xxrjk.utils.FileUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.liulishuo.okdownload.DownloadTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Avatar maker: downloads and unzips a resource pack of frames (FramePackDownloadListener), lists its
 * files, lays a tapped frame (or a picked picture) over a picked avatar, and saves the result.
 */
public class AvatarMakeActivity extends BaseActivity<ActivityAvatarMakeBinding> {
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.avatar_make_title));
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        ActivityResultLauncher<String> avatarLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new AdapterActivityCallback(0, this));
        ActivityResultLauncher<String> frameLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ToolResultCallback(this));
        binding.button1.setOnClickListener(new ActivityClickDispatcher(4, avatarLauncher));
        binding.button2.setOnClickListener(new ActivityClickListener3(0, frameLauncher));
        binding.button3.setOnClickListener(new ClickRouterA(2, this));
        new Thread(() -> loadPack(this)).start();
    }

    /**
     * The folder that FramePackDownloadListener unzips the pack into and lists, and the key it stores each
     * file's path under, are spelled there with its hidden strings; they are read the same way here.
     */
    private static String packFolder(Context context) {
        return FileUtil.getExternalStorageDir() + FramePackDownloadListener.stringDecrypt("", 44) + context.getString(R.string.app_name) + FramePackDownloadListener.stringDecrypt("", 44);
    }

    /** Lists the unzipped pack; when it is empty, offers to download the pack. Runs on a worker thread. */
    private static void loadPack(AvatarMakeActivity activity) {
        String folder = packFolder(activity);
        List<File> files = listFileSortByModifyTime(folder);
        if (files.isEmpty()) {
            String url = activity.getString(R.string.avatar_make_pack_url);
            activity.Download(activity, activity.getString(R.string.avatar_make_pack), URLUtil.guessFileName(url, null, null), url, folder, "/" + activity.getString(R.string.app_name) + "/");
        } else {
            for (File file : files) {
                setMap(activity, new HashMap<>());
                getMap(activity).put(FramePackDownloadListener.stringDecrypt("", 44), file.toString());
                getListmap(activity).add(getMap(activity));
            }
            activity.runOnUiThread(new ActivityRunnable2(activity, 0));
        }
    }

    /** The files under dir (its sub-folders included), newest first. */
    static List<File> listFileSortByModifyTime(String dir) {
        List<File> files = new ArrayList<>();
        addFiles(new File(dir), files);
        Collections.sort(files, new ToolComparator(0));
        return files;
    }

    private static void addFiles(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                addFiles(child, files);
            } else {
                files.add(child);
            }
        }
    }

    static int compareFiles(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }

    static void setMap(AvatarMakeActivity activity, HashMap<String, Object> map) {
        activity.map = map;
    }

    static HashMap<String, Object> getMap(AvatarMakeActivity activity) {
        return activity.map;
    }

    static ArrayList<HashMap<String, Object>> getListmap(AvatarMakeActivity activity) {
        return activity.listmap;
    }

    /** Shows the listed files in the grid. */
    static void refreshView(AvatarMakeActivity activity) {
        TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
        BaseAdapter adapter = new AvatarMakeAdapter(getListmap(activity));
        adapter.setOnItemClickListener(new ItemClickRefreshListener(2, activity));
        activity.binding.rv.setAdapter(adapter);
    }

    /** Lays the tapped file over the avatar. */
    static void onItemClick(AvatarMakeActivity activity, View view, HashMap map, int position) {
        activity.binding.image2.setImageBitmap(FileUtil.decodeSampleBitmapFromPath(String.valueOf(map.get(FramePackDownloadListener.stringDecrypt("", 44))), 1024, 1024));
    }

    /** Picks the avatar. */
    static void launchPicker(ActivityResultLauncher<String> launcher, View view) {
        launcher.launch("image/*");
    }

    /** Picks a picture of one's own to lay over the avatar. */
    static void pickFrameImage(ActivityResultLauncher<String> launcher, View view) {
        launcher.launch("image/*");
    }

    static void onAvatarPicked(AvatarMakeActivity activity, Uri uri) {
        if (uri != null) {
            Glide.with(activity).load(uri).into(activity.binding.image1);
        }
    }

    static void handleImagePicked(AvatarMakeActivity activity, Uri uri) {
        if (uri != null) {
            Glide.with(activity).load(uri).into(activity.binding.image2);
        }
    }

    /** Saves the avatar with what lies over it as a PNG. */
    static void onActionClick(AvatarMakeActivity activity, View view) {
        Bitmap bitmap = Bitmap.createBitmap(activity.binding.frame.getWidth(), activity.binding.frame.getHeight(), Bitmap.Config.ARGB_8888);
        activity.binding.frame.draw(new Canvas(bitmap));
        String path = Utils.SaveImage(activity, bitmap, "/" + activity.getString(R.string.app_name) + "/", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".png");
        if (path != null) {
            MediaScannerConnection.scanFile(activity, new String[]{path}, null, new ScanCompletedListener(activity, path, 0));
        }
    }

    static void onMediaScanned(AvatarMakeActivity activity, String path, String scannedPath, Uri uri) {
        activity.runOnUiThread(() -> Toast.makeText(activity, activity.getString(R.string.picture_saved, path), Toast.LENGTH_SHORT).show());
    }

    /**
     * Asks where to save the pack (file name under the external storage folder path) and downloads
     * it there on the dialog's button; FramePackDownloadListener then unzips it into folder and lists it.
     * Safe to call from a worker thread.
     */
    public void Download(Context context, String title, String fileName, String url, String folder, String path) {
        runOnUiThread(() -> {
            FileUtil.makeDir(folder);
            FileUtil.makeDir(FileUtil.getExternalStorageDir().concat(path));
            DialogSaveFileBinding dialogBinding = DialogSaveFileBinding.inflate(LayoutInflater.from(context));
            dialogBinding.textInputEditText.setText(fileName);
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setTitle(title).setView(dialogBinding.getRoot()).setCancelable(false).create();
            dialogBinding.button1.setOnClickListener(new ToolClickListener3(4, dialog));
            dialogBinding.button2.setOnClickListener(new DialogClickDispatcher(this, dialogBinding, path, url, dialog, context, 1));
            dialog.show();
        });
    }

    static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /** Starts the download of url into the folder path, named as typed, with FramePackDownloadListener listening. */
    public static void confirmSaveFile(AvatarMakeActivity activity, DialogSaveFileBinding binding, String path, String url, AlertDialog dialog, Context context, View view) {
        binding.button2.setEnabled(false);
        binding.jdt.setVisibility(View.VISIBLE);
        binding.jdt.setIndeterminate(true);
        new DownloadTask.Builder(url, new File(FileUtil.getExternalStorageDir().concat(path)))
                .setFilename(String.valueOf(binding.textInputEditText.getText()))
                .build()
                .enqueue(new FramePackDownloadListener(activity, binding, dialog, path, context, url));
    }
}
