/*
 * Shows a pull-to-refresh list of hot-search entries fetched from the address given as the
 * keyword, and opens an entry's link through an implicit intent when it is tapped. The keyword is
 * stored in the fragment arguments and read back in onInitView, which sets the refresh listener
 * and starts the first refresh at once. Each refresh runs loadHotSearch, which issues a GET
 * request, parses the JSON answer into a list of maps and installs a new HotSearchAdapter.
 */
package com.app.xxrjk.tool.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.FragmentHotSearchBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.HotSearchAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import okhttp3.Call;
import com.zhy.http.okhttp.builder.GetBuilder;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.JsonSyntaxException;

public class HotSearchFragment extends BaseFragment<FragmentHotSearchBinding> {
    /**
     * Holds the request URL; onInitView reloads it from the arguments, so it is still set after
     * the framework recreates the fragment through the empty constructor.
     */
    private String keyword;

    /**
     * Relies on arguments saved earlier, because onInitView calls requireArguments, which throws
     * when no arguments were set.
     */
    public HotSearchFragment() {
    }

    public HotSearchFragment(String extra_text) {
        keyword = extra_text;
        Bundle arguments = new Bundle();
        arguments.putString("keyword", extra_text);
        setArguments(arguments);
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHotSearchBinding binding, FragmentActivity activity) {
        keyword = requireArguments().getString("keyword");
        // 空间换取时间
        binding.rv.setItemViewCacheSize(9999);
        Utils.setBottomViewPadding(binding.rv, 10);
        binding.srl.setOnRefreshListener(refreshLayout -> loadHotSearch(binding, refreshLayout));
        // Starts a refresh with no delay, which calls the listener above and so runs the first
        // load.
        binding.srl.autoRefresh(0);
    }

    @Override
    public void lazyLoad() {
    }

    private void loadHotSearch(FragmentHotSearchBinding binding, RefreshLayout refreshLayout) {
        // The request goes out only while no VPN is reported; otherwise the else branch ends the
        // refresh as failed at once.
        if (!Utils.isVPNConnected(context)) {
            GetBuilder request = new GetBuilder();
            request.url(keyword);
            request.build().execute(new StringCallback() {
                // Decodes hex-pair text and undoes the chained XOR
                public static String stringDecrypt(String encrypted, int key) {
                    // Two characters make one byte: the first gives the high four bits and the
                    // second the low four, each as the character's position in the lookup text. An
                    // odd trailing character is dropped by the integer division.
                    try {
                        int length = encrypted.length() / 2;
                        char[] chars = encrypted.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int charIndex = index * 2;
                            int high = "".indexOf(chars[charIndex]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                        }
                        // The first byte is unmasked with a fixed constant, and each later byte is
                        // XORed with the previous decoded byte and a mask from key, so one wrong
                        // byte corrupts all that follow; for key 0x74 the mask is 0x74 ^ 0x1a =
                        // 0x6e.
                        byte mask = (byte) (key ^ 0x1a);
                        byte current = (byte) (bytes[0] ^ 0x10);
                        bytes[0] = current;
                        for (int index = 1; index < length; index++) {
                            current = (byte) (current ^ bytes[index] ^ mask);
                            bytes[index] = current;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure ends the refresh as failed and keeps the current adapter.
                    binding.srl.finishRefresh(false);
                }

                @Override
                public void onResponse(String response, int id) {
                    try {

                        // 使用Map接收
                        HashMap<String, Object> top_map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());

                        // The value under the decoded key is turned back into JSON and parsed
                        // again as a list of maps; a missing key gives null here.
                        ArrayList<HashMap<String, Object>> listmap = new Gson().fromJson(new Gson().toJson(top_map.get(stringDecrypt("",0x74))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        Objects.requireNonNull(listmap); // an answer without the list ends the refresh failed
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter adapter = new HotSearchAdapter(listmap);
                        // A tap parses one field of the row as a URI and starts an implicit intent
                        // with it; any exception, such as no activity to handle it, is only
                        // printed.
                        adapter.setOnItemClickListener((BaseAdapter.OnItemClickListener<HashMap>) (view, map, position) -> {
                            try {
                                Uri uri = Uri.parse(String.valueOf(map.get(stringDecrypt("",0x74))));
                                Intent intent = new Intent();
                                intent.setAction(stringDecrypt("",0x74));
                                intent.setData(uri);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                        binding.rv.setAdapter(adapter);
                        binding.srl.finishRefresh(true);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                        binding.srl.finishRefresh(false);
                    }
                }
            });
        } else {
            binding.srl.finishRefresh(false);
        }
    }
}
