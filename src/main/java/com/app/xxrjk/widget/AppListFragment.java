/*
 * Shows a two-column grid of app rows scraped from a page whose address is one entry of the str
 * list, with pull-to-refresh and load-more. A refresh runs requestApps, which GETs the page and
 * pulls eight form fields and optional folder entries out of it with Utils.JieQu. It then POSTs
 * those fields, appends the JSON list it gets back after the fixed app_top rows and the folder
 * rows, and builds a fresh AppListAdapter. Load-more reuses the saved fields, bumps the page field
 * pg and appends the next page to listmap. A failed refresh moves strposition to the next entry of
 * str, and the select button lets the user pick an entry by hand.
 */
package com.app.xxrjk.widget;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.atlas.AppDetailsActivity;
import com.app.atlas.LanzouFolderActivity;
import com.app.atlas.R;
import com.app.xxrjk.adapter.AppListAdapter;
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.FragmentAppListBinding;
import com.app.xxrjk.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executors;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import okhttp3.Call;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class AppListFragment extends BaseFragment<FragmentAppListBinding> {

    /**
     * Form fields scraped in requestApps and sent again by every load-more POST. pg is the page
     * number kept as text, so loadMoreData parses it, adds one and writes it back, and steps it
     * back by one when a request fails.
     */
    private String lx, fid, uid, pg, rep, t, k, up;
    /**
     * Candidate page addresses; strposition picks the one in use, and xuan lists one choice per
     * entry.
     */
    private ArrayList<String> str;
    /**
     * Index into str for the next refresh. Failure handlers advance it and wrap: with three
     * entries, a failure at 2 gives 3, which resets to 0.
     */
    private int strposition = 0;
    private int position;
    /**
     * Starts true, so item clicks that would open AppDetailsActivity show a toast instead until
     * stopLoading runs.
     */
    private boolean isLoading = true;
    /**
     * Whole JSON object of the last refresh POST. list holds the array taken from one of its keys
     * and is also passed to AppDetailsActivity as JSON.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows shown in the grid, in this order: app_top, then folder rows, then the POST result, then
     * pages added by load-more.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> app_top = new ArrayList<>();
    /**
     * Last load-more response and the page of rows taken from it. The details extras built in
     * requestApps use list, not these.
     */
    private HashMap<String, Object> map1 = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    public AppListFragment() {
    }

    /**
     * Keeps the values in fields and also in the arguments Bundle, because the framework recreates
     * fragments through the empty constructor and onInitView reads everything back from the
     * arguments.
     */
    public AppListFragment(ArrayList<String> str, int pos, ArrayList<HashMap<String, Object>> list) {
        this.str = str;
        this.position = pos;
        this.app_top = list;
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("str", str);
        arguments.putInt("position", pos);
        // app_top goes in as Serializable and comes back in onInitView with an unchecked cast to
        // the same list type.
        arguments.putSerializable("app_top", list);
        setArguments(arguments);
    }

    // Turns pairs of alphabet characters into bytes and undoes the XOR chain.
    public static String stringDecrypt(String s, int key) {
        // Any exception, including an input shorter than two characters where bytes[0] does not
        // exist, is printed and yields an empty string.
        try {
            // An odd trailing character is dropped by the integer division; for example, 7
            // characters give 3 bytes.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int n = 0; n < length; n++) {
                int pos = n * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[n] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Each output byte chains on the one before it: out0 = in0 ^ 7 and outN = out(N-1) ^
            // inN ^ mask. With key 60 the mask is 0x3C ^ 0x29 = 0x15.
            byte mask = (byte) (key ^ 0x29);
            byte last = (byte) (bytes[0] ^ 7);
            bytes[0] = last;
            for (int n = 1; n < length; n++) {
                last = (byte) (last ^ bytes[n] ^ mask);
                bytes[n] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void lazyLoad() {
        // Starting the refresh animation fires the refresh listener set in onInitView, and that
        // listener issues the first request.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity activity) {
        // Reads back from the arguments rather than trusting the fields, since after recreation
        // only the Bundle survives.
        str = requireArguments().getStringArrayList("str");
        position = requireArguments().getInt("position");
        app_top = (ArrayList<HashMap<String, Object>>) requireArguments().getSerializable("app_top");
        // A cache this large keeps almost every row view once it is bound, instead of recycling
        // it.
        binding.rv.setItemViewCacheSize(9999);

        // Pull-to-refresh reloads the current str entry from scratch; pulling up appends the next
        // page using the saved form fields.
        binding.srl.setOnRefreshListener(refreshLayout -> refreshCurrent(refreshLayout));

        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreData(binding, refreshLayout));

        // The select button opens the entry chooser with the current entry preselected.
        binding.sx.setOnClickListener(this::handleSelectClick);
    }

    private void refreshCurrent(RefreshLayout refreshLayout) {
        // Ignores refreshLayout; requestApps reports back through binding.srl.
        makeHttpRequest(str.get(strposition));
    }

    /**
     * Static entry point for code holding only the fragment; it just forwards to loadMoreData.
     */
    public static void loadMore(AppListFragment fragment, FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        fragment.loadMoreData(binding, refreshLayout);
    }

    private void loadMoreData(FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        try {
            // Bumps the page before sending, so "1" becomes "2". If pg is null or not a number,
            // the parse throws, the catch below ends load-more as failed, and no request goes out.
            pg = String.valueOf(Integer.parseInt(pg) + 1);
            GetBuilder getRequest = new GetBuilder();
            getRequest.url(str.get(strposition));
            // Outside the callbacks this resolves to the fragment's stringDecrypt (mask key ^
            // 0x29), the same call shape as the refresh GET.
            getRequest.addHeader(stringDecrypt("", 60), WebSettings.getDefaultUserAgent(requireContext()));
            getRequest.build().execute(new StringCallback() {
                @SuppressLint("NewApi")
                @Override
                public void onResponse(String response, int id) {
                    try {
                        // From here to the POST, unqualified stringDecrypt calls resolve to this
                        // callback's own copy, not the fragment's, so moving a call across class
                        // bodies changes its keys.
                        Utils.JieQu(requireContext(), response, stringDecrypt("", 53), stringDecrypt("", 53));

                        PostFormBuilder postRequest = new PostFormBuilder();
                        // The POST address is built from the current str entry between fixed text,
                        // and the same eight fields as the refresh are sent with only pg changed.
                        postRequest.url(stringDecrypt("", 53) + Utils.JieQu(context, str.get(strposition), stringDecrypt("", 53), stringDecrypt("", 53)) + stringDecrypt("", 53));
                        postRequest.addHeader(stringDecrypt("", 53), WebSettings.getDefaultUserAgent(context));
                        postRequest.addParams(stringDecrypt("", 53), lx);
                        postRequest.addParams(stringDecrypt("", 53), fid);
                        postRequest.addParams(stringDecrypt("", 53), uid);
                        postRequest.addParams(stringDecrypt("", 53), pg);
                        postRequest.addParams(stringDecrypt("", 53), rep);
                        postRequest.addParams(stringDecrypt("", 53), t);
                        postRequest.addParams(stringDecrypt("", 53), k);
                        postRequest.addParams(stringDecrypt("", 53), up);
                        // Calls inside this inner callback use its own copy of stringDecrypt,
                        // whose mask is key ^ 0x1e; key 52 gives 0x34 ^ 0x1e = 0x2A.
                        postRequest.build().execute(new StringCallback() {
                            // Same decoding with this callback's own keys.
                            public static String stringDecrypt(String s, int key) {
                                try {
                                    int length = s.length() / 2;
                                    char[] chars = s.toCharArray();
                                    byte[] bytes = new byte[length];
                                    for (int n = 0; n < length; n++) {
                                        int pos = n * 2;
                                        int high = "".indexOf(chars[pos]) << 4;
                                        bytes[n] = (byte) ("".indexOf(chars[pos + 1]) | high);
                                    }
                                    byte mask = (byte) (key ^ 0x1e);
                                    byte last = (byte) (bytes[0] ^ 0x7c);
                                    bytes[0] = last;
                                    for (int n = 1; n < length; n++) {
                                        last = (byte) (last ^ bytes[n] ^ mask);
                                        bytes[n] = last;
                                    }
                                    return new String(bytes, "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return "";
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                binding.srl.finishLoadMore(false);
                                // Rolls the page back so the next load-more asks for the same page
                                // again; "2" returns to "1".
                                pg = String.valueOf(Integer.parseInt(pg) - 1);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    map1 = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    // The value under one key is turned back into JSON and parsed
                                    // again, because Gson first yields it as a generic object and
                                    // this second pass makes it a list of maps.
                                    listmap1 = new Gson().fromJson(new Gson().toJson(map1.get(stringDecrypt("", 52))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());
                                    TransitionManager.beginDelayedTransition(binding.rv, new Slide(Gravity.BOTTOM).setDuration(400));
                                    listmap.addAll(listmap1);
                                    // The insert position is the old size: 30 rows plus 10 new
                                    // gives size 40, so 10 rows are announced from index 30.
                                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                                    binding.srl.finishLoadMore(true);

                                } catch (JsonSyntaxException | NullPointerException e) {
                                    e.printStackTrace();
                                    binding.srl.finishLoadMore(false);
                                }
                            }
                        });

                    } catch (Exception e) {
                        // Any failure while building the POST ends load-more as failed and undoes
                        // the page bump.
                        e.printStackTrace();
                        binding.srl.finishLoadMore(false);
                        pg = String.valueOf(Integer.parseInt(pg) - 1);
                    }
                }

                // Same decoding with this callback's own keys.
                public static String stringDecrypt(String s, int key) {
                    try {
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int n = 0; n < length; n++) {
                            int pos = n * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[n] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        // The mask for this copy is key ^ 0x53, so key 53 gives 0x35 ^ 0x53 =
                        // 0x66.
                        byte mask = (byte) (key ^ 0x53);
                        byte last = (byte) (bytes[0] ^ 0x43);
                        bytes[0] = last;
                        for (int n = 1; n < length; n++) {
                            last = (byte) (last ^ bytes[n] ^ mask);
                            bytes[n] = last;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // The GET itself failed, so load-more reports failure and undoes the page
                    // bump, and a retry asks for the same page.
                    binding.srl.finishLoadMore(false);
                    pg = String.valueOf(Integer.parseInt(pg) - 1);
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
            binding.srl.finishLoadMore(false);
        }
    }

    private void handleSelectClick(View view) {
        // Preselects the entry now in use.
        xuan(strposition);
    }

    private void xuan(int i) {
        // A holds the labels shown, one per str entry and numbered from 1, so the third entry is
        // labelled with the fixed prefix followed by 3.
        String[] A = new String[str.size()];
        String[] B = new String[str.size()];
        for (int j = 0; j < str.size(); j++) {
            A[j] = stringDecrypt("", 60) + (j + 1);
            B[j] = str.get(j);
        }

        final AlertDialog xll = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 60), (dialog, which) -> {
                    // Reads the checked row from the dialog's list. -1 means nothing was chosen,
                    // so the dialog just closes and nothing reloads.
                    int p = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                    if (p != -1) {
                        // Hides the error layout. The choice is stored before autoRefresh(0), so
                        // the refresh listener loads the chosen entry.
                        binding.layout.setVisibility(View.GONE);
                        binding.srl.autoRefresh();
                        strposition = p;
                        binding.srl.autoRefresh(0);
                    }
                })
                .setNegativeButton(stringDecrypt("", 60), (dialog, which) -> dialog.dismiss())
                .setSingleChoiceItems(A, i, null)
                .setCancelable(false).create();

        xll.setTitle(stringDecrypt("", 60));

        // The window is sized after show(). Its width is nine tenths of the screen, with the
        // division done first: 1085 px gives 108 * 9 = 972.
        xll.show();
        Window dialogWindow = xll.getWindow();
        Objects.requireNonNull(dialogWindow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
        xll.getWindow().setAttributes(lp);
        xll.getWindow().setWindowAnimations(R.style.MyDialogScale);
    }

    public void makeHttpRequest(String s) {
        // Each call makes a new single-thread executor, so requestApps starts off the calling
        // thread; some callback code switches back with runOnUiThread.
        Executors.newSingleThreadExecutor().execute(() -> requestApps(s));
    }

    // Loads the page, scrapes its form fields and folders, then posts the fields to fetch the app list.
    private void requestApps(String s) {
        // Blocks the details branch of item clicks until this refresh ends through stopLoading.
        isLoading = true;
        listmap = new ArrayList<>(); // not cleared: the list shown keeps its rows until the new adapter comes
        list.clear();
        folder.clear();
        // app_top rows always come first, ahead of the folder rows and the scraped list.
        listmap.addAll(app_top);

        GetBuilder getRequest = new GetBuilder();
        getRequest.url(s);
        // Here stringDecrypt is the fragment's copy. Inside the callback below, calls use the
        // callback's own copy with mask key ^ 0xf, so key 33 gives 0x21 ^ 0x0f = 0x2E.
        getRequest.addHeader(stringDecrypt("", 60), WebSettings.getDefaultUserAgent(requireContext()));
        getRequest.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The page could not be loaded: show the error layout and move to the next str
                // entry so the next refresh tries it. Loading is not ended here.
                context.runOnUiThread(() -> {
                    binding.srl.finishRefresh(false);
                    binding.layout.setVisibility(View.VISIBLE);
                    binding.rv.setVisibility(View.INVISIBLE);
                    strposition++;
                    if (strposition >= str.size()) {
                        strposition = 0;
                    }
                });
            }

            // Same decoding with this callback's own keys.
            public static String stringDecrypt(String s, int key) {
                try {
                    int length = s.length() / 2;
                    char[] chars = s.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int n = 0; n < length; n++) {
                        int pos = n * 2;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[n] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    byte mask = (byte) (key ^ 0xf);
                    byte last = (byte) (bytes[0] ^ 0x15);
                    bytes[0] = last;
                    for (int n = 1; n < length; n++) {
                        last = (byte) (last ^ bytes[n] ^ mask);
                        bytes[n] = last;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // posturl is a piece of the page from which most form fields are read. pg, t
                    // and k are instead read from the whole response, using a marker that is
                    // itself read from posturl.
                    String posturl = Utils.JieQu(requireContext(), response, stringDecrypt("", 33), stringDecrypt("", 33));
                    lx = Utils.JieQu(requireContext(), posturl, stringDecrypt("", 33), stringDecrypt("", 33));
                    fid = Utils.JieQu(requireContext(), posturl, stringDecrypt("", 33), stringDecrypt("", 33));
                    uid = Utils.JieQu(requireContext(), posturl, stringDecrypt("", 33), stringDecrypt("", 33));
                    pg = Utils.JieQu(requireContext(), response, Utils.JieQu(requireContext(), posturl, stringDecrypt("", 33), stringDecrypt("", 33)) + stringDecrypt("", 33), stringDecrypt("", 33));
                    rep = Utils.JieQu(requireContext(), posturl, stringDecrypt("", 33), stringDecrypt("", 33));
                    t = Utils.JieQu(requireContext(), response, Utils.JieQu(requireContext(), posturl, stringDecrypt("", 33), stringDecrypt("", 33)) + stringDecrypt("", 33), stringDecrypt("", 33));
                    k = Utils.JieQu(requireContext(), response, Utils.JieQu(requireContext(), posturl, stringDecrypt("", 33), stringDecrypt("", 33)) + stringDecrypt("", 33), stringDecrypt("", 33));
                    up = Utils.JieQu(requireContext(), posturl, stringDecrypt("", 33), stringDecrypt("", 33));

                    // Folder parsing has its own try, so a failure there still lets the code go on
                    // to the POST.
                    try {
                        // Runs only when the page contains a fixed marker. The text after it is
                        // split into pieces, and each piece becomes one folder row with four keys:
                        // three read from the piece and one fixed value.
                        if (response.contains(stringDecrypt("", 33))) {
                            String lan = Utils.JieQu(context, response, stringDecrypt("", 33), "");
                            String[] lanzou = lan.split(stringDecrypt("", 33));
                            if (lanzou.length != 0) {
                                for (String l : lanzou) {
                                    HashMap<String, Object> lanzouMap = new HashMap<>();
                                    lanzouMap.put(stringDecrypt("", 33), Utils.JieQu(context, l, stringDecrypt("", 33), stringDecrypt("", 33)));
                                    lanzouMap.put(stringDecrypt("", 33), Utils.JieQu(context, l, stringDecrypt("", 33), stringDecrypt("", 33)));
                                    lanzouMap.put(stringDecrypt("", 33), Utils.JieQu(context, l, stringDecrypt("", 33), stringDecrypt("", 33)));
                                    lanzouMap.put(stringDecrypt("", 33), stringDecrypt("", 33));
                                    folder.add(lanzouMap);
                                }
                                // Folder rows go after app_top and before the POST result.
                                listmap.addAll(folder);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    PostFormBuilder postRequest = new PostFormBuilder();
                    // The POST address embeds a piece of the requested address s, and lx through
                    // up become the eight form parameters.
                    postRequest.url(stringDecrypt("", 33) + Utils.JieQu(context, s, stringDecrypt("", 33), stringDecrypt("", 33)) + stringDecrypt("", 33));
                    postRequest.addHeader(stringDecrypt("", 33), WebSettings.getDefaultUserAgent(context));
                    postRequest.addParams(stringDecrypt("", 33), lx);
                    postRequest.addParams(stringDecrypt("", 33), fid);
                    postRequest.addParams(stringDecrypt("", 33), uid);
                    postRequest.addParams(stringDecrypt("", 33), pg);
                    postRequest.addParams(stringDecrypt("", 33), rep);
                    postRequest.addParams(stringDecrypt("", 33), t);
                    postRequest.addParams(stringDecrypt("", 33), k);
                    postRequest.addParams(stringDecrypt("", 33), up);
                    // Inside this callback stringDecrypt means its own copy, with mask key ^ 0x45
                    // (key 54 gives 0x36 ^ 0x45 = 0x73); this includes the click listener below.
                    postRequest.build().execute(new StringCallback() {
                        // Same decoding with this callback's own keys.
                        public static String stringDecrypt(String s, int key) {
                            try {
                                int length = s.length() / 2;
                                char[] chars = s.toCharArray();
                                byte[] bytes = new byte[length];
                                for (int n = 0; n < length; n++) {
                                    int pos = n * 2;
                                    int high = "".indexOf(chars[pos]) << 4;
                                    bytes[n] = (byte) ("".indexOf(chars[pos + 1]) | high);
                                }
                                byte mask = (byte) (key ^ 0x45);
                                byte last = (byte) (bytes[0] ^ 0x34);
                                bytes[0] = last;
                                for (int n = 1; n < length; n++) {
                                    last = (byte) (last ^ bytes[n] ^ mask);
                                    bytes[n] = last;
                                }
                                return new String(bytes, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                                return "";
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Failure of the list request ends loading and rotates to the next str
                            // entry, the same as a failed GET.
                            context.runOnUiThread(() -> {
                                stopLoading();
                                binding.srl.finishRefresh(false);
                                binding.layout.setVisibility(View.VISIBLE);
                                binding.rv.setVisibility(View.INVISIBLE);
                                strposition++;
                                if (strposition >= str.size()) {
                                    strposition = 0;
                                }
                            });
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                binding.layout.setVisibility(View.GONE);
                                binding.rv.setVisibility(View.VISIBLE);
                                // listmap already holds app_top and the folder rows; the parsed
                                // list is appended after them.
                                map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                list = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 54))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                listmap.addAll(list);
                                binding.srl.finishRefresh(true);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                binding.srl.finishRefresh(false);
                            }

                            context.runOnUiThread(() -> {
                                // Each refresh builds a new adapter over the current listmap,
                                // replacing the previous one.
                                AppListAdapter adapter = new AppListAdapter(listmap);
                                // The lambda's map parameter is the clicked row and hides the
                                // field of the same name. position, used in the extras, is the
                                // fragment's own position from its arguments, while position1 is
                                // the clicked row index.
                                adapter.setOnItemClickListener((view, map, position1) -> {
                                    // The first branch matches a row whose one field equals a
                                    // fixed value and whose other field lacks a marker. It opens
                                    // the row's address through an Intent action and data, and any
                                    // failure to start it is only printed.
                                    if (String.valueOf(map.get(stringDecrypt("", 54))).equals(stringDecrypt("", 54)) && !String.valueOf(map.get(stringDecrypt("", 54))).contains(stringDecrypt("", 54))) {
                                        try {
                                            Intent it = new Intent();
                                            it.setAction(stringDecrypt("", 54));
                                            it.setData(Uri.parse(String.valueOf(map.get(stringDecrypt("", 54)))));
                                            startActivity(it);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (String.valueOf(map.get(stringDecrypt("", 54))).contains(stringDecrypt("", 54))) {
                                        Intent it = new Intent(requireContext(), LanzouFolderActivity.class);
                                        it.putExtra(stringDecrypt("", 54), stringDecrypt("", 54) + Utils.JieQu(context, s, stringDecrypt("", 54), stringDecrypt("", 54)) + stringDecrypt("", 54) + map.get(stringDecrypt("", 54)));
                                        it.putExtra(stringDecrypt("", 54), position);
                                        startActivity(it);
                                    } else if (!isLoading) {
                                        Intent it = new Intent(requireContext(), AppDetailsActivity.class);
                                        it.putExtra(stringDecrypt("", 54), String.valueOf(map.get(stringDecrypt("", 54))).replace(stringDecrypt("", 54), ""));
                                        it.putExtra(stringDecrypt("", 54), String.valueOf(map.get(stringDecrypt("", 54))));
                                        it.putExtra(stringDecrypt("", 54), String.valueOf(map.get(stringDecrypt("", 54))));
                                        it.putExtra(stringDecrypt("", 54), stringDecrypt("", 54) + map.get(stringDecrypt("", 54)));
                                        // This extra reads the row back through listmap by the
                                        // clicked index instead of through the lambda's map.
                                        it.putExtra(stringDecrypt("", 54), stringDecrypt("", 54) + Utils.JieQu(context, s, stringDecrypt("", 54), stringDecrypt("", 54)) + stringDecrypt("", 54) + listmap.get(position1).get(stringDecrypt("", 54)));
                                        // The whole first-page list goes along as JSON, without
                                        // the app_top rows, folder rows or later pages.
                                        it.putExtra(stringDecrypt("", 54), new Gson().toJson(list));
                                        it.putExtra(stringDecrypt("", 54), position);
                                        startActivity(it);
                                    } else {
                                        Toast.makeText(context, stringDecrypt("", 54), Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Two vertical columns; GAP_HANDLING_NONE stops the manager from
                                // moving items between columns to fill gaps.
                                StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                binding.rv.setLayoutManager(manager);
                                binding.rv.setAdapter(adapter);
                                // Only from this point can rows open their details.
                                stopLoading();
                            });
                        }
                    });

                } catch (Exception e) {
                    // Anything thrown while reading fields or building the POST lands here. The
                    // handler shows the error layout, ends loading and moves to the next str
                    // entry.
                    e.printStackTrace();
                    binding.srl.finishRefresh(false);
                    binding.layout.setVisibility(View.VISIBLE);
                    binding.rv.setVisibility(View.INVISIBLE);
                    stopLoading();
                    strposition++;
                    if (strposition >= str.size()) {
                        strposition = 0;
                    }
                }
            }
        });
    }

    private void stopLoading() {
        // The only place isLoading becomes false; requestApps sets it back to true at the start of
        // each refresh.
        isLoading = false;
    }
}
