/*
 * Runs a keyword search against a remote endpoint and lists the results, 20 rows per page.
 * onSearchClick sends the first GET and parses the JSON reply into a list of maps. It then builds
 * an HlxAppAdapter over that list, and each row's click opens a download-or-copy dialog. loadMore
 * pages through further results by advancing the offset in ye and appending to the same listMap.
 * It depends on keyword and the adapter, which a successful search sets up first. Fixed text comes
 * from stringDecrypt. The anonymous callbacks carry their own copy with different constants, and
 * that copy shadows the activity's method inside them.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.DownActivity;
import com.app.atlas.LoadingServiceProvider;
import com.app.atlas.R;
import com.app.xxrjk.adapter.HlxAppAdapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ActivityAppSearchBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.utils.FileUtil;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.google.gson.Gson;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class AppSearchActivity extends BaseActivity<ActivityAppSearchBinding> {

    /**
     * Rows shown in binding.rv. A new search replaces this list, and loadMore appends to it and
     * reports the inserted range to the adapter.
     */
    private ArrayList<HashMap<String, Object>> listMap = new ArrayList<>(); 
    /**
     * Holds only the most recent page that loadMore parsed, so its size is the count of rows just
     * inserted.
     */
    private ArrayList<HashMap<String, Object>> moreListMap = new ArrayList<>(); 
    /**
     * Set by onSearchClick from the input text and reused unchanged by every later loadMore until
     * the next search.
     */
    private String keyword; 
    /**
     * Paging offset: reset to 0 by each search, raised by 20 per loadMore and lowered by 20 again
     * when that request errors.
     */
    private int ye = 0; 
    

    /**
     * Sets up the status and navigation bars, toolbar titles and insets, then registers the input,
     * load-more and button listeners. The bar icons are dark unless uiMode equals exactly
     * UI_MODE_NIGHT_YES|UI_MODE_TYPE_NORMAL (0x20|0x01 = 0x21), so in night mode with normal type
     * the icons turn light.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void initActivity(Bundle _savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode == (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL) ? false : true);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode == (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL) ? false : true);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 35));
        binding.ctl.setSubtitle(stringDecrypt("", 35));
        binding.toolbar.setNavigationOnClickListener(v -> AppSearchActivity.this.onBackClick(v));
        Utils.setBottomViewPadding(binding.rv, 10);
        ViewUtils.doOnApplyWindowInsets(binding.fab, AppSearchActivity.this::onApplyWindowInsets);
        // A large view cache keeps bound rows in memory; loadMore later sets it to the current row
        // count.
        binding.rv.setItemViewCacheSize(9999);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clears the error shown by an empty search as soon as the user edits the
                    // text.
                    binding.textInputLayout.setErrorEnabled(false);
                    
                }

                @Override
                public void afterTextChanged(Editable s) {
                    
                }
            });
        binding.srl.setOnLoadMoreListener(refreshLayout -> AppSearchActivity.this.loadMore(refreshLayout));
        binding.fab.setOnClickListener(v -> AppSearchActivity.this.onSearchClick(v));
    }


    /**
     * Raises ye before the request, so the URL carries the new offset. For example, after a search
     * ye is 0 and the first loadMore asks for 20. If that fails, onError puts ye back to 0, so the
     * next attempt asks for 20 again.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        ye += 20;
        GetBuilder request = new GetBuilder();
        // This call is outside the callback, so it uses the activity's stringDecrypt, not the
        // nested one below.
        request.url(stringDecrypt("", 35) + ye + stringDecrypt("", 35) + Uri.encode(keyword));
        request.build().execute(new StringCallback() {

                // Decodes a text of hex-like pairs. Each pair is looked up by position in a lookup
                // string and combined into one byte (high nibble, low nibble). The first byte is
                // XORed with a constant, and every later byte with the previous output byte and a
                // key-derived byte. Decoding therefore has to run left to right. Any exception,
                // such as an unknown charset name, is printed and yields an empty string.
                public static String stringDecrypt(String data, int key) {
                    try {
                        byte[] dataArr = new byte[data.length() / 2];
                        char[] charArr = data.toCharArray();
                        for (int i = 0; i < dataArr.length; i++) {
                            dataArr[i] = (byte)((("").indexOf(charArr[i * 2]) << 4) | ("").indexOf(charArr[i * 2 + 1]));
                        }
                        byte b = (byte)(key ^ 0x1d);
                        dataArr[0] = (byte)(dataArr[0] ^ 0x20);
                        for (int j = 1; j < dataArr.length; j++) {
                            // Uses dataArr[j - 1] after it has been decoded, which chains each
                            // byte to all earlier ones.
                            dataArr[j] = (byte)(dataArr[j - 1] ^ dataArr[j] ^ b);
                        }
                        return new String(dataArr, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    binding.srl.finishLoadMore(false);
                    // Undoes the increment from loadMore so the failed page is requested again
                    // next time.
                    ye = ye - 20;
                    
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        // Parses the whole body as a map. It then serialises one field back to
                        // JSON and parses that as a list, which gives the field a typed list of
                        // maps.
                        HashMap<String, Object> jsonList = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
                        moreListMap = new Gson().fromJson(new Gson().toJson(jsonList.get(stringDecrypt("", 5))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                        // Example: with 20 rows shown and 20 new ones, listMap grows to 40 and the
                        // insert is reported as starting at 20 with count 20.
                        listMap.addAll(moreListMap);
                        binding.rv.setItemViewCacheSize(listMap.size());
                        binding.rv.getAdapter().notifyItemRangeInserted(listMap.size() - moreListMap.size(), moreListMap.size());
                        binding.srl.finishLoadMore(true);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                        binding.srl.finishLoadMore(false);
                    }
                    
                }
            });
    }


    /**
     * Shows an error for empty input. Otherwise it stores the keyword and, only when
     * Utils.isVPNConnected returns false, resets ye and starts the first-page request. While a VPN
     * is connected the click does nothing further.
     */
    private void onSearchClick(View v) {
        if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
            keyword = String.valueOf(binding.textInputEditText.getText());
            if (!Utils.isVPNConnected(context)) {
                ye = 0;
                // LoadingServiceProvider.showLoading supplies the request builder; both callbacks
                // below dismiss Utils.loadDialog.
                GetBuilder request = LoadingServiceProvider.showLoading(context);
                request.url(stringDecrypt("", 35) + Uri.encode(keyword));
                request.build().execute(new AppSearchCallbackBase() {

                        // Same decoding steps as the activity's stringDecrypt, but with its own
                        // constants. Inside this callback and its lambdas, unqualified
                        // stringDecrypt calls resolve here.
                        public static String stringDecrypt(String data, int key) {
                            try {
                                byte[] dataArr = new byte[data.length() / 2];
                                char[] charArr = data.toCharArray();
                                for (int i = 0; i < dataArr.length; i++) {
                                    dataArr[i] = (byte)((("").indexOf(charArr[i * 2]) << 4) | ("").indexOf(charArr[i * 2 + 1]));
                                }
                                byte b = (byte)(key ^ 0x5e);
                                dataArr[0] = (byte)(dataArr[0] ^ 0x4a);
                                for (int j = 1; j < dataArr.length; j++) {
                                    dataArr[j] = (byte)(dataArr[j - 1] ^ dataArr[j] ^ b);
                                }
                                return new String(dataArr, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                                return "";
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure the list and adapter stay as they were.
                            Utils.loadDialog.dismiss();
                            
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            try {
                                HashMap<String, Object> jsonList = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
                                listMap = new Gson().fromJson(new Gson().toJson(jsonList.get(stringDecrypt("", 14))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                                // A reply without the list field parses to null. This turns that
                                // into a NullPointerException, caught below, so the old adapter
                                // stays in place.
                                Objects.requireNonNull(listMap); // an answer without the list
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                BaseAdapter<HashMap<String, Object>> myAdapter = new HlxAppAdapter(listMap);
                                // On a row click, one nested field of the row is parsed as a map;
                                // it holds the values used by the download and copy buttons.
                                myAdapter.setOnItemClickListener(itemClick = (view, dataBean, position) -> {
                                        // 点击事件的处理
                                        HashMap<String, Object> map = new Gson().fromJson(new Gson().toJson(dataBean.get(stringDecrypt("", 14))), new TypeToken<HashMap<String, Object>>(){}.getType());
                                        // Both buttons start with null listeners; their real
                                        // handlers are attached once the dialog is shown.
                                        AlertDialog listdialog = new MaterialAlertDialogBuilder(context).setNeutralButton(stringDecrypt("", 14), null).setPositiveButton(stringDecrypt("", 14), null).create();
                                        listdialog.setTitle(String.valueOf(dataBean.get(stringDecrypt("", 14))));
                                        listdialog.setMessage(stringDecrypt("", 14) + map.get(stringDecrypt("", 14)) + stringDecrypt("", 14) +androidx.core.text.HtmlCompat.fromHtml(String.valueOf(dataBean.get(stringDecrypt("", 14))), androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT));
                                        // Dialog buttons exist only after show(), so the handlers
                                        // are set here. They replace the default auto-dismiss,
                                        // which is why each one calls dismiss itself.
                                        listdialog.setOnShowListener(d -> {
                                                View listdialogPositiveButton = listdialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                                View listdialogNeutralButton = listdialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                                                listdialogPositiveButton.setOnClickListener(v1 -> {
                                                        listdialog.dismiss();
                                                        // Queues a download of the map's link value. The
                                                        // file path is the external storage dir, the app
                                                        // name, then two row values passed through
                                                        // fileNamePart, with fixed pieces in between. The
                                                        // extend field stores another row value.
                                                        Aria.download(context).load(String.valueOf(map.get(stringDecrypt("", 14)))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(dataBean.get(stringDecrypt("", 14)))).setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 14) + getString(R.string.app_name) + stringDecrypt("", 14) + fileNamePart(dataBean.get(stringDecrypt("", 14))) + stringDecrypt("", 14) + fileNamePart(dataBean.get(stringDecrypt("", 14))) + stringDecrypt("", 14)).create();
                                                        Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 14), Snackbar.LENGTH_LONG);
                                                        snackbar.setAnchorView(binding.fab);
                                                        // The snackbar action opens DownActivity.
                                                        snackbar.setAction(stringDecrypt("", 14), openDownloads = v2 -> startActivity(new Intent(context, DownActivity.class)));
                                                        snackbar.show();
                                                    });
                                                // Copies the same link value to the clipboard as
                                                // plain text and confirms with a toast.
                                                listdialogNeutralButton.setOnClickListener(copyClick = v1 -> {
                                                        listdialog.dismiss();
                                                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(stringDecrypt("", 14));
                                                        ClipData clip = ClipData.newPlainText(stringDecrypt("", 14), String.valueOf(map.get(stringDecrypt("", 14))));
                                                        clipboard.setPrimaryClip(clip);
                                                        Toast.makeText(context, stringDecrypt("", 14), Toast.LENGTH_SHORT).show();
                                                    });
                                            });
                                        listdialog.show();
                                    });
                                binding.rv.setAdapter(myAdapter);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                            }
                            
                        }
                    });
            }
        } else {
            // The error stays until the TextWatcher clears it on the next edit.
            binding.textInputLayout.setErrorEnabled(true);
            binding.textInputLayout.setError(stringDecrypt("", 35));
        }
    }


    private void onBackClick(View _view) {
        onBackPressed();
    }


    /**
     * Static forwarders that take the activity explicitly and call the matching private method.
     */
    public static void onSearchClick(AppSearchActivity activity, View v) {
        activity.onSearchClick(v);
    }

    public static void onBackClick(AppSearchActivity activity, View v) {
        activity.onBackClick(v);
    }

    public static void loadMore(AppSearchActivity activity, RefreshLayout refreshLayout) {
        activity.loadMore(refreshLayout);
    }

    public static WindowInsetsCompat onApplyWindowInsets(AppSearchActivity activity, View source, WindowInsetsCompat insets, ViewUtils.RelativePadding initialState) {
        return activity.onApplyWindowInsets(source, insets, initialState);
    }

    /**
     * Replaces both slash kinds with underscores, so a row value cannot add directory levels to
     * the download path. For example, "a/b" becomes "a_b", ".." becomes "__" and a null value
     * becomes "null".
     */
    private static String fileNamePart(Object value) {
        String name = String.valueOf(value).replace('/', '_').replace('\\', '_');
        return name.equals(".") || name.equals("..") ? name.replace('.', '_') : name;
    }


    /**
     * Keeps the button 20dp from each edge, plus the bottom system inset. For example, at density
     * 3 with a 48px inset, the bottom margin is 60 + 48 = 108px. The insets are returned
     * unconsumed.
     */
    private WindowInsetsCompat onApplyWindowInsets(View source, WindowInsetsCompat insets, ViewUtils.RelativePadding initialState) {
        final CoordinatorLayout.LayoutParams fabLayoutParams= (CoordinatorLayout.LayoutParams)binding.fab.getLayoutParams();
        fabLayoutParams.setMargins((int)ViewUtils.dpToPx(context, 20), (int)ViewUtils.dpToPx(context, 20), (int)ViewUtils.dpToPx(context, 20), insets.getSystemWindowInsetBottom() + (int)ViewUtils.dpToPx(context, 20));
        return insets;
    }


    /**
     * Used by the activity's own code (titles, request URLs and the empty-input error). It applies
     * the decoding scheme described at the nested copy, with this method's own constants.
     */
    public static String stringDecrypt(String data, int key) {
        try {
            byte[] dataArr = new byte[data.length() / 2];
            char[] charArr = data.toCharArray();
            for (int i = 0; i < dataArr.length; i++) {
                dataArr[i] = (byte)((("").indexOf(charArr[i * 2]) << 4) | ("").indexOf(charArr[i * 2 + 1]));
            }
            byte b = (byte)(key ^ 0x24);
            dataArr[0] = (byte)(dataArr[0] ^ 0x27);
            for (int j = 1; j < dataArr.length; j++) {
                dataArr[j] = (byte)(dataArr[j - 1] ^ dataArr[j] ^ b);
            }
            return new String(dataArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
