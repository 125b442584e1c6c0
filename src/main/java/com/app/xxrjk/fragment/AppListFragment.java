/*
 * Shows a scrollable list of entries loaded from one of several URLs held in str, with
 * pull-to-refresh, load-more and a dialog for choosing the URL. A refresh (makeHttpRequest)
 * fetches the page at the chosen URL and pulls a set of form values out of its text into fields.
 * It then posts those values to get a JSON list. The rows shown are the app_top entries, then
 * folder rows scraped from the page, then the JSON rows. loadNextPage reuses the stored form
 * values with page raised by one and appends the next batch. strposition picks the URL and moves
 * on after a failed refresh, and taps open a link, a folder screen or a details screen.
 */
package com.app.xxrjk.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.atlas.AppDetailsActivity;
import com.app.atlas.FirstActivity;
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

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.GetBuilder;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.google.gson.reflect.TypeToken;

public class AppListFragment extends BaseFragment<FragmentAppListBinding> {
    /**
     * reply, type, token, page, key, userId, folderId and upload are filled by makeHttpRequest
     * from the fetched page and sent as the same eight form parameters by every later load-more
     * post; only page changes between posts, kept as a decimal string.
     */
    private String reply;
    private String type;
    private String token;
    /**
     * Parsed JSON object of the latest refresh response; the field is reassigned on each
     * successful parse.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Row list handed to the adapter: app_top first, then folder rows, then the JSON rows of the
     * refresh, with load-more rows appended at the end.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Folder rows scraped from the page text during a refresh; cleared at the start of each
     * refresh.
     */
    private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
    /**
     * JSON rows of the latest refresh only, without app_top, folder or load-more rows; serialized
     * into the details screen's extras.
     */
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Entries placed at the top of the list on every refresh, supplied by the creator of the
     * fragment.
     */
    private ArrayList<HashMap<String, Object>> app_top = new ArrayList<>();
    /**
     * Index into str of the URL used by refresh and load-more; it wraps back to 0 after the last
     * URL.
     */
    private int strposition = 0;
    private ArrayList<String> str;
    private String page;
    private String key;
    private String userId, folderId, upload;
    /**
     * Index supplied by the creator and passed unchanged as an extra to the folder and details
     * screens.
     */
    private int position;
    /**
     * Parsed response and rows of the most recent load-more call; listmap1's size gives the range
     * reported to the adapter.
     */
    private HashMap<String, Object> map1 = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    /**
     * No-argument constructor for when the framework recreates the fragment; the fields are then
     * restored from the arguments in onInitView.
     */
    public AppListFragment() {
    }

    /**
     * Copies the values into the arguments Bundle so that a recreated instance receives them too;
     * app_top goes in as a Serializable, which ArrayList and HashMap both are.
     */
    public AppListFragment(ArrayList<String> str, int position, ArrayList<HashMap<String, Object>> app_top) {
        this.str = str;
        this.position = position;
        this.app_top = app_top;
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("str", str);
        arguments.putInt("position", position);
        arguments.putSerializable("app_top", app_top);
        setArguments(arguments);
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding viewBinding,
                           final FragmentActivity context) {
        // Reads the values back from the arguments even when the constructor already set them, so
        // a fresh and a recreated instance start from the same state.
        str = requireArguments().getStringArrayList("str");
        position = requireArguments().getInt("position");
        app_top = (ArrayList<HashMap<String, Object>>) requireArguments().getSerializable("app_top");
        // A cache this large keeps almost every row view instead of recycling it, so rows are not
        // rebound while scrolling, at the cost of memory.
        viewBinding.rv.setItemViewCacheSize(9999);
        // String.valueOf yields the text "null" when the config has no such entry, so setContent
        // always gets a string.
        viewBinding.gdtz.setContent(String.valueOf(FirstActivity.config.get(stringDecrypt("", 114))));
        // str.get(strposition) is read each time a refresh fires, so a strposition changed by a
        // failure or by the dialog takes effect on the next refresh.
        viewBinding.srl.setOnRefreshListener(refreshLayout -> makeHttpRequest(str.get(strposition)));
        viewBinding.srl.setOnLoadMoreListener(refreshLayout -> loadNextPage(viewBinding, refreshLayout));
        viewBinding.sx.setOnClickListener(this::onChooseClick);
        // Starts the same refresh as a pull gesture, which reaches makeHttpRequest through the
        // listener above.
        viewBinding.sxs.setOnClickListener(v -> viewBinding.srl.autoRefresh());
        // Starts the first load as soon as the view is set up; lazyLoad does no work.
        viewBinding.srl.autoRefresh();
    }

    /**
     * Static entry point that forwards to the private instance method, for callers that hold a
     * fragment reference.
     */
    public static void loadNextPage(AppListFragment fragment, FragmentAppListBinding viewBinding, RefreshLayout refreshLayout) {
        fragment.loadNextPage(viewBinding, refreshLayout);
    }

    /**
     * Raises page before sending and lowers it again on every failure path, so a failed load
     * leaves page where it was. For example, "3" becomes "4", and an error resets it to "3". If
     * page is null or not numeric, because no refresh has stored it yet, parseInt throws
     * NumberFormatException and the catch at the end ends load-more as failed without changing
     * page.
     */
    private void loadNextPage(FragmentAppListBinding viewBinding, RefreshLayout refreshLayout) {
        try {
            page = (String.valueOf(Integer.parseInt(page) + 1));
            GetBuilder request = new GetBuilder();
            request.url(str.get(strposition));
            // Sends the WebView's default user agent, as the refresh request does.
            request.addHeader(stringDecrypt("", 114), WebSettings.getDefaultUserAgent(requireContext()));
            request.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    viewBinding.srl.finishLoadMore(false);
                    page = (String.valueOf(Integer.parseInt(page) - 1));
                }

                @SuppressLint("NewApi")
                @Override
                public void onResponse(String response, int id) {
                    try {
                        Utils.JieQu(requireContext(), response, stringDecrypt("", 71),
                                stringDecrypt("", 71));
                        // Builds the same POST as makeHttpRequest, with the URL made from fixed
                        // parts around a value Utils.JieQu takes from the current str entry, and
                        // the eight stored form values.
                        PostFormBuilder request1 = new PostFormBuilder();
                        request1.url(stringDecrypt("", 71) + Utils.JieQu(context, str.get(strposition),
                                stringDecrypt("", 71),
                                stringDecrypt("", 71)) + stringDecrypt("", 71));
                        request1.addHeader(stringDecrypt("", 71), WebSettings.getDefaultUserAgent(context));
                        request1.addParams(stringDecrypt("", 71), type);
                        request1.addParams(stringDecrypt("", 71), folderId);
                        request1.addParams(stringDecrypt("", 71), userId);
                        request1.addParams(stringDecrypt("", 71), page);
                        request1.addParams(stringDecrypt("", 71), reply);
                        request1.addParams(stringDecrypt("", 71), token);
                        request1.addParams(stringDecrypt("", 71), key);
                        request1.addParams(stringDecrypt("", 71), upload);
                        request1.build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                viewBinding.srl.finishLoadMore(false);
                                page = (String.valueOf(Integer.parseInt(page) - 1));
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    // The round trip through toJson turns the Gson tree under the
                                    // chosen key into an ArrayList of HashMap, the type the
                                    // adapter rows use.
                                    map1 = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    listmap1 = new Gson().fromJson(new Gson().toJson(map1.get(stringDecrypt("", 101))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());
                                    // Makes the newly inserted rows slide in from the bottom over
                                    // 400 ms.
                                    TransitionManager.beginDelayedTransition(viewBinding.rv, new Slide(Gravity.BOTTOM).setDuration(400));
                                    listmap.addAll(listmap1);
                                    // The new rows are appended to listmap, the list given to the
                                    // adapter at the last refresh, and only the added range is
                                    // reported. For example, with 20 rows and 10 new ones, listmap
                                    // has 30 and the insert starts at index 20 with count 10.
                                    Objects.requireNonNull(viewBinding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                                    viewBinding.srl.finishLoadMore(true);
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    e.printStackTrace();
                                    viewBinding.srl.finishLoadMore(false);
                                }
                            }

                            // Each stringDecrypt copy turns every two input characters into one
                            // byte. The first byte is XORed with a fixed mask, and each later byte
                            // with the previous result and a key taken from rawKey. Any exception
                            // gives an empty string. The masks differ from copy to copy, and a
                            // call resolves to the copy declared in its nearest enclosing class,
                            // so moving a call into another class changes what it returns.
                            public static String stringDecrypt(String encrypted, int rawKey) {
                                try {
                                    int len = encrypted.length() / 2;
                                    final char[] chars = encrypted.toCharArray();

                                    byte[] data = new byte[len];
                                    for (int i = 0; i < len; i++) {
                                        data[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
                                    }

                                    byte key = (byte) (rawKey ^ 0x3a);

                                    byte temp = (byte) (data[0] ^ 0x42);
                                    data[0] = temp;
                                    for (int i = 1; i < len; i++) {
                                        temp = (byte) (temp ^ data[i] ^ key);
                                        data[i] = temp;
                                    }

                                    return new String(data, "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return "";
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        viewBinding.srl.finishLoadMore(false);
                        page = (String.valueOf(Integer.parseInt(page) - 1));
                    }
                }

                public static String stringDecrypt(String encrypted, int rawKey) {
                    try {
                        int len = encrypted.length() / 2;
                        final char[] chars = encrypted.toCharArray();

                        byte[] data = new byte[len];
                        for (int i = 0; i < len; i++) {
                            data[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
                        }

                        byte key = (byte) (rawKey ^ 0x72);

                        byte temp = (byte) (data[0] ^ 0x42);
                        data[0] = temp;
                        for (int i = 1; i < len; i++) {
                            temp = (byte) (temp ^ data[i] ^ key);
                            data[i] = temp;
                        }

                        return new String(data, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
            viewBinding.srl.finishLoadMore(false);
        }
    }

    /**
     * The page fetch, form-value scraping and second request start from a new single-thread
     * executor. Each failure path ends the refresh as failed, shows binding.layout, hides the list
     * and moves strposition to the next URL. For example, with 3 URLs, index 2 becomes 3, which is
     * not less than the size, so it wraps to 0.
     */
    public void makeHttpRequest(final String url) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                listmap = new ArrayList<>(); // not cleared: the list shown keeps its rows until the new adapter comes
                list.clear();
                folder.clear();
                // The app_top rows are added first, so they stay at the top above folders and JSON
                // rows.
                listmap.addAll(app_top);
                GetBuilder request = new GetBuilder();
                request.url(url);
                request.addHeader(stringDecrypt("", 114), WebSettings.getDefaultUserAgent(requireContext()));
                request.build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // The view changes are posted to the UI thread before the fragment's views
                        // are touched.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.srl.finishRefresh(false);
                                binding.layout.setVisibility(View.VISIBLE);
                                binding.rv.setVisibility(View.INVISIBLE);
                                // Failing over only moves the index; no new request is sent until
                                // the next refresh.
                                strposition = strposition + 1;
                                if (strposition >= AppListFragment.this.str.size()) {
                                    strposition = 0;
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // qm is a section cut from the page text. Most form values are read
                            // from qm, while page, token and key are read from the whole response.
                            // For those three, a marker read out of qm plus a fixed suffix is
                            // passed as the first delimiter.
                            String qm = Utils.JieQu(
                                    requireContext(),
                                    response,
                                    stringDecrypt("", 75),
                                    stringDecrypt("", 75)
                            );
                            type = Utils.JieQu(
                                    requireContext(),
                                    qm,
                                    stringDecrypt("", 75),
                                    stringDecrypt("", 75)
                            );
                            folderId = Utils.JieQu(
                                    requireContext(),
                                    qm,
                                    stringDecrypt("", 75),
                                    stringDecrypt("", 75)
                            );
                            userId = Utils.JieQu(
                                    requireContext(),
                                    qm,
                                    stringDecrypt("", 75),
                                    stringDecrypt("", 75)
                            );

                            page = Utils.JieQu(
                                    requireContext(),
                                    response,
                                    Utils.JieQu(
                                            requireContext(),
                                            qm,
                                            stringDecrypt("", 75),
                                            stringDecrypt("", 75)
                                    ) + stringDecrypt("", 75),
                                    stringDecrypt("", 75)
                            );

                            reply = Utils.JieQu(
                                    requireContext(),
                                    qm,
                                    stringDecrypt("", 75),
                                    stringDecrypt("", 75)
                            );
                            token = Utils.JieQu(
                                    requireContext(),
                                    response,
                                    Utils.JieQu(
                                            requireContext(),
                                            qm,
                                            stringDecrypt("", 75),
                                            stringDecrypt("", 75)
                                    ) + stringDecrypt("", 75),
                                    stringDecrypt("", 75)
                            );
                            key = Utils.JieQu(
                                    requireContext(),
                                    response,
                                    Utils.JieQu(
                                            requireContext(),
                                            qm,
                                            stringDecrypt("", 75),
                                            stringDecrypt("", 75)) + stringDecrypt("", 75),
                                    stringDecrypt("", 75));
                            upload = Utils.JieQu(
                                    requireContext(),
                                    qm,
                                    stringDecrypt("", 75),
                                    stringDecrypt("", 75)
                            );
                            // Folder scraping has its own catch, so a failure here drops only the
                            // folder rows and the POST for the JSON rows still goes out.
                            try {
                                if (response.contains(stringDecrypt("", 75))) {
                                    String folder_s = Utils.JieQu(
                                            context,
                                            response,
                                            stringDecrypt("", 75),
                                            ""
                                    );
                                    // Each split piece becomes one row with three values read from
                                    // the piece and one fixed value; an empty split result adds no
                                    // rows.
                                    String[] folder_arr = folder_s.split(stringDecrypt("", 75));
                                    if (folder_arr.length != 0) {
                                        for (String arr : folder_arr) {
                                            HashMap<String, Object> map = new HashMap<>();
                                            map.put(stringDecrypt("", 75), Utils.JieQu(context, arr, stringDecrypt("", 75), stringDecrypt("", 75)));
                                            map.put(stringDecrypt("", 75), Utils.JieQu(context, arr, stringDecrypt("", 75), stringDecrypt("", 75)));
                                            map.put(stringDecrypt("", 75), Utils.JieQu(context, arr, stringDecrypt("", 75), stringDecrypt("", 75)));
                                            map.put(stringDecrypt("", 75), stringDecrypt("", 75));
                                            folder.add(map);
                                        }
                                        // Folder rows go after app_top and before the JSON rows
                                        // added on success.
                                        listmap.addAll(folder);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The eight form values just scraped are posted here; loadNextPage
                            // later sends the same fields with page raised.
                            PostFormBuilder request1 = new PostFormBuilder();
                            request1.url(stringDecrypt("", 75) + Utils.JieQu(context, url, stringDecrypt("", 75), stringDecrypt("", 75)) + stringDecrypt("", 75));
                            request1.addHeader(stringDecrypt("", 75), WebSettings.getDefaultUserAgent(context));
                            request1.addParams(stringDecrypt("", 75), type);
                            request1.addParams(stringDecrypt("", 75), folderId);
                            request1.addParams(stringDecrypt("", 75), userId);
                            request1.addParams(stringDecrypt("", 75), page);
                            request1.addParams(stringDecrypt("", 75), reply);
                            request1.addParams(stringDecrypt("", 75), token);
                            request1.addParams(stringDecrypt("", 75), key);
                            request1.addParams(stringDecrypt("", 75), upload);
                            request1.build().execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.srl.finishRefresh(false);
                                            binding.layout.setVisibility(View.VISIBLE);
                                            binding.rv.setVisibility(View.INVISIBLE);
                                            strposition = strposition + 1;
                                            if (strposition >= AppListFragment.this.str.size()) {
                                                strposition = 0;
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    try {
                                        binding.layout.setVisibility(View.GONE);
                                        binding.rv.setVisibility(View.VISIBLE);
                                        map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                        }.getType());
                                        list = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 120))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                        }.getType());
                                        // The JSON rows follow app_top and folder rows; this list
                                        // object is the one loadNextPage later appends to.
                                        listmap.addAll(list);
                                        binding.srl.finishRefresh(true);
                                    } catch (JsonSyntaxException | NullPointerException e) {
                                        e.printStackTrace();
                                        binding.srl.finishRefresh(false);

                                    }
                                    // A fresh adapter is created on every refresh, so load-more
                                    // always appends to the listmap built by the latest refresh.
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppListAdapter adapter = new AppListAdapter(listmap);
                                            // The click handler keeps the url of this refresh, so
                                            // folder and details links are built from the URL that
                                            // produced the rows.
                                            adapter.setOnItemClickListener((view, map, position) -> handleItemClick(url, view, map, position));
                                            binding.rv.setAdapter(adapter);
                                        }
                                    });
                                }

                                // Opens a clicked entry: an external link, a Lanzou folder or the app details
                                private void handleItemClick(String url, View view, HashMap map, int position) {
                                    // The three cases are checked in order and the first match
                                    // wins. The first sends a generic Intent with the row value as
                                    // its data URI. Its catch absorbs failures such as no app
                                    // being able to handle the URI. The lambda's map and position
                                    // shadow the fields of the same names.
                                    if (String.valueOf(map.get(stringDecrypt("", 120))).equals(stringDecrypt("", 120))
                                            && !String.valueOf(map.get(stringDecrypt("", 120))).contains(stringDecrypt("", 120))) {
                                        try {
                                            Intent it = new Intent();
                                            it.setAction(stringDecrypt("", 120));
                                            it.setData(Uri.parse(String.valueOf(map.get(stringDecrypt("", 120)))));
                                            startActivity(it);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (String.valueOf(map.get(stringDecrypt("", 120))).contains(stringDecrypt("", 120))) {
                                        Intent intent = new Intent(requireContext(), LanzouFolderActivity.class);
                                        intent.putExtra(stringDecrypt("", 120), stringDecrypt("", 120) + Utils.JieQu(context, url, stringDecrypt("", 120), stringDecrypt("", 120)) + stringDecrypt("", 120) + map.get(stringDecrypt("", 120)));
                                        // AppListFragment.this.position is the fragment's index,
                                        // not the tapped row, which the lambda parameter position
                                        // holds.
                                        intent.putExtra(stringDecrypt("", 120), AppListFragment.this.position);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(requireContext(), AppDetailsActivity.class);
                                        intent.putExtra(stringDecrypt("", 120), String.valueOf(map.get(stringDecrypt("", 120))).replace(stringDecrypt("", 120), ""));
                                        intent.putExtra(stringDecrypt("", 120), String.valueOf(map.get(stringDecrypt("", 120))));
                                        intent.putExtra(stringDecrypt("", 120), String.valueOf(map.get(stringDecrypt("", 120))));
                                        intent.putExtra(stringDecrypt("", 120), stringDecrypt("", 120) + map.get(stringDecrypt("", 120)));
                                        // position is the adapter index, so it indexes listmap,
                                        // which also includes app_top and folder rows, rather than
                                        // list.
                                        intent.putExtra(stringDecrypt("", 120), stringDecrypt("", 120) + Utils.JieQu(context, url, stringDecrypt("", 120), stringDecrypt("", 120)) + stringDecrypt("", 120) + listmap.get(position).get(stringDecrypt("", 120)));
                                        // Sends every JSON row of the latest refresh as a JSON
                                        // string; load-more rows are not in list.
                                        intent.putExtra(stringDecrypt("", 120), new Gson().toJson(list));
                                        intent.putExtra(stringDecrypt("", 120), AppListFragment.this.position);
                                        startActivity(intent);
                                    }
                                }

                                public static String stringDecrypt(String encrypted, int rawKey) {
                                    try {
                                        int len = encrypted.length() / 2;
                                        final char[] chars = encrypted.toCharArray();

                                        byte[] data = new byte[len];
                                        for (int i = 0; i < len; i++) {
                                            data[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
                                        }

                                        byte key = (byte) (rawKey ^ 0x2c);

                                        byte temp = (byte) (data[0] ^ 0x6b);
                                        data[0] = temp;
                                        for (int i = 1; i < len; i++) {
                                            temp = (byte) (temp ^ data[i] ^ key);
                                            data[i] = temp;
                                        }

                                        return new String(data, "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return "";
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            binding.srl.finishRefresh(false);
                            binding.layout.setVisibility(View.VISIBLE);
                            binding.rv.setVisibility(View.INVISIBLE);
                            strposition = strposition + 1;
                            if (strposition >= AppListFragment.this.str.size()) {
                                strposition = 0;
                            }
                        }
                    }

                    // This copy serves all stringDecrypt calls in the page-fetch callback that are
                    // not inside the nested POST callback, including the folder-scraping ones.
                    public static String stringDecrypt(String encrypted, int rawKey) {
                        try {
                            int len = encrypted.length() / 2;
                            final char[] chars = encrypted.toCharArray();

                            byte[] data = new byte[len];
                            for (int i = 0; i < len; i++) {
                                data[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
                            }

                            byte key = (byte) (rawKey ^ 0x52);

                            byte temp = (byte) (data[0] ^ 0x15);
                            data[0] = temp;
                            for (int i = 1; i < len; i++) {
                                temp = (byte) (temp ^ data[i] ^ key);
                                data[i] = temp;
                            }

                            return new String(data, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }
                });
            }
        });
    }

    // Decodes an obfuscated string constant
    public static String stringDecrypt(String encrypted, int rawKey) {
        // Same scheme as the nested copies, with its own masks; calls made directly in the
        // fragment, such as those in the dialog and onInitView, resolve here.
        try {
            int len = encrypted.length() / 2;
            final char[] chars = encrypted.toCharArray();

            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                data[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }

            byte key = (byte) (rawKey ^ 0x52);

            byte temp = (byte) (data[0] ^ 0x65);
            data[0] = temp;
            for (int i = 1; i < len; i++) {
                temp = (byte) (temp ^ data[i] ^ key);
                data[i] = temp;
            }

            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Opens the chooser with the current index pre-selected.
     */
    private void onChooseClick(View view) {
        showChoiceDialog(strposition);
    }

    private void showChoiceDialog(int checkedItem) {
        // One numbered label per URL; for example, three URLs give labels numbered 1, 2 and 3,
        // each between a fixed prefix and suffix.
        CharSequence[] items = new CharSequence[str.size()];
        CharSequence[] itemsurl = new CharSequence[str.size()];
        for (int i = 0; i < str.size(); i++) {
            items[i] = stringDecrypt(""
                    , 114) + (i + 1) + "";
            itemsurl[i] = str.get(i);
        }
        MaterialAlertDialogBuilder builder1 = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 114), (dialog, which) -> {
                    // The selected row is read from the dialog's list view, because the item
                    // listener passed to setSingleChoiceItems is null. The result is -1 when
                    // nothing is checked, and then the button does nothing.
                    int chosenItem = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                    if (chosenItem != -1) {
                        binding.layout.setVisibility(View.GONE);
                        binding.srl.autoRefresh();
                        // The new index is stored before autoRefresh(0), so the refresh listener
                        // reads the chosen URL when it runs.
                        strposition = chosenItem;
                        binding.srl.autoRefresh(0);
                    }
                })
                .setNegativeButton(stringDecrypt("", 114), (dialog, which) -> dialog.dismiss())
                .setSingleChoiceItems(items, checkedItem, null)
                .setCancelable(false);
        AlertDialog dialog = builder1.create();
        dialog.setTitle(stringDecrypt("", 114));

        dialog.show();
        // The width is set after show(), so it replaces the size applied when the dialog was
        // shown. It uses integer division: a 1080-pixel screen gives 108 × 9 = 972 pixels, and
        // 1085 also gives 972.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(params);

        dialog.getWindow().setWindowAnimations(R.style.MyDialogScale);
    }

    /**
     * Left empty; loading starts from onInitView through autoRefresh.
     */
    @Override
    public void lazyLoad() {

    }
}
