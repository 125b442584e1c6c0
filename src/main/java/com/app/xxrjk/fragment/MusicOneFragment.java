/*
 * Shows a pageable, pull-to-refresh list of tracks for a query string, and plays a chosen track in
 * a bottom-sheet player. A refresh (from lazyLoad, refresh or a pull) runs refreshData, which
 * fetches page 0 and installs a new adapter; loading more runs loadMoreData, which appends the
 * next page to listmap and notifies the adapter. Tapping an item shows a loading dialog and chains
 * two requests, getUrlAndPlay then playMusic, whose result feeds the single MediaPlayer the
 * fragment owns. A handler runnable then copies the playback position into the sheet's slider once
 * a second until the sheet is dismissed or the view is destroyed.
 */
package com.app.xxrjk.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.R;
import com.app.xxrjk.adapter.MusicOneAdapter;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.DialogMusicPlayBinding;
import com.app.xxrjk.databinding.FragmentMusicOneBinding;
import com.app.xxrjk.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

import java.io.IOException;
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

import com.google.android.material.slider.Slider;

public class MusicOneFragment extends BaseFragment<FragmentMusicOneBinding> {
    
    /**
     * Query text used in every list request and in one playMusic header; set by the constructor or
     * refresh, and read back from the arguments in onInitView.
     */
    private String string;
    /**
     * The empty constructor lets the fragment framework recreate the fragment; the query then
     * comes only from the saved arguments.
     */
    public MusicOneFragment() {
    }

    public MusicOneFragment(String string) {
        this.string = string;
        // Storing the query in the arguments Bundle keeps it across recreation, because the field
        // set above is lost when the framework rebuilds the fragment with the empty constructor.
        Bundle arguments = new Bundle();
        arguments.putString("string", string);
        setArguments(arguments);
    }
    /**
     * Rows of the shown list: each refresh replaces it and each load-more appends to it before
     * notifying the current adapter of the inserted range.
     */
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    /**
     * Most recent page from loadMoreData, kept so the insert range can be worked out after it has
     * been appended.
     */
    private ArrayList<HashMap<String,Object>> morelistmap = new ArrayList<>();
    /**
     * Zero-based page index in the list URL; refresh resets it to 0, and load-more increments it
     * first and steps it back on a network error.
     */
    private int page = 0;
    private MediaPlayer mediaPlayer;
    private Slider seekBar;
    /**
     * False while the user drags the slider, so the ticker does not overwrite the thumb mid-drag.
     */
    private boolean tracking = true;
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * Ticker that moves the slider only while playback runs and the user is not dragging; the
     * position is in milliseconds, matching the slider range set to the track duration.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                long currentPosition = mediaPlayer.getCurrentPosition();
                if(tracking){
                    seekBar.setValue((int) currentPosition);
                }
            }
            // Reposts even while paused, so updates resume when playback does; only
            // removeCallbacks in the dismiss listener or in onDestroyView stops it.
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * Reloads the first page and replaces both the list and the adapter, finishing the binding's
     * refresh layout with true on success and false on a network or parse failure.
     */
    private void refreshData(FragmentMusicOneBinding binding, RefreshLayout refreshLayout) {
        page = 0;
        GetBuilder request = new GetBuilder();
        // This line sits outside the callback, so it uses the fragment's static stringDecrypt; the
        // query is URL-encoded before it goes after the page number.
        request.url(stringDecrypt("",62) + page + stringDecrypt("",62) + Uri.encode(string) + stringDecrypt("",62));
        request.build().execute(new StringCallback() {
            // Inside this callback, calls to stringDecrypt resolve to this method rather than the
            // static one, and its constants differ, so the same arguments give a different result
            // here.
            public String stringDecrypt(String encoded, int key) {
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int high = "".indexOf(chars[index * 2]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[index * 2 + 1]) | high);
                    }
                    byte mask = (byte) (key ^ 0x54);
                    byte previous = (byte) (bytes[0] ^ 0x56);
                    bytes[0] = previous;
                    for (int index = 1; index < length; index++) {
                        previous = (byte) (previous ^ bytes[index] ^ mask);
                        bytes[index] = previous;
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
                    // The response is parsed as a generic map, and the value under one key is
                    // serialized again and parsed back to retype it as a list of maps.
                    HashMap<String, Object> stringObjectHashMap = (HashMap<String, Object>)
                            new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                    listmap = (ArrayList<HashMap<String, Object>>)
                            new Gson().fromJson(new Gson().toJson(stringObjectHashMap.get(stringDecrypt("",43))),
                            new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                    // Gson turns a missing key into null (toJson of null gives "null", which
                    // parses back to null), so that case lands in the catch below and the refresh
                    // is reported as failed.
                    Objects.requireNonNull(listmap); // an answer without the list
                    // Animates the swap of the whole adapter, since a refresh sets a new adapter
                    // rather than notifying item changes.
                    TransitionManager.beginDelayedTransition(binding.rv,new AutoTransition());
                    MusicOneAdapter musicOneAdapter = new MusicOneAdapter(listmap);
                    musicOneAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<HashMap<String, Object>>() {
                        @Override
                        public void onClick(View view, HashMap<String, Object> hashMapHashMap, int position) {
                            // The loading dialog stays up until getUrlAndPlay or playMusic
                            // dismisses it, on failure or when playMusic gets its response.
                            Utils.LoadingDialog(context);
                            getUrlAndPlay(hashMapHashMap);
                        }
                    });
                    binding.rv.setAdapter(musicOneAdapter);
                    binding.getRoot().finishRefresh(true);
                }catch (JsonSyntaxException | NullPointerException e){
                    e.printStackTrace();
                    binding.getRoot().finishRefresh(false);
                }
            }
        });
    }
    /**
     * Asks for the playable details of a tapped item: one field of the item, cut down with
     * Utils.JieQu, goes into the URL, and the object two levels deep in the answer is handed to
     * playMusic. Any failure only dismisses the loading dialog.
     */
    private void getUrlAndPlay(HashMap<String,Object> Map){
        GetBuilder request = new GetBuilder();
        request.url(stringDecrypt("",43) + Utils.JieQu(context, String.valueOf(Map.get(stringDecrypt("",43))), stringDecrypt("",43),"") + stringDecrypt("",43));
        request.build().execute(new StringCallback() {
            // Shadows the static stringDecrypt for this callback, with its own pair of constants.
            public String stringDecrypt(String encoded, int key) {
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int high = "".indexOf(chars[index * 2]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[index * 2 + 1]) | high);
                    }
                    byte mask = (byte) (key ^ 0xf);
                    byte previous = (byte) (bytes[0] ^ 0x16);
                    bytes[0] = previous;
                    for (int index = 1; index < length; index++) {
                        previous = (byte) (previous ^ bytes[index] ^ mask);
                        bytes[index] = previous;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.loadDialog.dismiss();
            }
            @Override
            public void onResponse(String response, int id) {
                try {
                    HashMap<String, Object> stringObjectHashMap = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                    // Each level is serialized again and parsed so the nested value becomes a
                    // typed map; a missing level yields null and ends in the catch.
                    HashMap<String, Object> stringObjectHashMap1 = new Gson().fromJson(new Gson().toJson(stringObjectHashMap.get(stringDecrypt("",100))), new TypeToken<HashMap<String, Object>>() {}.getType());
                    HashMap<String, Object> stringObjectHashMap2 = new Gson().fromJson(new Gson().toJson(stringObjectHashMap1.get(stringDecrypt("",100))), new TypeToken<HashMap<String, Object>>() {}.getType());
                    playMusic(stringObjectHashMap2);
                }catch (JsonSyntaxException | NullPointerException e){
                    e.printStackTrace();
                    Utils.loadDialog.dismiss();
                }
            }
        });
    }
    /**
     * Fetches the next page and appends it to listmap, notifying only the inserted range so
     * existing rows are not rebound.
     */
    private void loadMoreData(FragmentMusicOneBinding binding, RefreshLayout refreshLayout) {
        // Incremented before the request so the URL asks for the next page; onError undoes it so a
        // retry asks for the same page again.
        page++;
        GetBuilder request = new GetBuilder();
        request.url(stringDecrypt("",62) + page + stringDecrypt("",62) + Uri.encode(string) + stringDecrypt("",62));
        request.build().execute(new StringCallback() {
            // Again a callback-local decoder that hides the static one, using different constants.
            public String stringDecrypt(String encoded, int key) {
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int high = "".indexOf(chars[index * 2]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[index * 2 + 1]) | high);
                    }
                    byte mask = (byte) (key ^ 2);
                    byte previous = (byte) (bytes[0] ^ 0x77);
                    bytes[0] = previous;
                    for (int index = 1; index < length; index++) {
                        previous = (byte) (previous ^ bytes[index] ^ mask);
                        bytes[index] = previous;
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
                page--;
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    HashMap<String, Object> stringObjectHashMap = (HashMap<String, Object>)
                            new Gson()
                            .fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                    morelistmap = (ArrayList<HashMap<String, Object>>)
                            new Gson()
                                    .fromJson(new Gson().toJson(stringObjectHashMap.get(stringDecrypt("",89))),
                            new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                    listmap.addAll(morelistmap);
                    // The cache size grows with the list so every loaded row can stay cached.
                    binding.rv.setItemViewCacheSize(listmap.size());
                    // The inserted range starts at the old size: with 20 rows and a page of 10,
                    // the list becomes 30 and rows 20 to 29 are inserted. It needs the adapter set
                    // by refreshData; if there is none, requireNonNull throws and the load is
                    // reported as failed.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(
                            listmap.size() - morelistmap.size(),morelistmap.size());
                    binding.getRoot().finishLoadMore(true);
                }catch (JsonSyntaxException | NullPointerException e){
                    e.printStackTrace();
                    binding.getRoot().finishLoadMore(false);
                }
            }
        });
    }
    /**
     * Resolves the stream URL for the item map from getUrlAndPlay, then opens the player sheet and
     * starts the shared MediaPlayer. The request carries the WebView default user agent and a
     * second header built from the query string.
     */
    private void playMusic(HashMap<String,Object> Map){
        GetBuilder request = new GetBuilder();
        request.url(stringDecrypt("",62)+Map.get(stringDecrypt("",62))+stringDecrypt("",62));
        request.addHeader(stringDecrypt("",62),WebSettings.getDefaultUserAgent(context));
        request.addHeader(stringDecrypt("",62),stringDecrypt("",62)+string);
        request.build().execute(new StringCallback() {
            // Callback-local decoder with its own constants, used for the keys read from this
            // response and from Map.
            public String stringDecrypt(String encoded, int key) {
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int high = "".indexOf(chars[index * 2]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[index * 2 + 1]) | high);
                    }
                    byte mask = (byte) (key ^ 0x42);
                    byte previous = (byte) (bytes[0] ^ 0x5c);
                    bytes[0] = previous;
                    for (int index = 1; index < length; index++) {
                        previous = (byte) (previous ^ bytes[index] ^ mask);
                        bytes[index] = previous;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.loadDialog.dismiss();
            }
            @Override
            public void onResponse(String response, int id) {
                // Dismissed before parsing, so the loading dialog closes even when the answer is
                // unusable.
                Utils.loadDialog.dismiss();
                try {
                    HashMap<String, Object> urlMap = (HashMap<String, Object>)
                            new Gson()
                            .fromJson(response,new TypeToken<HashMap<String, Object>>() {}.getType());
                    DialogMusicPlayBinding binding2 = DialogMusicPlayBinding.inflate(LayoutInflater.from(context));
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetEdit);
                    bottomSheetDialog.setContentView(binding2.getRoot());
                    // On show, expands the sheet fully and ties the width of the line view to the
                    // slide offset.
                    bottomSheetDialog.setOnShowListener(dialog -> {
                        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(Objects.requireNonNull(bottomSheet));
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                            @Override
                            public void onStateChanged(@NonNull View view, int i) {
                            }

                            @Override
                            public void onSlide(@NonNull View view, float v) {
                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding2.line.getLayoutParams();
                                // The width is 40dp times one plus the offset: an offset of 1
                                // gives 80dp, 0 gives 40dp and -1 gives 0.
                                layoutParams.width = Utils.dp2px(context, 40 * (1 + v));
                                binding2.line.setLayoutParams(layoutParams);
                            }
                        });
                    });
                    // Every way of closing the sheet (the button, completion, a swipe or an
                    // IOException) resets the player and stops the ticker, and this is the only
                    // teardown per track.
                    bottomSheetDialog.setOnDismissListener(dialog -> {
                        mediaPlayer.reset();
                        handler.removeCallbacks(runnable);
                    });
                    bottomSheetDialog.show();
                    Objects.requireNonNull(bottomSheetDialog.getWindow()).setWindowAnimations(R.style.BottomSheetAnimation);
                    Utils.CardViewShape(context, binding2.getRoot(), 24, 24, 0, 0);
                    binding2.title.setText(String.valueOf(Map.get(stringDecrypt("",60))));
                    binding2.subTitle.setText(String.valueOf(Map.get(stringDecrypt("",60))));
                    // The ticker writes to whichever slider was assigned last, so it follows the
                    // newest sheet.
                    seekBar = binding2.seekbar;
                    try {
                        // Reset first because the same player is reused across tracks, and
                        // MediaPlayer accepts setDataSource only from its idle state.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(String.valueOf(urlMap.get(stringDecrypt("",60))));
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(mp -> {
                            mp.start();
                            // The range is the duration in milliseconds, the same unit the ticker
                            // writes; the label shows each value through formatTime.
                            seekBar.setValueTo(mp.getDuration());
                            seekBar.setValue(0);
                            seekBar.setLabelFormatter(value -> formatTime((int) value));
                            seekBar.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
                                @Override
                                public void onStartTrackingTouch(@NonNull Slider slider) {
                                    tracking = false;
                                }
                                @Override
                                public void onStopTrackingTouch(@NonNull Slider slider) {
                                    // On release, playback jumps to the chosen millisecond and the
                                    // ticker may move the thumb again.
                                    mp.seekTo((int) slider.getValue());
                                    tracking = true;
                                }
                            });
                            handler.post(runnable);
                        });
                        mediaPlayer.setOnCompletionListener(mp -> bottomSheetDialog.dismiss());
                    } catch (IOException e) {
                        e.printStackTrace();
                        bottomSheetDialog.dismiss();
                    }
                    binding2.button1.setOnClickListener(v -> bottomSheetDialog.dismiss());
                }catch (JsonSyntaxException | NullPointerException e){
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public void lazyLoad() {
        // autoRefresh fires the refresh listener set in onInitView, so the list loads through
        // refreshData.
        binding.srl.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // The ticker is removed before release so it cannot query a released player.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
        super.onDestroyView();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicOneBinding binding, FragmentActivity activity) {
        // Read back from the arguments so the query survives recreation.
        string = requireArguments().getString("string");
        // A very large cache keeps built rows around instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        // One player for each view lifetime, released in onDestroyView.
        mediaPlayer = new MediaPlayer();
        binding.srl.setOnRefreshListener(refreshLayout -> refreshData(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreData(binding, refreshLayout));
    }
    /**
     * Swaps the query and reloads from page 0 through the refresh listener; it needs the view to
     * exist because it uses binding.
     */
    public void refresh(String string) {
        this.string = string;
        binding.srl.autoRefresh();
    }
    /**
     * Formats a millisecond position for the slider label by treating it as a Date, with a pattern
     * taken from stringDecrypt.
     */
    private String formatTime(int milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat dateFormat = new SimpleDateFormat(stringDecrypt("",62));
        return dateFormat.format(date);
    }

    // Decodes a string stored as character pairs of nibbles, then undoes the chained XOR.
    public static String stringDecrypt(String encoded, int key) {
        // Each pair of characters becomes one byte: the first gives the high nibble and the second
        // the low one, each taken from its position in the lookup string. Halving the length drops
        // an odd trailing character.
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int high = "".indexOf(chars[index * 2]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[index * 2 + 1]) | high);
            }
            // The mask mixes the key with a constant, so key 62 gives 62 ^ 0x11 = 47; each later
            // byte is XORed with the previous decoded byte and this mask, so one wrong byte
            // corrupts every byte after it.
            byte mask = (byte) (key ^ 0x11);
            byte previous = (byte) (bytes[0] ^ 0xe);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                previous = (byte) (previous ^ bytes[index] ^ mask);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
