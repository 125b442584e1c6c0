/*
 * Shows a scrollable list of entries fetched from a web endpoint, using a query string that is
 * kept in the fragment arguments. Pull-to-refresh calls refresh, which resets the paging offset
 * and rebuilds the adapter from the first page. Load-more calls loadMore, which requests the next
 * 20-item offset and appends the result to the same listmap. Because loadMore only notifies the
 * adapter that refresh installed, a successful refresh has to come first. The fragment also owns a
 * MediaPlayer and a self-rescheduling runnable that copies the playback position into a slider;
 * both are torn down in onDestroyView.
 */
package com.app.xxrjk.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.adapter.HlxSqAppAdapter;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.FragmentMusicTwoBinding;
import com.google.android.material.slider.Slider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import okhttp3.Call;

import com.zhy.http.okhttp.builder.GetBuilder;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

public class HlxSqAppFragment extends BaseFragment<FragmentMusicTwoBinding> {
    /**
     * Rows behind the adapter: refresh replaces this list with a new one, and loadMore appends to
     * it, so the insertion positions reported later are counted from its end.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap= new ArrayList<>();
    private String string;
    /**
     * Offset of the last page requested: refresh sets it to 0, and each loadMore adds 20 (0, 20,
     * 40, …). onError takes the 20 back so that the next attempt asks for the same page again.
     */
    private int pageOffset=0;
    private Slider seekBar;
    private MediaPlayer mediaPlayer;
    private boolean seekEnabled=true;
    /**
     * Bound to the looper of the thread that builds the fragment, so the runnable runs on that
     * thread.
     */
    private Handler handler = new Handler(Looper.myLooper());
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                long currentPosition = mediaPlayer.getCurrentPosition();
                if(seekEnabled)
                seekBar.setValue((int) currentPosition);
            }
            // Reposted whether or not playback is running, so polling goes on while paused; only
            // removeCallbacks in onDestroyView stops it.
            handler.postDelayed(this, 1000);
        }
    };
    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Callbacks are removed before release, because a pending run would otherwise call
        // isPlaying on a released player, which throws IllegalStateException.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
        super.onDestroyView();
    }




    @Override
    public void onInitView(Bundle bundle, FragmentMusicTwoBinding binding, FragmentActivity context) {
        // requireArguments throws IllegalStateException when no Bundle was set, so the fragment
        // needs arguments carrying this key.
        string = requireArguments().getString("string");
        // A very large view cache keeps row views from being recycled; loadMore later resets it to
        // the list size.
        binding.rv.setItemViewCacheSize(9999);
        mediaPlayer = new MediaPlayer();
        binding.srl.setOnRefreshListener(refreshLayout -> refresh(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMore(binding, refreshLayout));
    }

    /**
     * Android uses this no-argument constructor to recreate the fragment, so the query has to come
     * back from the arguments Bundle.
     */
    public HlxSqAppFragment() {
    }

    /**
     * The value is stored in the Bundle as well as the field, so onInitView can read it again
     * after recreation.
     */
    public HlxSqAppFragment(String string) {
        this.string=string;
        Bundle arguments = new Bundle();
        arguments.putString("string", string);
        setArguments(arguments);
    }

    /**
     * Builds a Date from the millisecond count and formats it with a pattern decoded at call time,
     * in the device's default time zone.
     */
    private String formatTime(int milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat sdf = new SimpleDateFormat(stringDecrypt("", 126));
        return sdf.format(date);
    }

    // Hex-decodes the input and undoes a chained XOR derived from the key
    public static String stringDecrypt(String data, int key) {
        // Each pair of characters becomes one byte: the first character's index in the lookup
        // string supplies the high nibble and the second's the low nibble, and an odd trailing
        // character is dropped. Example with key 126: mask = 0x7E ^ 0x31 = 0x4F. Encoded bytes
        // 0x10, 0x20 decode to 0x10 ^ 0x18 = 0x08, then 0x08 ^ 0x20 ^ 0x4F = 0x67. Any exception
        // yields "".
        try {
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x31);
            byte current = (byte) (bytes[0] ^ 0x18);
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

    private void refresh(FragmentMusicTwoBinding binding, RefreshLayout toast) {
        // Reset first, so that a later loadMore counts from the first page again.
        pageOffset=0;
        GetBuilder zj = new GetBuilder();
        // This call sits outside the callback, so it uses the outer decoder. Uri.encode escapes
        // reserved characters in the query so they cannot break the URL.
        zj.url(stringDecrypt("", 126)+Uri.encode(string));
        zj.build().execute(new StringCallback() {
            // Hex-decodes the input and undoes a chained XOR derived from the key
            public static String stringDecrypt(String data, int key) {
                try {
                    int length = data.length() / 2;
                    char[] chars = data.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index * 2;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // This static method shadows the outer one inside the callback, so the lookups
                    // in onResponse use these constants instead. For key 4 the mask is 0x04 ^ 0x54
                    // = 0x50.
                    byte mask = (byte) (key ^ 0x54);
                    byte current = (byte) (bytes[0] ^ 0x25);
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
                binding.getRoot().finishRefresh(false);
            }
            @Override
            public void onResponse(String response, int id) {
                try {
                    // Gson turns nested objects in a generic map into LinkedTreeMap and numbers
                    // into Double. Re-serializing the field and parsing it again produces a real
                    // ArrayList of HashMap. If the field is absent, get returns null, toJson gives
                    // "null", and the parse returns null, which trips the requireNonNull below.
                    HashMap<String, Object> stringObjectHashMap = new Gson().fromJson(response, new TypeToken<HashMap<String,Object>>(){}.getType());
                    listmap = new Gson().fromJson(new Gson().toJson(stringObjectHashMap.get(stringDecrypt("", 4))), new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());
                    Objects.requireNonNull(listmap); // an answer without the list
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    // A new adapter on each refresh replaces whatever loadMore had appended to the
                    // view.
                    BaseAdapter adapter = new HlxSqAppAdapter(listmap);

                    adapter.setOnItemClickListener((view, item, position) -> {
                        // item clicks are not handled here
                    });
                    binding.rv.setAdapter(adapter);
                    binding.getRoot().finishRefresh(true);

                } catch (JsonSyntaxException | NullPointerException e ){
                    e.printStackTrace();
                    // Both malformed JSON and a missing list end here, and the refresh is closed
                    // as failed.
                    binding.getRoot().finishRefresh(false);
                }
            }
        });
    }

    private void loadMore(FragmentMusicTwoBinding binding, RefreshLayout toast) {
        pageOffset+=20;
        GetBuilder zj = new GetBuilder();
        // Built outside the callback with the outer decoder: a prefix, the new offset, a middle
        // part and the encoded query.
        zj.url(stringDecrypt("", 126)+pageOffset+stringDecrypt("", 126)+Uri.encode(string));
        zj.build().execute(new StringCallback() {
            // Hex-decodes the input and undoes a chained XOR derived from the key
            public static String stringDecrypt(String data, int key) {
                try {
                    int length = data.length() / 2;
                    char[] chars = data.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index * 2;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // A third constant set shadows the outer decoder for this callback; for key 45
                    // the mask is 0x2D ^ 0x38 = 0x15.
                    byte mask = (byte) (key ^ 0x38);
                    byte current = (byte) (bytes[0] ^ 0x2a);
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
                binding.getRoot().finishLoadMore(false);
                pageOffset-=20;
            }
            @Override
            public void onResponse(String response, int id) {
                try {
                    HashMap<String, Object> stringObjectHashMap = new Gson().fromJson(response, new TypeToken<HashMap<String,Object>>(){}.getType());
                    morelistmap = new Gson().fromJson(new Gson().toJson(stringObjectHashMap.get(stringDecrypt("", 45))), new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());

                    // The start index is derived after addAll: with 20 rows shown and 20 received,
                    // the size is 40 and insertion starts at 40 - 20 = 20, with a count of 20.
                    listmap.addAll(morelistmap);
                    binding.rv.setItemViewCacheSize(listmap.size());
                    // If refresh never installed an adapter, requireNonNull throws, and the load
                    // is closed as failed below.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size()-morelistmap.size(),morelistmap.size());
                    binding.getRoot().finishLoadMore(true);

                } catch (JsonSyntaxException | NullPointerException e ) {
                    e.printStackTrace();
                    binding.getRoot().finishLoadMore(false);
                }
            }
        });
    }
}
