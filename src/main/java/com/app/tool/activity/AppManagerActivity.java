/*
 * Lists installed apps in a two-column staggered grid and runs per-app actions chosen from a
 * single-choice dialog. A background thread fills a user list and a system list, sorts both by app
 * name and posts the first display to the UI thread. Each list has a working field and an Old
 * field holding the full list; search filtering replaces the working field, and toggling restores
 * it from Old. The first menu item's title records which list is on screen, and the toggle, the
 * sort actions and the search code all compare against it. Every item-click listener, whichever
 * list set it, ends in checked.
 */
package com.app.tool.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityAppManagerBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.AppManagerAdapter;
import com.app.xxrjk.tool.utils.appmanager.AppInfo;
import com.app.xxrjk.tool.utils.appmanager.AppUtil;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class AppManagerActivity extends BaseActivity<ActivityAppManagerBinding> {

    /**
     * The adapter on the grid; the toggle, the sorts, the first load and the search code each
     * attach a new one rather than changing this one's data.
     */
    private AppManagerAdapter apkAdapter;
    /**
     * Passed to AppUtil.sortByName and then incremented, so the first selection passes 1, the
     * second 2, and so on.
     */
    private int sortByName = 1;
    /**
     * Same counting for AppUtil.sortByAPKSize, starting at 1.
     */
    private int sortByAPKSize = 1;

    /**
     * The lists the grid shows; search swaps in filtered lists, and the toggle and sort-by-name
     * put back the Old lists.
     */
    private ArrayList<AppInfo> userAppInfos;
    private ArrayList<AppInfo> systemAppInfos;
    /**
     * The full lists from the last load. loadAppLists points them at the same objects as the
     * working fields, so sorting one sorts the other until search assigns a new filtered list to a
     * working field.
     */
    private ArrayList<AppInfo> userAppInfosOld;
    private ArrayList<AppInfo> systemAppInfosOld;

    /**
     * Set in onCreateOptionsMenu; firstMenuItem's title is the flag saying which list is shown.
     */
    private MenuItem firstMenuItem;
    private MenuItem searchItem;
    private SearchView mSearchView;

    /**
     * Shows a dialog of six labelled choices titled with the app name, with index 3 checked at
     * first. Nothing runs until the positive button is pressed, and then the checked index picks
     * one action; the negative button only closes the dialog.
     */
    private void checked(@NonNull AppInfo appInfo, int position) {
        String[] item = {stringDecrypt("", 25), stringDecrypt("", 25), stringDecrypt("", 25), stringDecrypt("", 25)
                , stringDecrypt("", 25), stringDecrypt("", 25)
        };
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 25), (dialog, which) -> {
            // getCheckedItemPosition returns -1 when no row is checked, and that case does
            // nothing.
            int mPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
            if (mPosition != -1) {
                // Index 0 starts the package's launch intent; a package without one gets a toast
                // instead.
                if (mPosition == 0) {
                    if (getPackageManager().getLaunchIntentForPackage(appInfo.getPackageName()) != null) startActivity(getPackageManager().getLaunchIntentForPackage(appInfo.getPackageName()));
                    else Toast.makeText(context, stringDecrypt("", 25), Toast.LENGTH_SHORT).show();
                }
                // Index 1 starts an intent whose action and URI come from stringDecrypt, with the
                // package name appended to the URI.
                if (mPosition == 1) {
                    Uri uri = Uri.parse(stringDecrypt("", 25) + appInfo.getPackageName());
                    startActivity(new Intent(stringDecrypt("", 25), uri));
                }
                // Index 2 starts an intent whose data is a URI made of a fixed scheme and the
                // package name as its scheme-specific part.
                if (mPosition == 2) {
                    String packageName = appInfo.getPackageName();
                    Intent intent = new Intent();
                    intent.setAction(stringDecrypt("", 25));
                    intent.setData(Uri.fromParts(stringDecrypt("", 25), packageName, null));
                    startActivity(intent);
                }
                // Index 3 shows the loading dialog before the copy thread starts; copyApkToStorage
                // dismisses it once the copy ends or throws an IOException.
                if (mPosition == 3) {
                    Utils.LoadingDialog(context);
                    new Thread(new ApkCopyRunnable(appInfo)).start();
                }
                // Index 4 copies the APK into the external cache and offers it through a chooser,
                // all on a new thread so the file copy stays off the UI thread.
                if (mPosition == 4) {
                    new Thread(new Runnable() {
                        // Decodes an obfuscated string constant used by this task.
                        public String stringDecrypt(String str, int key){
                            // Calls to stringDecrypt inside this Runnable resolve to this method,
                            // not the activity's static one, because the innermost declaration
                            // wins. It keeps the same pair-to-byte scheme but uses key XOR 29 and
                            // XORs the first byte with 0x4c.
                            try {
                                int len1 = str.length()/2;
                                char[] str2Char = str.toCharArray();
                                byte[] dat = new byte[len1];
                                for (int i = 0; i < len1; i++) {
                                    dat[i] = (byte) (("".indexOf(str2Char[2 * i]) << 4) | "".indexOf(str2Char[2 * i + 1]));
                                }
                                int xorKey = key ^ 29;
                                dat[0] = (byte) (dat[0] ^ 0x4c);
                                for (int i = 1; i < len1; i++) dat[i] = (byte) (dat[i] ^ dat[i-1] ^ xorKey);
                                return new String(dat, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return "";
                        }

                        @Override
                        public void run() {
                            try {
                                // sourceDir is the path of the installed APK; it is streamed in 1
                                // KB chunks into a file in getExternalCacheDir() named from the
                                // app name and version.
                                File sourceFile = new File(appInfo.getApplicationInfo().sourceDir);
                                BufferedInputStream bis = new BufferedInputStream(new FileInputStream(sourceFile));
                                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(new File(getExternalCacheDir(), appInfo.getAppName() + stringDecrypt("", 83) + appInfo.getVersionName() + stringDecrypt("", 83))));

                                byte[] buffer = new byte[1024];
                                int len;
                                while ((len = bis.read(buffer)) > 0) {
                                    bos.write(buffer, 0, len);
                                }
                                bos.close();
                                bis.close();

                                Uri uri;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    uri = FileProvider.getUriForFile(context, context.getPackageName() + stringDecrypt("", 83), new File(getExternalCacheDir(), appInfo.getAppName() + stringDecrypt("", 83) + appInfo.getVersionName() + stringDecrypt("", 83)));
                                } else {
                                    uri = Uri.fromFile(new File(getExternalCacheDir(), appInfo.getAppName() + stringDecrypt("", 83) + appInfo.getVersionName() + stringDecrypt("", 83)));
                                }

                                Intent share_intent = new Intent(stringDecrypt("", 83));
                                share_intent.putExtra(stringDecrypt("", 83), uri);
                                share_intent.setType(stringDecrypt("", 83));
                                // The chooser is started from a worker thread, hence the new-task
                                // flag; the read grant lets the receiving app open the content
                                // URI.
                                share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(Intent.createChooser(share_intent, stringDecrypt("", 83)));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
                // Index 5 puts the package name on the clipboard as plain text and confirms it
                // with a toast.
                if (mPosition == 5) {
                    String packageName = appInfo.getPackageName();
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(stringDecrypt("", 25));
                    cmb.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 25), packageName));
                    Toast.makeText(context, stringDecrypt("", 25), Toast.LENGTH_SHORT).show();
                }
            }
        }).setNegativeButton(stringDecrypt("", 25), null).setSingleChoiceItems(item, 3, null).create();
        alertDialog.setTitle(appInfo.getAppName());
        alertDialog.show();
    }

    /**
     * Runs on an ApkCopyRunnable thread. It builds a folder path from the external storage root
     * and the app_name string, creates the folder if needed, and copies the APK there under the
     * app's name plus version.
     */
    private void copyApkToStorage(AppInfo info) {
        try {
            String apkPath = Environment.getExternalStorageDirectory().getAbsolutePath() + stringDecrypt("", 25) + getString(R.string.app_name) + stringDecrypt("", 25);
            File dir = new File(apkPath);
            // mkdirs also creates missing parent folders. Its result is not checked, so a folder
            // that can't be made surfaces as an IOException from FileOutputStream, caught below.
            if (!dir.exists()) {
                dir.mkdirs();
            }

            long start = System.currentTimeMillis();
            File sourceFile = new File(info.getApplicationInfo().sourceDir);
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(sourceFile));
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(apkPath + info.getAppName() + stringDecrypt("", 25) + info.getVersionName() + stringDecrypt("", 25)));

            byte[] buffer = new byte[1024];
            int len;
            while ((len = bis.read(buffer)) > 0) {
                bos.write(buffer, 0, len);
            }
            bos.close();
            bis.close();

            long end = System.currentTimeMillis();
            long totalLength = sourceFile.length();

            // Posted to the UI thread because it touches views. The message joins fixed strings,
            // the folder path shortened by Utils.JieQu against the storage root, and the file
            // name. The action's listener is empty, so tapping it only dismisses the bar.
            runOnUiThread(() -> {
                Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 25) + Utils.JieQu(context, apkPath, Environment.getExternalStorageDirectory().getAbsolutePath(), "") + info.getAppName() + stringDecrypt("", 25) + info.getVersionName() + stringDecrypt("", 25), Snackbar.LENGTH_LONG);
                snackbar.setAction(stringDecrypt("", 25), v -> {
                });
                snackbar.show();
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Placed after the try/catch so the loading dialog shown by checked closes whether the
        // copy worked or threw an IOException.
        Utils.loadDialog.dismiss();
    }

    /**
     * Sets up the bars and toolbar, then starts the first load. The loading dialog is shown before
     * the thread starts, so updateAdapterOnUi, posted at the end of the load, has a dialog to
     * dismiss.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {

        // Makes the status bar transparent, pads the toolbar below it, and picks dark or light
        // status and navigation icons from the configuration's uiMode.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.titleBar(binding.toolbar);
        mImmersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        mImmersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        mImmersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 25));
        binding.ctl.setSubtitle(stringDecrypt("", 25));

        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener());

        Utils.setBottomViewPadding(binding.rv, 10);

        // Keeps up to 9999 off-screen item views, so rows scrolled away are kept rather than
        // recycled and rebound.
        binding.rv.setItemViewCacheSize(9999);

        LoadAppsTask loadAppsTask = new LoadAppsTask();
        Utils.LoadingDialog(context);
        new Thread(loadAppsTask).start();

    }

    /**
     * Keeps firstMenuItem for its title flag. The search view starts collapsed to an icon, its
     * width is capped at 180 dp converted by Utils.dp2px, and its text changes go to an
     * AppManagerSearchListener bound to this activity.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_app_manager, menu);
        firstMenuItem = menu.findItem(R.id.showApp);
        searchItem = menu.findItem(R.id.action_search);
        mSearchView = (SearchView) searchItem.getActionView();
        mSearchView.setQueryHint(stringDecrypt("", 25));
        mSearchView.setIconified(true);
        mSearchView.setMaxWidth(Utils.dp2px(context, 180));
        mSearchView.setOnQueryTextListener(new AppManagerSearchListener(this));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each handled item attaches a new adapter with a new click listener and a two-column vertical
     * staggered grid inside an AutoTransition, so the switch animates.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Toggle: the title decides which list to show, the working list is reset to its Old list
        // (dropping any search filter), and the title changes so the next tap switches back.
        if (id == R.id.showApp) {
            if (String.valueOf(item.getTitle()).equals(stringDecrypt("", 25))) {
                systemAppInfos = systemAppInfosOld;
                apkAdapter = new AppManagerAdapter(systemAppInfos);
                apkAdapter.setOnItemClickListener(new SystemAppsClickListener());
                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                binding.rv.setAdapter(apkAdapter);
                item.setTitle(stringDecrypt("", 25));
            } else {
                userAppInfos = userAppInfosOld;
                apkAdapter = new AppManagerAdapter(userAppInfos);
                apkAdapter.setOnItemClickListener(new UserAppsClickListener());
                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                binding.rv.setAdapter(apkAdapter);
                item.setTitle(stringDecrypt("", 25));
            }
        }

        // Sorts through AppUtil with the counter, then shows the list the title names, reset from
        // its Old list. If the title matches neither string, the current adapter stays and only
        // its listener is replaced.
        if (id == R.id.sortByName) {
            AppUtil.sortByName(sortByName, userAppInfos, systemAppInfos);
            sortByName++;
            if (firstMenuItem.getTitle().toString().equals(stringDecrypt("", 25))) {
                userAppInfos = userAppInfosOld;
                apkAdapter = new AppManagerAdapter(userAppInfos);
            } else if (firstMenuItem.getTitle().toString().equals(stringDecrypt("", 25))) {
                systemAppInfos = systemAppInfosOld;
                apkAdapter = new AppManagerAdapter(systemAppInfos);
            }
            apkAdapter.setOnItemClickListener(new NameSortedClickListener());
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            binding.rv.setAdapter(apkAdapter);
        }
        // Like the name sort, but the working lists are passed and shown without restoring from
        // Old, so a search filter already applied stays in effect.
        if (id == R.id.sortByAPKSize) {
            AppUtil.sortByAPKSize(sortByAPKSize, userAppInfos, systemAppInfos);
            sortByAPKSize++;
            if (firstMenuItem.getTitle().toString().equals(stringDecrypt("", 25))) {
                apkAdapter = new AppManagerAdapter(userAppInfos);
            } else if (firstMenuItem.getTitle().toString().equals(stringDecrypt("", 25))) {
                apkAdapter = new AppManagerAdapter(systemAppInfos);
            }
            apkAdapter.setOnItemClickListener(new SizeSortedClickListener());
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            binding.rv.setAdapter(apkAdapter);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Background job for the first load, started from initActivity.
     */
    private class LoadAppsTask implements Runnable {

        @Override
        public void run() {
            loadAppLists();
        }

    }

    /**
     * Posted to the UI thread by loadAppLists because updateAdapterOnUi touches views.
     */
    private class ShowAppsTask implements Runnable {

        @Override
        public void run() {
            updateAdapterOnUi();
        }

    }

    /**
     * Carries the chosen app to copyApkToStorage on a worker thread.
     */
    private class ApkCopyRunnable implements Runnable {
        final AppInfo info;

        ApkCopyRunnable(AppInfo info) {
            this.info = info;
        }

        @Override
        public void run() {
            copyApkToStorage(info);
        }
    }

    private void handleBackClick(View view) {
        onBackPressed();
    }

    private class NavigationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            handleBackClick(v);
        }
    }

    /**
     * Set when the toggle shows the system list. Like each listener class below, it differs only
     * in where it is set, and every one of them ends in checked.
     */
    private class SystemAppsClickListener implements AppManagerAdapter.OnItemClickListener<AppInfo> {
        @Override
        public void onClick(View view, AppInfo info, int position) {
            onSystemAppClick(view, info, position);
        }
    }

    private void onSystemAppClick(View view, AppInfo info, int position) {
        checked(info, position);
    }

    private class NameSortedClickListener implements AppManagerAdapter.OnItemClickListener<AppInfo> {
        @Override
        public void onClick(View view, AppInfo info, int position) {
            onNameSortedAppClick(view, info, position);
        }
    }

    private void onNameSortedAppClick(View view, AppInfo info, int position) {
        checked(info, position);
    }

    private class SizeSortedClickListener implements AppManagerAdapter.OnItemClickListener<AppInfo> {
        @Override
        public void onClick(View view, AppInfo info, int position) {
            onSizeSortedAppClick(view, info, position);
        }
    }

    private void onSizeSortedAppClick(View view, AppInfo info, int position) {
        checked(info, position);
    }

    private class UserAppsClickListener implements AppManagerAdapter.OnItemClickListener<AppInfo> {
        @Override
        public void onClick(View view, AppInfo info, int position) {
            onUserAppClick(view, info, position);
        }
    }

    private void onUserAppClick(View view, AppInfo info, int position) {
        checked(info, position);
    }

    private class LoadedAppsClickListener implements AppManagerAdapter.OnItemClickListener<AppInfo>  {
        @Override
        public void onClick(View view, AppInfo info, int position) {
            onLoadedAppClick(view, info, position);
        }
    }

    private void onLoadedAppClick(View view, AppInfo info, int position) {
        checked(info, position);
    }

    /**
     * Must run on the UI thread. It dismisses the loading dialog and shows userAppInfos as the
     * first view.
     */
    private void updateAdapterOnUi() {
        Utils.loadDialog.dismiss();
        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
        apkAdapter = new AppManagerAdapter(userAppInfos);
        apkAdapter.setOnItemClickListener(new LoadedAppsClickListener());
        binding.rv.setAdapter(apkAdapter);
    }

    /**
     * Runs off the UI thread. It asks AppUtil for two lists using codes 1 and 2 and makes the Old
     * fields the same objects. Both lists are then sorted in place by app name with a Collator for
     * Locale.CHINA, which orders names by that locale's rules rather than raw char codes. Because
     * the pairs share objects, these two sorts cover all four fields. The display update is then
     * posted to the UI thread.
     */
    private void loadAppLists() {
        userAppInfos = AppUtil.getAppInfo(1, context);
        systemAppInfos = AppUtil.getAppInfo(2, context);
        userAppInfosOld = userAppInfos;
        systemAppInfosOld = systemAppInfos;
        Collections.sort(userAppInfosOld, (a, b) -> Collator.getInstance(Locale.CHINA).compare(a.getAppName(), b.getAppName()));
        Collections.sort(systemAppInfos, (a, b) -> Collator.getInstance(Locale.CHINA).compare(a.getAppName(), b.getAppName()));
        runOnUiThread(new ShowAppsTask());
    }

    // Accessors used by SearchQueryListener.
    public static void openItemDialog(AppManagerActivity activity, AppInfo info, int position) {
        // Lets item clicks from the search listener reach the private checked.
        activity.checked(info, position);
    }

    /**
     * Null until the options menu has been created.
     */
    public static MenuItem getFirstMenuItem(AppManagerActivity activity) {
        return activity.firstMenuItem;
    }

    public static ArrayList<AppInfo> getUserAppInfos(AppManagerActivity activity) {
        return activity.userAppInfos;
    }

    /**
     * Replaces only the working list; the Old list stays whole for later restores.
     */
    public static void setUserAppInfos(AppManagerActivity activity, ArrayList<AppInfo> userAppInfos) {
        activity.userAppInfos = userAppInfos;
    }

    public static ArrayList<AppInfo> getUserAppInfosOld(AppManagerActivity activity) {
        return activity.userAppInfosOld;
    }

    public static ArrayList<AppInfo> getSystemAppInfos(AppManagerActivity activity) {
        return activity.systemAppInfos;
    }

    public static void setSystemAppInfos(AppManagerActivity activity, ArrayList<AppInfo> systemAppInfos) {
        activity.systemAppInfos = systemAppInfos;
    }

    public static ArrayList<AppInfo> getSystemAppInfosOld(AppManagerActivity activity) {
        return activity.systemAppInfosOld;
    }

    public static AppManagerAdapter getApkAdapter(AppManagerActivity activity) {
        return activity.apkAdapter;
    }

    public static void setApkAdapter(AppManagerActivity activity, AppManagerAdapter apkAdapter) {
        activity.apkAdapter = apkAdapter;
    }

    // Statics the package's dispatchers call on this screen.
    public static void onAppItemClick(AppManagerActivity activity, View view, AppInfo info, int position) {
        // Each of these wrappers calls the matching private handler, and all of them end in
        // checked.
        activity.onUserAppClick(view, info, position);
    }

    public static void onItemClick(AppManagerActivity activity, View view, AppInfo info, int position) {
        activity.onLoadedAppClick(view, info, position);
    }

    public static void onNameSortedAppClick(AppManagerActivity activity, View view, AppInfo info, int position) {
        activity.onNameSortedAppClick(view, info, position);
    }

    public static void onAppItemAction(AppManagerActivity activity, View view, AppInfo info, int position) {
        activity.onSizeSortedAppClick(view, info, position);
    }

    public static void goBack(AppManagerActivity activity, View view) {
        activity.handleBackClick(view);
    }

    /**
     * Reloads both lists on the calling thread and posts the display update itself, so calling it
     * on the UI thread would run the fetch there.
     */
    public static void refreshData(AppManagerActivity activity) {
        activity.loadAppLists();
    }

    public static void updateAdapterOnUi(AppManagerActivity activity) {
        // Touches views, so call it from the UI thread.
        activity.updateAdapterOnUi();
    }

    // Decodes an obfuscated string constant.
    public static String stringDecrypt(String str, int key){
        // Reads the input as character pairs, each pair giving a high and a low four-bit value
        // from the characters' positions in a lookup string. An odd final character is dropped: 7
        // characters yield 3 bytes. The first byte is XORed with 0x7b and each later byte with the
        // byte before it, already processed, and with key XOR 51, so the order matters. The bytes
        // become a String in the named charset; any exception is printed and an empty string
        // returned.
        try {
            int len1 = str.length()/2;
            char[] str2Char = str.toCharArray();
            byte[] dat = new byte[len1];
            for (int i = 0; i < len1; i++) {
                dat[i] = (byte) (("".indexOf(str2Char[2 * i]) << 4) | "".indexOf(str2Char[2 * i + 1]));
            }
            int xorKey = key ^ 51;
            dat[0] = (byte) (dat[0] ^ 0x7b);
            for (int i = 1; i < len1; i++) dat[i] = (byte) (dat[i] ^ dat[i-1] ^ xorKey);
            return new String(dat, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
