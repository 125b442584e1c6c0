/*
 * Shows a paged grid of sticker results for a search string passed in the arguments.
 * Pull-to-refresh and load-more on the SmartRefreshLayout send GET requests whose URL carries the
 * current offset and the encoded string. Refresh resets the offset to 0 and lets
 * StickerRefreshCallback build the list and adapter. Load-more advances the offset by 100 and
 * appends the parsed page to that list. Other classes reach the lists through the static
 * accessors.
 */
package com.app.xxrjk.fragment;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.FragmentWallBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import okhttp3.Call;

import com.zhy.http.okhttp.builder.GetBuilder;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

public class StickerFragment extends BaseFragment<FragmentWallBinding> {
    private String string;
    public StickerFragment() {
    }

    /**
     * The string is also stored in the arguments so onInitView can restore it after recreation.
     */
    public StickerFragment(String string){
        this.string=string;
        Bundle arguments = new Bundle();
        arguments.putString("string", string);
        setArguments(arguments);
    }
    @Override
    public void lazyLoad() {
        // autoRefresh fires the refresh listener set in onInitView, so the first page goes through
        // refreshData.
        binding.srl.autoRefresh();
    }
    /**
     * Same decoding scheme as the sniff classes, with its own constants.
     */
    public static String stringDecrypt(String data,int target) {
        try {
            //16进制的字符串表示转成字节数组
            int len = data.length()/2;
            char[] dataChar = data.toCharArray();
            byte[] bytes = new byte[len];
            for(int i = 0; i < len; i++){
                int p = i*2;
                int k = "".indexOf(dataChar[p])<<4|"".indexOf(dataChar[p+1]);
                bytes[i] = (byte)k;
            }

            //异或解密
            byte moby = (byte)(target^0x41);
            byte pre = (byte) (bytes[0] ^ 0x12);
            bytes[0] = pre;
            for(int i = 1;i < len;i++){
                byte cur = (byte) (bytes[i] ^ moby ^ pre);
                bytes[i] = cur;
                pre = cur;
            }
            data = new String(bytes, "");
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Always requests the first page; StickerRefreshCallback then replaces the item list and
     * adapter.
     */
    private void refreshData(FragmentWallBinding binding, RefreshLayout refreshLayout) {
        offset = 0;
        GetBuilder request = new GetBuilder();
        request.url(stringDecrypt("",15) + offset+stringDecrypt("",15) + Uri.encode(string));
        request.addParams(stringDecrypt("",15),stringDecrypt("",15));
        request.build().execute(new StickerRefreshCallback(this, binding));
    }
    private void loadMoreData(FragmentWallBinding binding, RefreshLayout refreshLayout) {
        // Pages step by 100: after a refresh the offset is 0, the first load-more asks for 100 and
        // the next for 200.
        offset= offset +100;
        GetBuilder request = new GetBuilder();
        request.url(stringDecrypt("",15) + offset+stringDecrypt("",15) + Uri.encode(string));
        request.addParams(stringDecrypt("",15),stringDecrypt("",15));
        request.build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                binding.srl.finishLoadMore(false);
                // Steps the offset back so the next load-more requests the same page again.
                offset= offset -100;
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The page is kept in listmap1 and appended to listmap. The insert start is
                    // new size minus page size, so 40 old items plus 100 new gives start 40 and
                    // count 100.
                    setNewItems(StickerFragment.this, new Gson().fromJson(response, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType()));
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    getItems(StickerFragment.this).addAll(getNewItems(StickerFragment.this));
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(getItems(StickerFragment.this).size() - getNewItems(StickerFragment.this).size(), getNewItems(StickerFragment.this).size());
                    binding.srl.finishLoadMore(true);
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                    binding.srl.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * listmap holds every item shown; listmap1 holds only the most recently loaded page.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Offset of the last page requested, advanced before each load-more request goes out.
     */
    private int offset = 0;
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        string = requireArguments().getString("string");
        // A very large view cache keeps scrolled-off item views instead of rebinding them.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> refreshData(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreData(binding, refreshLayout));
    }

    /**
     * The static wrappers let other classes start a load or refresh, or swap the lists, without
     * the private members.
     */
    public static void loadMore(StickerFragment stickerFragment, FragmentWallBinding binding, RefreshLayout refreshLayout) {
        stickerFragment.loadMoreData(binding, refreshLayout);
    }

    public static ArrayList getNewItems(StickerFragment stickerFragment) {
        return stickerFragment.listmap1;
    }

    /**
     * Replaces the list reference itself, as refresh does with freshly parsed items.
     */
    public static void setItems(StickerFragment stickerFragment, ArrayList listmap) {
        stickerFragment.listmap = listmap;
    }

    public static void refresh(StickerFragment stickerFragment, FragmentWallBinding binding, SmartRefreshLayout refreshLayout) {
        stickerFragment.refreshData(binding, refreshLayout);
    }

    public static ArrayList getItems(StickerFragment stickerFragment) {
        return stickerFragment.listmap;
    }

    public static void setNewItems(StickerFragment stickerFragment, ArrayList listmap1) {
        stickerFragment.listmap1 = listmap1;
    }
    private HashMap<String, Object> map = new HashMap<>();
}
