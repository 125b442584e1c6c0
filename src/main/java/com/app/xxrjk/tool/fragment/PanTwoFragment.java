/*
 * Shows a paged list of results for a query string in a RecyclerView inside a pull-to-refresh
 * layout. refresh(String) stores the query and starts the refresh listener. That listener posts a
 * JSON body built from the query and page, parses a nested list out of the reply and installs a
 * fresh PanTwoAdapter. Loading more posts the same body with the page value advanced by 20,
 * appends the parsed rows to listmap and notifies only the inserted range. Tapping a row opens a
 * dialog whose positive button opens BrowserActivity with a value from that row. Static accessors
 * let other classes read and replace listmap, morelistmap and page.
 */
package com.app.xxrjk.tool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.AppListItemListener;
import com.app.atlas.BrowserActivity;
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.FragmentPanBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.PanTwoAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import okhttp3.MediaType;
import okhttp3.Call;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.JsonSyntaxException;

import com.zhy.http.okhttp.builder.PostStringBuilder;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

public class PanTwoFragment extends BaseFragment<FragmentPanBinding> {
    /**
     * Query text sent with every request; it is set only by refresh(String), so it is null until
     * that has been called.
     */
    private String string;
    /**
     * Rows behind the current adapter; a refresh replaces it with a freshly parsed list and load
     * more appends to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Rows from the most recent load-more reply, kept so the insert range can be computed from its
     * size.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Starts at 1 and each load more adds 20 (1, 21, 41, ...); a refresh resets it to 1 and a
     * failed load-more request takes the 20 back.
     */
    private int page = 1;

    /**
     * Nothing is loaded lazily; the first request starts from refresh(String).
     */
    @Override
    public void lazyLoad() {
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPanBinding binding, FragmentActivity activity) {
        // Keeps up to 9999 off-screen item views cached instead of recycling them, trading memory
        // for not rebinding rows.
        binding.rv.setItemViewCacheSize(9999);
        Utils.setBottomViewPadding(binding.rv, 10);
        binding.srl.setOnRefreshListener(refreshlayout -> {
            // A refresh always restarts from the first page, so later load-more requests count on
            // from 1 again.
            page = 1;
            HashMap<String, Object> body = new HashMap<>();
            // The body carries the query, the page, a page size of 20, two fixed string values and
            // a false flag; the map is serialized to JSON below.
            body.put(stringDecrypt("", 121), string);
            body.put(stringDecrypt("", 121), page);
            body.put(stringDecrypt("", 121), 20);
            body.put(stringDecrypt("", 121), stringDecrypt("", 121));
            body.put(stringDecrypt("", 121), stringDecrypt("", 121));
            body.put(stringDecrypt("", 121), false);
            PostStringBuilder request = new PostStringBuilder();
            request.url(stringDecrypt(
                    "",
                    121
            ));
            request.content(new Gson().toJson(body));
            request.mediaType(MediaType.parse(stringDecrypt("", 121)));
            // The user agent sent is the WebView default for this device.
            request.addHeader(stringDecrypt("", 121), WebSettings.getDefaultUserAgent(context));
            request.build().execute(new StringCallback() {
                // Inside this callback, unqualified stringDecrypt calls resolve to this nested
                // method, which uses different constants from the outer one, so text encoded for
                // one does not decode with the other.
                public static String stringDecrypt(String hexCipher, int key) {
                    try {
                        int len = hexCipher.length() / 2;
                        char[] chars = hexCipher.toCharArray();
                        byte[] bytes = new byte[len];
                        for (int i = 0; i < len; i++) {
                            bytes[i] = (byte) (("".indexOf(chars[i << 1]) << 4) | "".indexOf(chars[(i << 1) + 1]));
                        }
                        byte k = (byte) (key ^ 0x6D);
                        bytes[0] = (byte) (bytes[0] ^ 0x0D);
                        for (int i = 1; i < len; i++) {
                            bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ k);
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    // A network failure only ends the refresh animation as failed; listmap and the
                    // adapter are left as they were.
                    binding.getRoot().finishRefresh(false);
                }

                @Override
                public void onResponse(String response, int i) {
                    try {
                        listmap.clear();
                        if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyDataSetChanged(); // the list shown was emptied
                        // The reply is parsed as a map, one nested value is re-serialized and
                        // parsed again as a map, and a value inside that is parsed as a list of
                        // row maps; the JSON round trip turns Gson's generic objects into the
                        // declared HashMap types.
                        HashMap<String, Object> response_map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // If a key is missing, get gives null, Gson writes that as the JSON text
                        // null and parses it back to null, so the next get or requireNonNull
                        // throws NullPointerException, which the catch below handles.
                        response_map = new Gson().fromJson(new Gson().toJson(response_map.get(stringDecrypt("", 12))), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        listmap = new Gson().fromJson(new Gson().toJson(response_map.get(stringDecrypt("", 12))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        Objects.requireNonNull(listmap); // an answer without the list
                        // Animates the list's layout change when the new adapter is set.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        PanTwoAdapter adapter = new PanTwoAdapter(listmap);
                        adapter.setOnItemClickListener((view, item, position) -> {
                            // Buttons get null listeners here and real ones in the show listener,
                            // because getButton returns the buttons only once the dialog is shown.
                            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setNeutralButton(stringDecrypt("", 12), null).setPositiveButton(stringDecrypt("", 12), null).create();
                            // The title is rendered as HTML in compact mode; the message is shown
                            // as plain text.
                            dialog.setTitle(HtmlCompat.fromHtml(String.valueOf(item.get(stringDecrypt("", 12))), HtmlCompat.FROM_HTML_MODE_COMPACT));
                            dialog.setMessage(String.valueOf(item.get(stringDecrypt("", 12))));
                            dialog.setOnShowListener(dialogInterface -> {
                                View positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                View neutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                // Dismisses first, then opens BrowserActivity with a value from
                                // the tapped row as an extra.
                                positive.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    startActivity(new Intent(context, BrowserActivity.class).putExtra(stringDecrypt("", 12), String.valueOf(item.get(stringDecrypt("", 12)))));
                                });
                                neutral.setOnClickListener(v -> dialog.dismiss());
                            });
                            dialog.show();
                        });
                        // A new adapter is installed on every successful refresh rather than
                        // updating the old one.
                        binding.rv.setAdapter(adapter);
                        binding.getRoot().finishRefresh(true);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        // Malformed JSON or a missing list ends the refresh as failed instead of
                        // crashing.
                        e.printStackTrace();
                        binding.getRoot().finishRefresh(false);
                    }
                }
            });
        });
        // Load more is handled by an AppListItemListener built with this fragment and binding.
        binding.srl.setOnLoadMoreListener(new AppListItemListener(3, this, binding));
    }

    // Decodes the hex text and undoes the chained XOR with the given key.
    public static String stringDecrypt(String hexCipher, int key) {
        try {
            // With an odd length, the trailing character is ignored because of the integer
            // division.
            int n = hexCipher.length() / 2;
            char[] chars = hexCipher.toCharArray();
            byte[] bytes = new byte[n];
            for (int i = 0; i < n; ++i) {
                bytes[i] = ((byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[(i * 2) + 1])));
            }

            byte k = ((byte) (key ^ 0x1F));
            bytes[0] = ((byte) (bytes[0] ^ 0x25));
            // bytes[i - 1] was already decoded in the previous pass, so the chain runs over
            // decoded bytes and one wrong byte spoils everything after it.
            for (int i = 1; i < n; ++i) {
                bytes[i] = ((byte) (bytes[i] ^ bytes[i - 1] ^ k));
            }

            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception is logged and turned into an empty string rather than propagated.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Stores the query before autoRefresh so the refresh listener, which reads string, sends the
     * new query; autoRefresh(0) starts it with no delay.
     */
    public void refresh(String string) {
        this.string = string;
        binding.srl.autoRefresh(0);
    }

    /**
     * These static accessors give outside classes access to the fragment's private paging state.
     */
    public static ArrayList<HashMap<String, Object>> getMoreListmap(PanTwoFragment panTwoFragment) {
        return panTwoFragment.morelistmap;
    }

    public static void setMoreListmap(PanTwoFragment panTwoFragment, ArrayList<HashMap<String, Object>> arrayList) {
        panTwoFragment.morelistmap = arrayList;
    }

    public static int getPage(PanTwoFragment panTwoFragment) {
        return panTwoFragment.page;
    }

    /**
     * Entry point for outside callers to request the next page into the given binding and layout.
     */
    public static void loadMore(PanTwoFragment panTwoFragment, FragmentPanBinding fragmentPanBinding, RefreshLayout refreshLayout) {
        panTwoFragment.doLoadMore(fragmentPanBinding, refreshLayout);
    }

    private void doLoadMore(FragmentPanBinding binding, RefreshLayout refreshlayout) {
        // From page 1, the first load more sends 21 and the next sends 41; onError subtracts 20,
        // so a retry sends the same value again.
        page = page + 20;
        HashMap<String, Object> body = new HashMap<>();
        body.put(stringDecrypt("", 121), string);
        body.put(stringDecrypt("", 121), page);
        body.put(stringDecrypt("", 121), 20);
        body.put(stringDecrypt("", 121), stringDecrypt("", 121));
        body.put(stringDecrypt("", 121), stringDecrypt("", 121));
        body.put(stringDecrypt("", 121), false);
        PostStringBuilder request = new PostStringBuilder();
        request.url(stringDecrypt(
                "",
                121
        ));
        request.content(new Gson().toJson(body));
        request.mediaType(MediaType.parse(stringDecrypt("", 121)));
        request.addHeader(stringDecrypt("", 121), WebSettings.getDefaultUserAgent(context));
        request.build().execute(new StringCallback() {
            // Shadows the outer stringDecrypt for calls within this callback, with its own
            // constants.
            public static String stringDecrypt(String hexCipher, int key) {
                try {
                    int len = hexCipher.length() / 2;
                    char[] chars = hexCipher.toCharArray();
                    byte[] bytes = new byte[len];
                    for (int i = 0; i < len; i++) {
                        bytes[i] = (byte) (("".indexOf(chars[i << 1]) << 4) | "".indexOf(chars[(i << 1) + 1]));
                    }
                    byte k = (byte) (key ^ 0x7B);
                    bytes[0] = (byte) (bytes[0] ^ 0x24);
                    for (int i = 1; i < len; i++) {
                        bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ k);
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                binding.getRoot().finishLoadMore(false);
                // Only a network error rolls page back; the list is left unchanged.
                page = page - 20;
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    morelistmap.clear();
                    HashMap<String, Object> response_map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    response_map = new Gson().fromJson(new Gson().toJson(response_map.get(stringDecrypt("", 57))), new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    morelistmap = new Gson().fromJson(new Gson().toJson(response_map.get(stringDecrypt("", 57))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    // Appends the new rows, then notifies only the added range: with 20 rows shown
                    // and 20 new ones, listmap grows to 40 and the insert starts at 40 - 20 = 20
                    // with count 20.
                    listmap.addAll(morelistmap);
                    // Load more needs an adapter from an earlier refresh; without one
                    // requireNonNull throws and the catch ends loading as failed.
                    RecyclerView.Adapter<?> adapter = Objects.requireNonNull(binding.rv.getAdapter());
                    adapter.notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                    binding.getRoot().finishLoadMore(true);
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                    binding.getRoot().finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Returns the field itself, so changes made by callers affect what the fragment later appends
     * to.
     */
    public static ArrayList<HashMap<String, Object>> getListmap(PanTwoFragment panTwoFragment) {
        return panTwoFragment.listmap;
    }

    public static void setListmap(PanTwoFragment panTwoFragment, ArrayList<HashMap<String, Object>> arrayList) {
        panTwoFragment.listmap = arrayList;
    }

    /**
     * Lets outside code reposition paging; the next load more adds 20 to whatever value is set
     * here.
     */
    public static void setPage(PanTwoFragment panTwoFragment, int i) {
        panTwoFragment.page = i;
    }
}
