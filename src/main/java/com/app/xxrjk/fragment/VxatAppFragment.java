/*
 * Shows a paged list of items fetched over HTTP for a query string kept in the fragment arguments.
 * lazyLoad triggers the refresh layout's auto-refresh, which runs onRefreshRequested: it resets
 * the page counter ye to 1, fetches, cuts records out of the response text with Utils.JieQu,
 * rebuilds listmap and installs a new adapter. Load-more advances ye, parses the page into
 * morelistmap, appends it to listmap and notifies only the inserted range. On a failed request ye
 * is stepped back. Load-more needs the adapter that a refresh installed.
 */
package com.app.xxrjk.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.adapter.VxatAppAdapter;
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.FragmentVxatAppBinding;
import com.app.xxrjk.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import okhttp3.Call;

import com.zhy.http.okhttp.builder.GetBuilder;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.JsonSyntaxException;

public class VxatAppFragment extends BaseFragment<FragmentVxatAppBinding> {

    /**
     * The query text is re-read from the arguments in onInitView, so it is restored even when the
     * no-argument constructor recreates the fragment.
     */
    private String string;
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private final ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * The page number starts at 1. Refresh resets it, load-more increments it, and a failed
     * load-more decrements it again.
     */
    private int ye = 1;

    public VxatAppFragment() {
    }

    public VxatAppFragment(String s) {
        this.string = s;
        // The query is stored in the arguments because a recreated fragment is built through the
        // empty constructor, which leaves the field null.
        Bundle arguments = new Bundle();
        arguments.putString("string", s);
        setArguments(arguments);
    }

    // Decodes an obfuscated hex-encoded string constant.
    public static String stringDecrypt(String InString, int InKey) {
        try {
            String Key = "";
            int Offset = 2;
            int Length = InString.length() / Offset;
            char[] ic = InString.toCharArray();
            byte[] oc = new byte[Length];
            for (int c = 0; c < Length; c++) {
                oc[c] = (byte) ((Key.indexOf(ic[c * Offset]) << 4) | Key.indexOf(ic[(c * Offset) + 1]));
            }
            byte K = (byte) (InKey ^ 0x2e);
            oc[0] = (byte) ((int) (oc[0]) ^ 0x45);
            for (int c = 1; c < Length; c++) {
                oc[c] = (byte) ((int) (oc[c]) ^ (K ^ (int) (oc[c - 1])));
            }
            return new String(oc, Key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentVxatAppBinding binding, FragmentActivity activity) {
        string = requireArguments().getString("string");
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshlayout -> onRefreshRequested(binding, refreshlayout));
        binding.srl.setOnLoadMoreListener(refreshlayout -> onLoadMoreRequested(binding, refreshlayout));
    }

    @Override
    public void lazyLoad() {
        // autoRefresh fires the refresh listener, so the first fetch goes through
        // onRefreshRequested.
        binding.srl.autoRefresh();
    }

    private void onRefreshRequested(FragmentVxatAppBinding binding, RefreshLayout refreshlayout) {
        ye = 1;
        GetBuilder HSR = new GetBuilder();
        // The URL is a decoded prefix, the query escaped by Uri.encode, a second decoded piece and
        // the page number.
        HSR.url(stringDecrypt("", 72) + Uri.encode(this.string) + stringDecrypt("", 72) + ye);
        HSR.build().execute(new StringCallback() {

            // This copy uses its own constants (key byte InKey ^ 0x77, first byte XOR 0x18).
            // Unqualified calls inside this callback resolve to this copy and not to the outer
            // method.
            public static String stringDecrypt(String InString, int InKey) {
                try {
                    String Key = "";
                    int Offset = 2;
                    int Length = InString.length() / Offset;
                    char[] ic = InString.toCharArray();
                    byte[] oc = new byte[Length];
                    for (int c = 0; c < Length; c++) {
                        oc[c] = (byte) ((Key.indexOf(ic[c * Offset]) << 4) | Key.indexOf(ic[(c * Offset) + 1]));
                    }
                    byte K = (byte) (InKey ^ 0x77);
                    oc[0] = (byte) ((int) (oc[0]) ^ 0x18);
                    for (int c = 1; c < Length; c++) {
                        oc[c] = (byte) ((int) (oc[c]) ^ (K ^ (int) (oc[c - 1])));
                    }
                    return new String(oc, Key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // This only stops the spinner as failed. listmap and the adapter stay as they
                // were.
                binding.srl.finishRefresh(false);
            }

            @SuppressLint("SimpleDateFormat")
            @Override
            public void onResponse(String response, int id) {
                binding.srl.finishRefresh(true);
                try {
                    // Clearing the list and notifying before parsing removes the old rows even if
                    // parsing then throws.
                    listmap.clear();
                    if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyDataSetChanged(); // the list shown was emptied
                    // The inner JieQu result becomes the input of the outer call, and the outer
                    // call passes "" as its last argument.
                    String scc = Utils.JieQu(context, Utils.JieQu(context, response, stringDecrypt("", 63), stringDecrypt("", 63)), stringDecrypt("", 63), "");
                    String[] allscc = scc.split(stringDecrypt("", 63));
                    // String.split returns an empty array only when the text is made up entirely
                    // of separators. An empty text still yields one empty record.
                    if (allscc.length == 0) return;
                    for (String s : allscc) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put(stringDecrypt("", 63), Utils.JieQu(context, s, stringDecrypt("", 63), stringDecrypt("", 63)));
                        map.put(stringDecrypt("", 63), Utils.JieQu(context, s, stringDecrypt("", 63), stringDecrypt("", 63)));
                        map.put(stringDecrypt("", 63), Utils.JieQu(context, s, stringDecrypt("", 63), stringDecrypt("", 63)));
                        // The fourth value joins two extracted pieces with a decoded separator
                        // between them.
                        map.put(stringDecrypt("", 63), Utils.JieQu(context, s, stringDecrypt("", 63), stringDecrypt("", 63)) + stringDecrypt("", 63) + Utils.JieQu(context, s, stringDecrypt("", 63), stringDecrypt("", 63)));
                        listmap.add(map);
                    }

                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    // A new adapter is built over listmap itself, so later load-more appends show
                    // through it.
                    VxatAppAdapter adapter = new VxatAppAdapter(listmap);
                    adapter.setOnItemClickListener((view, item, position) -> {
                    });
                    binding.rv.setAdapter(adapter);
                } catch (JsonSyntaxException | NullPointerException | StringIndexOutOfBoundsException e6) {
                    e6.printStackTrace();
                }

            }
        });
    }

    private void onLoadMoreRequested(FragmentVxatAppBinding binding, RefreshLayout refreshlayout) {
        ye++;
        GetBuilder HSR = new GetBuilder();
        HSR.url(stringDecrypt("", 72) + Uri.encode(this.string) + stringDecrypt("", 72) + ye);
        HSR.build().execute(new StringCallback() {

            // This copy uses key byte InKey ^ 0x4 and first byte XOR 0x47.
            public static String stringDecrypt(String InString, int InKey) {
                try {
                    String Key = "";
                    int Offset = 2;
                    int Length = InString.length() / Offset;
                    char[] ic = InString.toCharArray();
                    byte[] oc = new byte[Length];
                    for (int c = 0; c < Length; c++) {
                        oc[c] = (byte) ((Key.indexOf(ic[c * Offset]) << 4) | Key.indexOf(ic[(c * Offset) + 1]));
                    }
                    byte K = (byte) (InKey ^ 0x4);
                    oc[0] = (byte) ((int) (oc[0]) ^ 0x47);
                    for (int c = 1; c < Length; c++) {
                        oc[c] = (byte) ((int) (oc[c]) ^ (K ^ (int) (oc[c - 1])));
                    }
                    return new String(oc, Key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                binding.srl.finishLoadMore(false);
                // Stepping ye back makes the next load-more request the same page again.
                ye--;
            }

            @SuppressLint("SimpleDateFormat")
            @Override
            public void onResponse(String response, int id) {
                binding.srl.finishLoadMore(true);
                try {
                    // morelistmap is reused as scratch space that holds only the page just
                    // fetched.
                    morelistmap.clear();
                    String scc = Utils.JieQu(context, Utils.JieQu(context, response, stringDecrypt("", 1), stringDecrypt("", 1)), stringDecrypt("", 1), "");
                    String[] allscc = scc.split(stringDecrypt("", 1));
                    if (allscc.length == 0) return;
                    for (String s : allscc) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put(stringDecrypt("", 1), Utils.JieQu(context, s, stringDecrypt("", 1), stringDecrypt("", 1)));
                        map.put(stringDecrypt("", 1), Utils.JieQu(context, s, stringDecrypt("", 1), stringDecrypt("", 1)));
                        map.put(stringDecrypt("", 1), Utils.JieQu(context, s, stringDecrypt("", 1), stringDecrypt("", 1)));
                        map.put(stringDecrypt("", 1), Utils.JieQu(context, s, stringDecrypt("", 1), stringDecrypt("", 1)) + stringDecrypt("", 1) + Utils.JieQu(context, s, stringDecrypt("", 1), stringDecrypt("", 1)));
                        morelistmap.add(map);
                    }
                    // Example: 20 existing rows and 10 new ones give size 30, so rows 20 through
                    // 29 are announced as inserted.
                    listmap.addAll(morelistmap);
                    binding.rv.setItemViewCacheSize(listmap.size());
                    // If no refresh has installed an adapter, requireNonNull throws a
                    // NullPointerException, and the catch below handles it.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                } catch (JsonSyntaxException | NullPointerException e6) {
                    e6.printStackTrace();
                }
            }
        });
    }
}
