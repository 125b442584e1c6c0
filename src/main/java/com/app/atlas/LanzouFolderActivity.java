/*
 * Shows the contents of a shared folder whose page URL arrives as an intent extra. A refresh GETs
 * that page, pulls request parameters and an optional description out of the HTML with
 * Utils.JieQu, and turns embedded subfolder blocks into rows. It then POSTs the parameters to an
 * API and appends the JSON file rows before attaching a new AppListAdapter. Load-more repeats the
 * GET and POST with the page number raised by one and appends rows to the same listmap. The
 * scraped fields come from the refresh, so load-more only works after a refresh has filled them.
 */
package com.app.atlas;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.AutoTransition;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.xxrjk.adapter.AppListAdapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ActivityLanzouFolderBinding;
import com.app.xxrjk.databinding.DialogTextBinding;
import com.app.xxrjk.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import okhttp3.Call;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.GetBuilder;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Tapping a row opens a nested folder in a new instance of this activity, opens a details screen,
 * or hands an intent to the system, depending on the row's values.
 */
public class LanzouFolderActivity extends BaseActivity<ActivityLanzouFolderBinding> {
    /**
     * Form parameters scraped by loadFirstPage and reused unchanged by load-more; only page moves,
     * going up one before each load-more and back down when a request fails.
     */
    private String type,folderId,uid,page,reply,title,key,upload,str,vip;
    /**
     * Parsed top-level JSON object of the latest first-page API response.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows backing the adapter: scraped folder rows first, then first-page file rows, then each
     * load-more page in order; cleared at the start of every refresh.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * File rows from the latest first-page API response only; the whole list is serialized into
     * the details intent.
     */
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Folder rows scraped from the page HTML during the latest refresh.
     */
    private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
    /**
     * Parsed JSON object of the latest load-more response.
     */
    private HashMap<String, Object> map1 = new HashMap<>();
    /**
     * Rows from the latest load-more response, appended to listmap and used for the inserted-range
     * notification.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    @Override
    public void initActivity(Bundle bundle) {
        // navigationBarDarkIcon compares the whole uiMode with 33, which is UI_MODE_NIGHT_YES
        // (0x20) plus UI_MODE_TYPE_NORMAL (0x01), so light icons appear only for night mode on a
        // normal-type UI; any other mode bits give dark icons.
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarColor(R.color.blue)
                .transparentNavigationBar()
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        binding.back.setOnClickListener(this::goBack);
        Utils.CardViewShape(context, binding.cardOne, 18, 18, 0, 0);
        Utils.CardViewShape(context, binding.cardTwo, 24, 24, 24, 24);
        // initData ends with autoRefresh, so the first page loads as soon as the listeners are
        // wired.
        initData();
        // The card shows the description inline, and a tap opens it in a bottom sheet with close
        // and copy buttons.
        binding.contentCard.setOnClickListener(v -> {
            DialogTextBinding binding2 = DialogTextBinding.inflate(LayoutInflater.from(context));
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetEdit);
            bottomSheetDialog.setContentView(binding2.getRoot());
            bottomSheetDialog.setOnShowListener(dialogInterface -> {
                //监听弹窗的拖拽状态
                FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                // requireNonNull makes a missing sheet container fail at once instead of inside
                // BottomSheetBehavior.
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(Objects.requireNonNull(bottomSheet));
                // The sheet starts fully expanded, so slideOffset begins at 1 and the handle
                // starts at its widest.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);  // 直接展开弹窗
                bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View view, int newState) {
                    }

                    @Override
                    public void onSlide(@NonNull View view, float slideOffset) {
                        //根据滑动偏移调整横条宽度
                        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) binding2.line.getLayoutParams();
                        // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded),
                        // so the handle width goes 0 dp, 40 dp, 80 dp; at offset 0.5 it is 60 dp.
                        layoutParams1.width = Utils.dp2px(context,(1f+slideOffset)*40);
                        binding2.line.setLayoutParams(layoutParams1);
                    }
                });
            });
            bottomSheetDialog.show();
            // Window animations are applied after show(), because getWindow() is read only once
            // the dialog is displayed.
            Objects.requireNonNull(bottomSheetDialog.getWindow()).setWindowAnimations(R.style.BottomSheetAnimation);
            Utils.CardViewShape(context, binding2.getRoot(), 24, 24, 0, 0);
            // String.valueOf copies the current text of the inline card, including any spans
            // flattened to plain text.
            binding2.subTitle.setText(String.valueOf(binding.content.getText()));
            binding2.button1.setOnClickListener(v1 -> closeDialog(bottomSheetDialog));
            binding2.button2.setOnClickListener(v1 -> copyText(bottomSheetDialog));
        });
    }
    private void initData() {
        // Pull-to-refresh reloads page one and rebuilds the list from scratch.
        binding.srl.setOnRefreshListener(this::loadFirstPage);
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            try {
                // Raises page before any request, e.g. "2" becomes "3"; a null or non-numeric page
                // throws NumberFormatException here, caught below without a request.
                page = String.valueOf(Integer.parseInt(page) + 1);
                GetBuilder request = new GetBuilder();
                // Fetches the same folder page again instead of reusing the first HTML.
                request.url(getIntent().getStringExtra(stringDecrypt("",103)));
                request.addHeader(stringDecrypt("",103), WebSettings.getDefaultUserAgent(context));
                request.build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        binding.srl.finishLoadMore(false);
                        // Failed fetch moves page back, e.g. "3" to "2", so the next pull asks for
                        // the same page again.
                        page = String.valueOf(Integer.parseInt(page) - 1);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The extracted value is not kept; any exception it throws goes to the
                            // catch below, which also rolls page back.
                            Utils.JieQu(context, response,stringDecrypt("", 42),stringDecrypt("", 42));
                            PostFormBuilder apiRequest = new PostFormBuilder();
                            // API URL is a fixed prefix, a piece cut out of the intent's page URL
                            // and a fixed suffix, the same shape as the refresh request.
                            apiRequest.url(stringDecrypt("", 42) + Utils.JieQu(context, Objects.requireNonNull(getIntent().getStringExtra(stringDecrypt("", 42))), stringDecrypt("", 42), stringDecrypt("", 42)) + stringDecrypt("", 42));
                            apiRequest.addHeader(stringDecrypt("", 42), WebSettings.getDefaultUserAgent(context));
                            // Same eight parameters as the refresh request, differing only in the
                            // raised page value.
                            apiRequest.addParams(stringDecrypt("", 42), type);
                            apiRequest.addParams(stringDecrypt("", 42), folderId);
                            apiRequest.addParams(stringDecrypt("", 42), uid);
                            apiRequest.addParams(stringDecrypt("", 42), page);
                            apiRequest.addParams(stringDecrypt("", 42), reply);
                            apiRequest.addParams(stringDecrypt("", 42), title);
                            apiRequest.addParams(stringDecrypt("", 42), key);
                            apiRequest.addParams(stringDecrypt("", 42), upload);
                            apiRequest.build().execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    binding.srl.finishLoadMore(false);
                                    page = String.valueOf(Integer.parseInt(page) - 1);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    try {
                                        // Gson parses into a generic map, so nested values come
                                        // back as Gson's own map and list types.
                                        map1 = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                        }.getType());
                                        // Serializing the nested value and parsing it again with a
                                        // typed token turns it into ArrayList<HashMap>; a missing
                                        // key becomes JSON null and then a null list, which makes
                                        // addAll throw a NullPointerException caught below.
                                        listmap1 = new Gson().fromJson(new Gson().toJson(map1.get(stringDecrypt("", 44))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                        }.getType());
                                        // The slide-from-bottom transition must start before the
                                        // data change so the new rows animate in.
                                        TransitionManager.beginDelayedTransition((ViewGroup) binding.rv, new Slide(Gravity.BOTTOM).setDuration(400));
                                        listmap.addAll(listmap1);
                                        // Insert range starts at the old size: with 10 rows and 5
                                        // new ones, size is 15 and rows 10 to 14 are reported.
                                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                                        binding.srl.finishLoadMore(true);
                                    } catch (JsonSyntaxException | NullPointerException e) {
                                        e.printStackTrace();
                                        binding.srl.finishLoadMore(false);
                                    }
                                }

                                // Inside this callback, calls to stringDecrypt bind to this copy,
                                // which runs the same chain as the outer decoder with its own two
                                // constants.
                                private String stringDecrypt(String cipherText, int key) {
                                    try {
                                        int len = cipherText.length() / 2;
                                        char[] chars = cipherText.toCharArray();
                                        byte[] bytes = new byte[len];
                                        for (int i = 0; i < len; i++) {
                                            bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
                                        }
                                        byte next_byte, prev_byte;
                                        byte k = (byte) (key ^ 0x1e);
                                        prev_byte = bytes[0];
                                        prev_byte = (byte) (prev_byte ^ 0x56);
                                        bytes[0] = prev_byte;
                                        for (int i = 1; i < len; i++) {
                                            byte cur_byte = bytes[i];
                                            next_byte = (byte) (cur_byte ^ prev_byte ^ k);
                                            bytes[i] = next_byte;
                                            prev_byte = next_byte;
                                        }
                                        return new String(bytes,"");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return "";
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            binding.srl.finishLoadMore(false);
                            page = String.valueOf(Integer.parseInt(page) - 1);
                        }
                    }

                    // Each anonymous callback carries its own copy, so the constants used in a
                    // block depend on which callback encloses it.
                    private String stringDecrypt(String cipherText, int key) {
                        try {
                            int len = cipherText.length() / 2;
                            char[] chars = cipherText.toCharArray();
                            byte[] bytes = new byte[len];
                            for (int i = 0; i < len; i++) {
                                bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
                            }
                            byte next_byte, prev_byte;
                            byte k = (byte) (key ^ 0x69);
                            prev_byte = bytes[0];
                            prev_byte = (byte) (prev_byte ^ 0x20);
                            bytes[0] = prev_byte;
                            for (int i = 1; i < len; i++) {
                                byte cur_byte = bytes[i];
                                next_byte = (byte) (cur_byte ^ prev_byte ^ k);
                                bytes[i] = next_byte;
                                prev_byte = next_byte;
                            }
                            return new String(bytes,"");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return "";
                    }
                });

            } catch (NumberFormatException e) {
                e.printStackTrace();
                binding.srl.finishLoadMore(false);
            }
        });
        // Triggers the refresh listener and so runs loadFirstPage once on open.
        binding.srl.autoRefresh();
    }
    /**
     * Rebuilds the whole list: clears state, scrapes the HTML, then runs the API request, whose
     * callback sets a new adapter.
     */
    private void loadFirstPage(RefreshLayout refreshLayout) {
        // Clears first, because later steps only append; without this a refresh would duplicate
        // rows.
        listmap.clear();
        // Tells the old adapter its backing list is now empty so it does not draw stale rows
        // before the new adapter arrives.
        if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyDataSetChanged(); // the list shown was emptied
        list.clear();
        folder.clear();
        try {
            GetBuilder request = new GetBuilder();
            request.url(getIntent().getStringExtra(stringDecrypt("", 103)));
            request.addHeader(stringDecrypt("", 103), WebSettings.getDefaultUserAgent(context));
            request.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    binding.srl.finishRefresh(false);
                }
                @Override
                public void onResponse(String response, int id) {
                    try {
                        // Most fields are cut from this smaller segment; page, title and key use
                        // two steps, where a name found in segment plus a suffix becomes the start
                        // marker searched in the whole response.
                        String segment = Utils.JieQu(context, response,stringDecrypt("", 100),stringDecrypt("", 100));
                        type = Utils.JieQu(context, segment,stringDecrypt("", 100),stringDecrypt("", 100)); // 类型
                        folderId = Utils.JieQu(context, segment,stringDecrypt("", 100),stringDecrypt("", 100)); // 文件夹Id
                        uid = Utils.JieQu(context, segment,stringDecrypt("", 100),stringDecrypt("", 100)); // 用户Id
                        page = Utils.JieQu(context, response,Utils.JieQu(context, segment,stringDecrypt("", 100),stringDecrypt("", 100))+stringDecrypt("", 100),stringDecrypt("", 100));//页码
                        reply = Utils.JieQu(context, segment,stringDecrypt("", 100),stringDecrypt("", 100)); // reply
                        title = Utils.JieQu(context, response,Utils.JieQu(context, segment,stringDecrypt("", 100),stringDecrypt("", 100))+stringDecrypt("", 100),stringDecrypt("", 100)); // Title
                        key = Utils.JieQu(context, response,Utils.JieQu(context, segment,stringDecrypt("", 100),stringDecrypt("", 100))+stringDecrypt("", 100),stringDecrypt("", 100));
                        upload = Utils.JieQu(context, segment,stringDecrypt("", 100),stringDecrypt("", 100));
                        // The description card shows only when the page contains its marker;
                        // otherwise it is hidden so text from a previous folder is gone.
                        boolean hasContent = response.contains(stringDecrypt("", 100));
                        if (hasContent) {
                            // AutoTransition on the root animates the card appearing and the
                            // content below shifting.
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition().setDuration(400));
                            binding.contentCard.setVisibility(View.VISIBLE);

                            String content = Utils.JieQu(context, response,stringDecrypt("", 100),stringDecrypt("", 100));
                            binding.content.setText(content);
                        } else {
                            binding.contentCard.setVisibility(View.GONE);
                        }
                        // Folder parsing has its own try, so a failure here still lets the API
                        // request run and list the files.
                        try {
                            boolean isFolder = response.contains(stringDecrypt("", 100));
                            if (isFolder) {
                                // The text after the folder marker is split into one chunk per
                                // subfolder.
                                String[] Answer = Utils.JieQu(context, response,stringDecrypt("", 100),"").split(stringDecrypt("", 100));
                                if (Answer.length != 0) {
                                    for (String s : Answer) {
                                        // A local map shadowing the field, so each chunk gets a
                                        // fresh row.
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put(stringDecrypt("", 100),Utils.JieQu(context, s,stringDecrypt("", 100),stringDecrypt("", 100)));
                                        map.put(stringDecrypt("", 100),Utils.JieQu(context, s,stringDecrypt("", 100),stringDecrypt("", 100)));
                                        map.put(stringDecrypt("", 100),Utils.JieQu(context, s,stringDecrypt("", 100),stringDecrypt("", 100)));
                                        // Every scraped folder row gets the same constant under a
                                        // fourth key, which the click handler can check.
                                        map.put(stringDecrypt("", 100),stringDecrypt("", 100));
                                        //加入数组
                                        folder.add(map);
                                    }
                                    // Added before the API call, so folder rows always come ahead
                                    // of the file rows added in its callback.
                                    listmap.addAll(folder);
                                }
                            }
                        }catch (Exception e){e.printStackTrace();}

                        // The first-page API request, carrying the parameters scraped above.
                        PostFormBuilder apiRequest = new PostFormBuilder();
                        apiRequest.url(stringDecrypt("", 100) + Utils.JieQu(context, Objects.requireNonNull(getIntent().getStringExtra(stringDecrypt("", 100))), stringDecrypt("", 100), stringDecrypt("", 100)) + stringDecrypt("", 100));
                        apiRequest.addHeader(stringDecrypt("", 100), WebSettings.getDefaultUserAgent(context));
                        apiRequest.addParams(stringDecrypt("", 100), type);
                        apiRequest.addParams(stringDecrypt("", 100), folderId);
                        apiRequest.addParams(stringDecrypt("", 100), uid);
                        apiRequest.addParams(stringDecrypt("", 100), page);
                        apiRequest.addParams(stringDecrypt("", 100), reply);
                        apiRequest.addParams(stringDecrypt("", 100), title);
                        apiRequest.addParams(stringDecrypt("", 100), key);
                        apiRequest.addParams(stringDecrypt("", 100), upload);
                        apiRequest.build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                binding.srl.finishRefresh(false);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    // Same Gson round trip as load-more; a missing list key throws
                                    // the NullPointerException caught below.
                                    list = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 103))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());
                                    listmap.addAll(list);
                                    // Success is reported only after the file rows are appended.
                                    binding.srl.finishRefresh(true);
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    e.printStackTrace();
                                    binding.srl.finishRefresh(false);
                                }
                                // A new adapter is built even after a parse failure, so folder
                                // rows still show when the file list fails.
                                BaseAdapter appListAdapter = new AppListAdapter(listmap);
                                // Rows are routed in order: a system intent when one field equals
                                // a constant and another lacks a marker, then a nested folder when
                                // that field holds the marker, else the details screen.
                                appListAdapter.setOnItemClickListener((BaseAdapter.OnItemClickListener<HashMap>) (viewHolder, entityMap, i1) -> {
                                    //递归跳转获取目录内容
                                    if (String.valueOf(entityMap.get(stringDecrypt("", 103))).equals(stringDecrypt("", 103)) && !String.valueOf(entityMap.get(stringDecrypt("", 103))).contains(stringDecrypt("", 103))) {
                                        try {
                                            Intent intent = new Intent();
                                            intent.setAction(stringDecrypt("", 103));
                                            // Any exception from building or starting this intent,
                                            // e.g. no app can handle it, is only printed.
                                            intent.setData(Uri.parse(String.valueOf(entityMap.get(stringDecrypt("", 103)))));
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        if (String.valueOf(entityMap.get(stringDecrypt("", 103))).contains(stringDecrypt("", 103))) {
                                            Intent intent = new Intent(context, LanzouFolderActivity.class);
                                            // A nested folder URL joins a fixed prefix, the piece
                                            // cut out of this activity's URL, a separator and the
                                            // row's value, so the child activity keeps the same
                                            // structure.
                                            intent.putExtra(stringDecrypt("", 103), stringDecrypt("", 103) + Utils.JieQu(context, getIntent().getStringExtra(stringDecrypt("", 103)), stringDecrypt("", 103), stringDecrypt("", 103)) + stringDecrypt("", 103) + entityMap.get(stringDecrypt("", 103)));
                                            // Passes this activity's int extra on, defaulting to
                                            // 0, so it carries through nested folders.
                                            intent.putExtra(stringDecrypt("", 103), getIntent().getIntExtra(stringDecrypt("", 103), 0));
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(context, AppDetailsActivity.class);
                                            intent.putExtra(stringDecrypt("", 103), String.valueOf(entityMap.get(stringDecrypt("", 103))).replace(stringDecrypt("", 103), ""));
                                            intent.putExtra(stringDecrypt("", 103), String.valueOf(entityMap.get(stringDecrypt("", 103))));
                                            intent.putExtra(stringDecrypt("", 103), String.valueOf(entityMap.get(stringDecrypt("", 103))));
                                            intent.putExtra(stringDecrypt("", 103), stringDecrypt("", 103) + entityMap.get(stringDecrypt("", 103)));
                                            // This value is read by position i1 from listmap
                                            // rather than from entityMap.
                                            intent.putExtra(stringDecrypt("", 103), stringDecrypt("", 103) + Utils.JieQu(context, getIntent().getStringExtra(stringDecrypt("", 103)), stringDecrypt("", 103), stringDecrypt("", 103)) + stringDecrypt("", 103) + listmap.get(i1).get(stringDecrypt("", 103)));
                                            // Only the first-page file list is serialized; rows
                                            // added by load-more are not included.
                                            intent.putExtra(stringDecrypt("", 103), new Gson().toJson(list));
                                            intent.putExtra(stringDecrypt("", 103), getIntent().getIntExtra(stringDecrypt("", 103), 0));
                                            startActivity(intent);
                                        }
                                    }
                                });
                                binding.rv.setAdapter(appListAdapter);
                            }

                            private String stringDecrypt(String cipherText, int key) {
                                try {
                                    int len = cipherText.length() / 2;
                                    char[] chars = cipherText.toCharArray();
                                    byte[] bytes = new byte[len];
                                    for (int i = 0; i < len; i++) {
                                        bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
                                    }
                                    byte next_byte, prev_byte;
                                    byte k = (byte) (key ^ 0x68);
                                    prev_byte = bytes[0];
                                    prev_byte = (byte) (prev_byte ^ 0x56);
                                    bytes[0] = prev_byte;
                                    for (int i = 1; i < len; i++) {
                                        byte cur_byte = bytes[i];
                                        next_byte = (byte) (cur_byte ^ prev_byte ^ k);
                                        bytes[i] = next_byte;
                                        prev_byte = next_byte;
                                    }
                                    return new String(bytes,"");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return "";
                            }
                        });
                    } catch (Exception e) {
                        // A scrape failure here skips the API request, and finishRefresh is not
                        // called on this path.
                        e.printStackTrace();
                    }
                }

                private String stringDecrypt(String cipherText, int key) {
                    try {
                        int len = cipherText.length() / 2;
                        char[] chars = cipherText.toCharArray();
                        byte[] bytes = new byte[len];
                        for (int i = 0; i < len; i++) {
                            bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
                        }
                        byte next_byte, prev_byte;
                        byte k = (byte) (key ^ 0x79);
                        prev_byte = bytes[0];
                        prev_byte = (byte) (prev_byte ^ 0x1b);
                        bytes[0] = prev_byte;
                        for (int i = 1; i < len; i++) {
                            byte cur_byte = bytes[i];
                            next_byte = (byte) (cur_byte ^ prev_byte ^ k);
                            bytes[i] = next_byte;
                            prev_byte = next_byte;
                        }
                        return new String(bytes,"");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return "";
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //返回键按下方法
    private void goBack(View v) {
        // Back button and the system back key share one path.
        onBackPressed();
    }

    //复制按钮按下方法
    private void copyText(BottomSheetDialog bottomSheetDialog) {
        bottomSheetDialog.dismiss();
        // Gets the clipboard service through a decoded service name and copies the full
        // description text.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(stringDecrypt("", 103));
        cmb.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 103), String.valueOf(binding.content.getText())));
        // Short toast confirming the copy after the sheet has been dismissed.
        Toast.makeText(context, stringDecrypt("", 103), Toast.LENGTH_SHORT).show();
    }

    /**
     * Static because it only needs the dialog.
     */
    private static void closeDialog(BottomSheetDialog bottomSheetDialog) {
        bottomSheetDialog.dismiss();
    }

    /**
     * Static forwarder that takes the activity explicitly; the view argument is passed on to
     * goBack.
     */
    public static void onBackClick(LanzouFolderActivity activity, View v) {
        activity.goBack(v);
    }

    /**
     * Static forwarder to copyText; the view argument is not used.
     */
    public static void copyContent(LanzouFolderActivity activity, BottomSheetDialog bottomSheetDialog, View v) {
        activity.copyText(bottomSheetDialog);
    }

    /**
     * Static forwarder to closeDialog.
     */
    public static void dismissDialog(BottomSheetDialog bottomSheetDialog, View v) {
        closeDialog(bottomSheetDialog);
    }

    /**
     * Static forwarder that runs a full reload.
     */
    public static void refreshData(LanzouFolderActivity activity, RefreshLayout refreshLayout) {
        activity.loadFirstPage(refreshLayout);
    }

    //字符串解密
    public static String stringDecrypt(String cipherText, int key) {
        try {
            int len = cipherText.length() / 2;
            char[] chars = cipherText.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            byte next_byte, prev_byte;
            byte k = (byte) (key ^ 0x48);
            prev_byte = bytes[0];
            prev_byte = (byte) (prev_byte ^ 0x20);
            bytes[0] = prev_byte;
            for (int i = 1; i < len; i++) {
                byte cur_byte = bytes[i];
                next_byte = (byte) (cur_byte ^ prev_byte ^ k);
                bytes[i] = next_byte;
                prev_byte = next_byte;
            }
            return new String(bytes,"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
