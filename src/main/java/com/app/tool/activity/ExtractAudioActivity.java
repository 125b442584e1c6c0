/*
 * Builds a screen for extracting the audio track from a user-chosen file into a folder named after
 * the app on external storage. A system content picker returns a Uri, which is turned into a file
 * path and shown in a card. That path stays in the path text view, which is the only input the
 * extract step reads. Extraction runs on a worker thread, then the output is media-scanned and
 * reported in a snackbar. The public static methods at the end forward to the private ones, so
 * code outside the class can reach them.
 */
package com.app.tool.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.TransitionManager;
import androidx.transition.AutoTransition;

import com.app.music.adapter.NavigationClickListener;
import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityExtractAudioBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.utils.VideoProcessorUtils;
import com.app.xxrjk.utils.FileUtil;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExtractAudioActivity extends BaseActivity<ActivityExtractAudioBinding> {

    // Decodes a hex string whose bytes are XOR-chained with the given key
    public static String stringDecrypt(String st, int xorKey) { try { int toRetLen = st.length() / 2; byte[] toRet = new byte[toRetLen]; String bytes = ""; char[] stArray = st.toCharArray(); for (int i = 0; i < toRetLen; i++) { toRet[i] = (byte) (((bytes.indexOf(stArray[i * 2]) << 4) | bytes.indexOf(stArray[(i * 2) + 1]))); } byte xor = (byte) (xorKey ^ 69); byte last = (byte) (toRet[0] ^ 64); toRet[0] = last; for (int i = 1; i < toRetLen; i++) { last = (byte) (last ^ toRet[i] ^ xor); toRet[i] = last; }
            return new String(toRet, ""); } catch (Exception e) { e.printStackTrace(); }
        return ""; }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        // Dark status-bar text and dark navigation icons are chosen whenever the raw configuration
        // uiMode is anything other than exactly 33.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.titleBar(binding.toolbar);
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle(stringDecrypt("", 10));
        binding.ctl.setSubtitle(stringDecrypt("", 10));
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(9, this));

        Utils.setBottomViewPadding(binding.linear, 10);

        // registerForActivityResult has to run during setup, before the activity is started, which
        // is why the launcher is created here rather than on click.
        ActivityResultLauncher<String> pickAudioActivityLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.GetContent(),
                        new ItemClickResultListener(2, this)
                );
        // This listener is handed the launcher, not the activity, so it can start the picker
        // without holding a reference to the screen.
        binding.button1.setOnClickListener(new ClickRouterB(4, pickAudioActivityLauncher));
        binding.button2.setOnClickListener(new ToolItemClickListener(3, this));
    }

    private void backPressed(View v) {
        onBackPressed();
    }

    private void showSnack(String msg) {
        Snackbar snackbar =
                Snackbar.make(binding.getRoot(), stringDecrypt("", 10) +
                                getString(R.string.app_name) + stringDecrypt("", 10) + msg,
                        Snackbar.LENGTH_LONG);
        snackbar.setAction(stringDecrypt("", 10), v ->  {});
        snackbar.show();
    }

    /**
     * For GetContent the launch argument is the MIME filter the picker applies; the View argument
     * is not used.
     */
    private static void pickAudio(ActivityResultLauncher scl, View v) {
        scl.launch(stringDecrypt("", 10));
    }

    /**
     * This needs displayPickedAudio to have filled the path text first; if it is empty, a toast is
     * shown and nothing else happens.
     */
    private void extractAudio(View viw) {
        if (TextUtils.isEmpty(binding.path.getText())) {
            Toast.makeText(context, stringDecrypt("", 10), Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog is opened before the worker starts, and every outcome inside the
        // worker (success, false result, IOException) dismisses it.
        Utils.LoadingDialog(context);
        // The timestamp comes from a date pattern and the current time, so the file name changes
        // on each run.
        String timeLong = new SimpleDateFormat(stringDecrypt("", 10)).format(new Date());
        // The output directory string is built the same way here and in three places below, so a
        // change to its layout has to be made in every one of them.
        if (!FileUtil.isExistFile( FileUtil.getExternalStorageDir() + stringDecrypt("", 10) + getString(
                R.string.app_name) + stringDecrypt("", 10))) {
            FileUtil.makeDir( FileUtil.getExternalStorageDir() + stringDecrypt("", 10) + getString(
                    R.string.app_name) + stringDecrypt("", 10));
        }
        String filename = stringDecrypt("", 10) + timeLong + stringDecrypt("", 10);
        // splitAudioFile may block for a long time, so it runs off the UI thread, and every UI
        // update from here is posted back with runOnUiThread.
        new Thread(() -> {
            try {

                boolean stat = VideoProcessorUtils.splitAudioFile(
                        binding.path.getText().toString(),
                        FileUtil.getExternalStorageDir() + stringDecrypt("", 10) + getString(
                                R.string.app_name) + stringDecrypt("", 10) + filename);

                // Scanning the new file lets media apps see it; the completion callback may arrive
                // off the main thread, so the snackbar is posted to the UI thread.
                if (stat) {
                    MediaScannerConnection.scanFile(
                            context,
                            new String[] {
                                    FileUtil.getExternalStorageDir() + stringDecrypt("", 10) + getString(
                                            R.string.app_name) + stringDecrypt("", 10) + filename
                            },
                            null,
                            (path, uri) -> {
                                // The broadcast carries the Uri that the scanner returned for the
                                // saved file.
                                Intent mediaScanIntent = new Intent(
                                        stringDecrypt("", 10));
                                mediaScanIntent.setData(uri);
                                context.sendBroadcast(mediaScanIntent);
                                Utils.loadDialog.dismiss();
                                runOnUiThread(() -> showSnack(
                                        filename));
                            });

                } else {
                    // A false return from splitAudioFile gets the same dismiss and failure toast
                    // as the IOException path below.
                    Utils.loadDialog.dismiss();
                    runOnUiThread(() -> Toast.makeText(context, R.string.extract_audio_failed, Toast.LENGTH_SHORT).show());
                } } catch (IOException ignored) {
                ignored.printStackTrace();
                Utils.loadDialog.dismiss();
                runOnUiThread(() -> Toast.makeText(context, R.string.extract_audio_failed, Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    /**
     * GetContent delivers a null Uri when the user cancels, so the card stays hidden and the old
     * path is kept.
     */
    private void displayPickedAudio(Uri uri) {
        if (uri != null) {
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.card.setVisibility(View.VISIBLE);
            binding.path.setText(FileUtil.convertUriToFilePath(context, uri));
        }
    }

    /**
     * Each bridge takes the instance explicitly and calls its private counterpart unchanged.
     */
    public static void startExtract(ExtractAudioActivity activity, View view) { activity.extractAudio(view); };
    public static void showPickedAudio(ExtractAudioActivity activity, Uri uri) { activity.displayPickedAudio(uri); };
    public static void openPicker(ActivityResultLauncher scl, View view) { pickAudio(scl, view); };
    public static void onBackClick(ExtractAudioActivity activity, View view) { activity.backPressed(view); };
    public static void showMessage(ExtractAudioActivity activity, String msg) { activity.showSnack(msg); };
}
