/*
 * Shows a paged list of items fetched as JSON over HTTP, with pull-to-refresh, load-more and a
 * per-item dialog to open, download or copy a link built from an item field. initActivity requests
 * page 1 with a loading dialog, and BingWallpaperResponse installs the adapter over listmap.
 * onRefresh resets pageNumber to 1 and BingWallpaperRefresh replaces both list and adapter.
 * onLoadMore appends the next page to the same listmap the adapter holds, so it needs an adapter
 * already set. Both callback classes build the same item dialog, whose handlers are attached only
 * once the dialog is shown.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.BrowserActivity;
import com.app.atlas.DownActivity;
import com.app.atlas.LoadingServiceProvider;
import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityPictureBingBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.BingWallpaperAdapter;
import com.app.xxrjk.utils.FileUtil;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSyntaxException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PictureBingActivity extends BaseActivity<ActivityPictureBingBinding> {
/**
 * Rows shown by the adapter. The first-page and refresh callbacks assign a new list and wrap it in
 * a new adapter. Load-more appends to this same object, so the adapter sees the new rows without
 * being rebuilt.
 */
private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
/**
 * Holds only the page most recently fetched by load-more. Its size gives the count of rows to
 * report as inserted.
 */
private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
/**
 * 1-based page number placed between the two URL parts. Refresh resets it to 1; load-more raises
 * it before the request and lowers it again on a network error.
 */
private int pageNumber = 1;




/**
 * Sets up the bars and toolbar, prepares the list, fires the page-1 request, then registers the
 * refresh and load-more listeners.
 */
@Override
public void initActivity(Bundle _savedInstanceState) {
    
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.transparentStatusBar();
    immersionBar.titleBar(binding.toolbar);
    // 33 = UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL
    immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
    // Uses the same exact uiMode comparison as the status bar font, so any value other than 33
    // gets dark navigation icons.
    immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
    immersionBar.init();
    
    setSupportActionBar(binding.toolbar);
    binding.ctl.setTitle(stringDecrypt("", 76));
    binding.ctl.setSubtitle(stringDecrypt("", 76));
    
    binding.toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
    
    Utils.setBottomViewPadding(binding.rv, 10);
    // Keeps up to 999 off-screen item views bound instead of returning them to the recycled pool.
    binding.rv.setItemViewCacheSize(999);
    
    // The builder comes from showLoading. Both outcomes of BingWallpaperResponse dismiss
    // Utils.loadDialog, so this request path is what closes that dialog.
    GetBuilder bingwallpaper = LoadingServiceProvider.showLoading(context);
    // With pageNumber 1 the URL is prefix + "1" + suffix.
    bingwallpaper.url(stringDecrypt("", 76) + pageNumber + stringDecrypt("", 76));
    bingwallpaper.build().execute(new BingWallpaperResponse());
    
    binding.srl.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    
    binding.srl.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
}



/**
 * Requests page 1 on a plain GetBuilder without a loading dialog. BingWallpaperRefresh handles the
 * answer and ends the refresh indicator.
 */
private void onRefresh (RefreshLayout _refreshLayout) {
    pageNumber = 1;
    GetBuilder bingwallpaperrefresh = new GetBuilder();
    bingwallpaperrefresh.url(stringDecrypt("", 76) + pageNumber + stringDecrypt("", 76));
    bingwallpaperrefresh.build().execute(new BingWallpaperRefresh());
}


/**
 * Raises the page before building the URL, so the request names the next page. For example, after
 * page 3 is shown, pageNumber becomes 4 and page 4 is asked for.
 */
private void onLoadMore (RefreshLayout _refreshLayout) {
    pageNumber++;
    GetBuilder bingwallpaperloadmore = new GetBuilder();
    bingwallpaperloadmore.url(stringDecrypt("", 76) + pageNumber + stringDecrypt("", 76));
    bingwallpaperloadmore.build().execute(new StringCallback() {
        public static String stringDecrypt(String s, int k) { try { int len = s.length() / 2; char[] chars = s.toCharArray(); byte[] b = new byte[len]; for (int i = 0; i < len; i++) b[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1])); byte key = (byte) (k ^ 0x1c), prev = (byte) (b[0] ^ 0x20); b[0] = prev; for (int i = 1; i < len; i++) { prev = (byte) (prev ^ b[i] ^ key); b[i] = prev; } return new String(b, ""); } catch (Exception e) { e.printStackTrace(); } return ""; }
        @Override
        public void onError(Call call, Exception e, int i) {
            // Passing false ends the load-more indicator as failed.
            binding.srl.finishLoadMore(false);
            // Undoes the increment so the next pull asks for the same page again: 4 fails, the
            // field returns to 3, and the next load-more requests 4.
            pageNumber--;
        }
        @Override
        public void onResponse(String _param1, int i) {
            try {
                // The answer is read in two nested steps: a field of the top-level object is
                // itself an object, and a field of that is the list. Each nested value is
                // re-serialized with toJson and parsed again, so Gson's untyped result becomes the
                // declared map or list type.
                HashMap<String, Object> map = new Gson().fromJson(_param1, new TypeToken<HashMap<String, Object>>(){}.getType());
                HashMap<String, Object> map1 = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 29))), new TypeToken<HashMap<String, Object>>(){}.getType());
                listmap1 = new Gson().fromJson(new Gson().toJson(map1.get(stringDecrypt("", 29))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                // Appends to the list the adapter wraps, so positions of existing rows stay
                // unchanged.
                listmap.addAll(listmap1);
                // The inserted range starts at the old size. With 10 rows shown and a page of 8,
                // listmap grows to 18 and the range is start 10, count 8. If no adapter is set
                // yet, or the page list is null, a NullPointerException is thrown and handled
                // below.
                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                binding.srl.finishLoadMore(true);
            } catch (JsonSyntaxException | NullPointerException e) {
                e.printStackTrace();
                // A malformed answer, a missing key or a missing adapter reports the load-more as
                // failed. pageNumber keeps its raised value here.
                binding.srl.finishLoadMore(false);
            }
        }
    });
}


/**
 * The toolbar navigation click goes through the normal back handling.
 */
void onBackClicked(View view) {
    onBackPressed();
}

/**
 * Reads s as character pairs, turning each pair into one byte from two four-bit lookups. It then
 * chains each byte after the first with the previous result and a key taken from k XOR a constant.
 * Any exception is printed and gives an empty string.
 */
public static String stringDecrypt(String s, int k) { try { int len = s.length() / 2; char[] chars = s.toCharArray(); byte[] b = new byte[len]; for (int i = 0; i < len; i++) b[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1])); byte key = (byte) (k ^ 0x26), prev = (byte) (b[0] ^ 0xe); b[0] = prev; for (int i = 1; i < len; i++) { prev = (byte) (prev ^ b[i] ^ key); b[i] = prev; } return new String(b, ""); } catch (Exception e) { e.printStackTrace(); } return ""; }

/**
 * Handles the page-1 answer requested in initActivity. It builds the first adapter and the
 * per-item action dialog.
 */
private class BingWallpaperResponse extends FirstPageCallback {
    @Override
    public void onError(Call call, Exception e, int i) {
        // The loading dialog is closed even on failure. No adapter is set, so the list stays empty
        // and a later load-more fails until a refresh succeeds.
        Utils.loadDialog.dismiss();
    }
    @SuppressLint("SimpleDateFormat")
    @Override
    public void onResponse(String response, int i) {
        Utils.loadDialog.dismiss();
        try {
            HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
            HashMap<String, Object> map1 = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 82))), new TypeToken<HashMap<String, Object>>(){}.getType());
            listmap = new Gson().fromJson(new Gson().toJson(map1.get(stringDecrypt("", 82))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
            // A JSON answer without the nested list leaves listmap null. This throw sends it to
            // the catch below before any adapter is built.
            Objects.requireNonNull(listmap); // an answer without the list
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            // The adapter holds listmap itself, which is what lets load-more append and then only
            // notify.
            BingWallpaperAdapter bingwallpaper = new BingWallpaperAdapter(listmap);

            // A tap on a row opens the action dialog for that row's map.
            bingwallpaper.setOnItemClickListener((view, item, position) -> showItemMenu(view, item, position));
            binding.rv.setAdapter(bingwallpaper);

        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }
    /**
     * The buttons are created with null listeners, and their real handlers are set in the show
     * listener, because getButton returns the buttons only once the dialog is shown. A listener
     * set directly on a button replaces the dialog's automatic dismiss, so each handler dismisses
     * the dialog itself.
     */
    void showItemMenu(View view, HashMap item, int position) {

        AlertDialog.Builder bubble = new MaterialAlertDialogBuilder(context)
                .setNeutralButton(stringDecrypt("", 82), null)
                .setNegativeButton(stringDecrypt("", 82), null)
                .setPositiveButton(stringDecrypt("", 82), null);
        AlertDialog bottomDialog = bubble.create();
        bottomDialog.setTitle(stringDecrypt("", 82));
        // The message is a prefix plus one field of the item. A missing key concatenates as the
        // text "null".
        bottomDialog.setMessage(stringDecrypt("", 82) + item.get(stringDecrypt("", 82)));
        bottomDialog.setOnShowListener(dialogButtons = di -> {
            
            Button buttonWallpaper = bottomDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button buttonCopy = bottomDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            // Positive runs openInBrowser, negative runs startDownload and neutral runs copyLink.
            Button buttonDownload = bottomDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            
            buttonWallpaper.setOnClickListener(v -> {
                openInBrowser(bottomDialog, item, v);
            });
            
            buttonCopy.setOnClickListener(v -> {
                startDownload(bottomDialog, item, v);
            });
            
            buttonDownload.setOnClickListener(v -> {
                copyLink(bottomDialog, item, v);
            });
        });
        bottomDialog.show();
    }
    
    /**
     * Closes the dialog first, then opens BrowserActivity with one extra whose value is a prefix
     * joined to a field of the item.
     */
    void openInBrowser (final AlertDialog _bottomSheetDialog, final HashMap _item, final View _view) {
        // 取消对话框
        _bottomSheetDialog.dismiss();
        PictureBingActivity.this.startActivity(new Intent(context, BrowserActivity.class).putExtra(stringDecrypt("", 82), stringDecrypt("", 82) + _item.get(stringDecrypt("", 82))));
    }
    
    /**
     * Target of the snackbar action after a download is queued.
     */
    void openDownloads(View v){
        PictureBingActivity.this.startActivity(new Intent(context, DownActivity.class));
    }
    
    /**
     * Queues an Aria download of the prefixed item URL. The same URL text is stored as the extend
     * field. The save path joins the external storage directory, the app name and the current time
     * formatted with a SimpleDateFormat pattern, so the file name depends on when the button is
     * pressed.
     */
    void startDownload(final AlertDialog _bottomSheetDialog, final HashMap _item, final View _view) {
        // 取消对话框
        _bottomSheetDialog.dismiss();
        Aria.download(context)
                .load(stringDecrypt("", 82) + _item.get(stringDecrypt("", 82))) // 设置下载地址
                .ignoreCheckPermissions()// 忽略校验权限
                .ignoreFilePathOccupy()
                .setExtendField(stringDecrypt("", 82) + _item.get(stringDecrypt("", 82)))// 设置扩展字段信息
                .setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 82) + PictureBingActivity.this.getString(R.string.app_name) + stringDecrypt("", 82) + new SimpleDateFormat(stringDecrypt("", 82)).format(new Date()) + stringDecrypt("", 82)) // 设置文件保存的完整路径
                .create(); // 启动下载
        // The long snackbar's action opens the download list screen.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 82), Snackbar.LENGTH_LONG);
        snackbar.setAction(stringDecrypt("", 82), v -> openDownloads(v));
        snackbar.show();
    }
    
    /**
     * Closes the dialog, writes a prefixed item field to the clipboard as plain text with a label,
     * then confirms with a short toast.
     */
    void copyLink(final AlertDialog _bottomSheetDialog, final HashMap _item, final View _view) {
        // 取消对话框
        _bottomSheetDialog.dismiss();
        // The system service name is passed as a decoded string. The cast assumes it yields a
        // ClipboardManager.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(stringDecrypt("", 82));
        clipboardManager.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 82), stringDecrypt("", 82) + _item.get(stringDecrypt("", 82))));
        Toast.makeText(context, stringDecrypt("", 82), Toast.LENGTH_SHORT).show();
    }

    public static String stringDecrypt(String s, int k) { try { int len = s.length() / 2; char[] chars = s.toCharArray(); byte[] b = new byte[len]; for (int i = 0; i < len; i++) b[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1])); byte key = (byte) (k ^ 0x78), prev = (byte) (b[0] ^ 0x5e); b[0] = prev; for (int i = 1; i < len; i++) { prev = (byte) (prev ^ b[i] ^ key); b[i] = prev; } return new String(b, ""); } catch (Exception e) { e.printStackTrace(); } return ""; }
}

/**
 * Handles the pull-to-refresh answer the same way as the first page, but reports the outcome to
 * the refresh layout instead of a loading dialog.
 */
private class BingWallpaperRefresh extends BingRefreshCallback {
    @Override
    public void onError(Call call, Exception e, int i) {
        // On a network error only the indicator stops; listmap and the current adapter stay as
        // they were.
        binding.srl.finishRefresh(false);
    }
    @SuppressLint("SimpleDateFormat")
    @Override
    public void onResponse(String _param2, int i) {
        try {
            HashMap<String, Object> map = new Gson().fromJson(_param2, new TypeToken<HashMap<String, Object>>(){}.getType());
            HashMap<String, Object> map1 = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 25))), new TypeToken<HashMap<String, Object>>(){}.getType());
            // Replaces the shown list. onRefresh already set pageNumber to 1, so the next
            // load-more asks for page 2.
            listmap = new Gson().fromJson(new Gson().toJson(map1.get(stringDecrypt("", 25))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
            Objects.requireNonNull(listmap); // an answer without the list
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BingWallpaperAdapter bingwallpaper = new BingWallpaperAdapter(listmap);

            bingwallpaper.setOnItemClickListener((view, item, position) -> showItemMenu(view, item, position));
            binding.rv.setAdapter(bingwallpaper);
            // Success is reported only after the new adapter is in place.
            binding.srl.finishRefresh(true);

        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
            // A parse failure or missing list keeps the old adapter and list and marks the refresh
            // as failed.
            binding.srl.finishRefresh(false);
        }
    }
    
    
    /**
     * Same steps as the first-page version: close the dialog, then open BrowserActivity with the
     * prefixed item field as an extra.
     */
    void openInBrowser (final AlertDialog _bottomSheetDialog, final HashMap _item, final View _view) {
        // 取消对话框
        _bottomSheetDialog.dismiss();
        PictureBingActivity.this.startActivity(new Intent(context, BrowserActivity.class).putExtra(stringDecrypt("", 25), stringDecrypt("", 25) + _item.get(stringDecrypt("", 25))));
    }
    
    /**
     * Same download request and file path rule as in the first-page callback, followed by the same
     * snackbar.
     */
    void startDownload(final AlertDialog _bottomSheetDialog, final HashMap _item,final View _view) {
        // 取消对话框
        _bottomSheetDialog.dismiss();
        Aria.download(context)
                .load(stringDecrypt("", 25) + _item.get(stringDecrypt("", 25))) // 设置下载地址
                .ignoreCheckPermissions()// 忽略校验权限
                .ignoreFilePathOccupy()
                .setExtendField(stringDecrypt("", 25) + _item.get(stringDecrypt("", 25)))// 设置扩展字段信息
                .setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 25) + PictureBingActivity.this.getString(R.string.app_name) + stringDecrypt("", 25) + new SimpleDateFormat(stringDecrypt("", 25)).format(new Date()) + stringDecrypt("", 25)) // 设置文件保存的完整路径
                .create(); // 启动下载
        Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 25), Snackbar.LENGTH_LONG);
        snackbar.setAction(stringDecrypt("", 25), v -> openDownloads(v));
        snackbar.show();
    }
    
    /**
     * Builds the same three-button dialog, with handlers attached on show for the same reason as
     * in the first-page callback.
     */
    void showItemMenu(View view, HashMap item, int position) {

        AlertDialog.Builder bubble = new MaterialAlertDialogBuilder(context)
                .setNeutralButton(stringDecrypt("", 25), null)
                .setNegativeButton(stringDecrypt("", 25), null)
                .setPositiveButton(stringDecrypt("", 25), null);
        AlertDialog bottomDialog = bubble.create();
        bottomDialog.setTitle(stringDecrypt("", 25));
        bottomDialog.setMessage(stringDecrypt("", 25) + item.get(stringDecrypt("", 25)));
        bottomDialog.setOnShowListener(di -> {
            
            Button buttonWallpaper = bottomDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button buttonCopy = bottomDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            Button buttonDownload = bottomDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            
            buttonWallpaper.setOnClickListener(v -> {
                openInBrowser(bottomDialog, item, v);
            });
            
            buttonCopy.setOnClickListener(v -> {
                startDownload(bottomDialog, item, v);
            });
            
            // The neutral button's clipboard copy is written inline here rather than in a separate
            // method.
            buttonDownload.setOnClickListener(v -> {
                // 取消对话框
                bottomDialog.dismiss();
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(stringDecrypt("", 25));
                clipboardManager.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 25), stringDecrypt("", 25) + item.get(stringDecrypt("", 25))));
                Toast.makeText(context, stringDecrypt("", 25), Toast.LENGTH_SHORT).show();
            });
        });
        bottomDialog.show();
    }
    
    void openDownloads(View v){
        PictureBingActivity.this.startActivity(new Intent(context, DownActivity.class));
    }

    /**
     * Same decoding steps as the other copies, with its own two XOR constants.
     */
    public static String stringDecrypt(String s, int k) { try { int len = s.length() / 2; char[] chars = s.toCharArray(); byte[] b = new byte[len]; for (int i = 0; i < len; i++) b[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1])); byte key = (byte) (k ^ 0x55), prev = (byte) (b[0] ^ 0x4c); b[0] = prev; for (int i = 1; i < len; i++) { prev = (byte) (prev ^ b[i] ^ key); b[i] = prev; } return new String(b, ""); } catch (Exception e) { e.printStackTrace(); } return ""; }
}

/**
 * Static forwarder that calls the instance method on the given activity.
 */
static void onBackClicked(PictureBingActivity activity, View view) {
    activity.onBackClicked(view);
}

/**
 * Static forwarder to the instance refresh handler, which resets the page to 1.
 */
static void onRefresh(PictureBingActivity activity, RefreshLayout refreshLayout) {
    activity.onRefresh(refreshLayout);
}

/**
 * Static forwarder to the instance load-more handler, which raises pageNumber before requesting.
 */
static void onLoadMore(PictureBingActivity activity, RefreshLayout refreshLayout) {
    activity.onLoadMore(refreshLayout);
}

// The first page callback (BingWallpaperResponse) under its other caller-visible name; it is also a BingFirstPageCallback.
abstract static class FirstPageCallback extends BingFirstPageCallback {
    /**
     * Implemented by BingWallpaperResponse, where it closes the dialog and copies the prefixed
     * item field.
     */
    abstract void copyLink(AlertDialog alertDialog, HashMap hashMap, View view);

    // The dialog's copy button: puts the wallpaper URL on the clipboard.
    static void copyLink(FirstPageCallback callback, AlertDialog alertDialog, HashMap hashMap, View view) {
        // Dispatches to whichever subclass the callback is, taking the callback as an explicit
        // argument.
        callback.copyLink(alertDialog, hashMap, view);
    }
}
}
