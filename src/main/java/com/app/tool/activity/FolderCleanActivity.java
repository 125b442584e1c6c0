/*
 * Walks external storage on a worker thread, deleting directories that are empty when they are
 * listed and logging progress in a list. The listmap field is the same list given to the adapter,
 * and startClean clears it before each walk. The start button is disabled while a walk runs and
 * re-enabled on the UI thread when it ends. Any logging from the walk thread is posted to the UI
 * thread.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.movie.adapter.MovieButtonAdapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityFolderCleanBinding;
import com.app.utility.tool.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class FolderCleanActivity extends
        BaseActivity<ActivityFolderCleanBinding> {

    private MovieButtonAdapter mAdapter;
    /**
     * The adapter is built over this same list, so startClean clears it and passes it back to the
     * adapter to reset the log.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    // Decodes a hex string whose bytes are XOR-chained with the given key
    public static String stringDecrypt(String st, int xorKey) { try { int toRetLen = st.length() / 2; byte[] toRet = new byte[toRetLen]; String bytes = ""; char[] stArray = st.toCharArray(); for (int i = 0; i < toRetLen; i++) { toRet[i] = (byte) (((bytes.indexOf(stArray[i * 2]) << 4) | bytes.indexOf(stArray[(i * 2) + 1]))); } byte xor = (byte) (xorKey ^ 27); byte last = (byte) (toRet[0] ^ 123); toRet[0] = last; for (int i = 1; i < toRetLen; i++) { last = (byte) (last ^ toRet[i] ^ xor); toRet[i] = last; }
            return new String(toRet, ""); } catch (Exception e) { e.printStackTrace(); }
        return ""; }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.titleBar(binding.toolbar);
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle(stringDecrypt("", 56));
        binding.ctl.setSubtitle(stringDecrypt("", 56));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener2(1, this));

        Utils.setBottomViewPadding(binding.linear, 10);


        // Both flags are set together, so items are laid out in reverse order from the end of the
        // list.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setStackFromEnd(true);
        ((LinearLayoutManager) layoutManager).setReverseLayout(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MovieButtonAdapter(listmap);
        binding.recyclerView.setAdapter(mAdapter);
        binding.button1.setOnClickListener(new TranslationClickDispatcher(2, this));
    }

    /**
     * Each log entry is a single-key map, and the whole list is redrawn after each one is added.
     */
    private void appendLog(String s) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(stringDecrypt("", 56), s);
        mAdapter.addData(map);
        mAdapter.notifyDataSetChanged();
    }

    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Turning off the button stops a second walk from starting while one is running; the worker
     * thread turns it back on at the end.
     */
    private void startClean(View v) {
        binding.button1.setEnabled(false);
        listmap.clear();
        mAdapter.setData(listmap);

        new Thread(() -> {
            clean(Environment.getExternalStorageDirectory().toString());
            // The reported count is the adapter's item count when the walk returns, taken on the
            // worker thread.
            logNow(stringDecrypt("", 56) +
                    mAdapter.getData().size() + stringDecrypt("", 56));
            log(stringDecrypt("", 56));
            runOnUiThread(() -> binding.button1.setEnabled(true));
        }).start();
    }

    private void setNowText(String text) {
        binding.now.setText(text);
        binding.now.refreshDrawableState();
    }

    /**
     * If the activity is finishing, the recursion stops at the next call, so leaving the screen
     * ends the walk early. Paths with either of the two excluded suffixes are skipped along with
     * everything under them.
     */
    public void clean(String folderPath) {
        if (isFinishing()) {
            return;
        }
        if (folderPath == null || folderPath.endsWith(stringDecrypt("", 56))
                || folderPath.endsWith(
                stringDecrypt("", 56))) {
            return;
        }
        logNow(stringDecrypt("", 56) + folderPath);
        File folder = new File(folderPath);
        File[] files = folder.listFiles();
        // listFiles returns null for a path it cannot list, which ends this branch quietly.
        if (files == null) {
            return;
        }
        // A directory is removed only if it is empty when it is listed. Example: for a/b with b
        // empty, clean(a) lists [b], recurses, and deletes b, but a is not listed again, so a
        // stays until a later run. The log entry is added whatever delete returns.
        if (files.length == 0) {
            try {
                new File(folderPath).delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            log(stringDecrypt("", 56) + folderPath);
            return;
        }
        // Plain files are left alone; only subdirectories that are both readable and writable are
        // entered.
        for (File file : files) {
            if (file.isDirectory()) {
                if (file.canRead() && file.canWrite()) {
                    clean(file.getAbsolutePath());
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void log(String txt) {
        // Posting to the UI thread lets the walk thread call this safely.
        runOnUiThread(new RunnableDispatcher(1, this, txt));
    }

    private void logNow(String txt) {
        runOnUiThread(new StringActionRunnable(this, txt, 1));
    }

    /**
     * These static bridges call the matching private methods on the given instance.
     */
    public static void onCleanClick(FolderCleanActivity activity, View view) { activity.startClean(view); };
    public static void addLogItem(FolderCleanActivity activity, String s) { activity.appendLog(s); };
    public static void onBackClick(FolderCleanActivity activity, View view) { activity.goBack(view); };
    public static void updateNowText(FolderCleanActivity activity, String text) { activity.setNowText(text); };
}
