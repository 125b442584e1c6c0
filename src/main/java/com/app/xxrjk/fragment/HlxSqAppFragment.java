package com.app.xxrjk.fragment;

import android.media.MediaPlayer;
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

import refresh.ToastTask;

import dialog.DialogOkClickListener;

import HttpUtils.HotSearchRequest;

import callback.ResponseCallback;

import ufeb1ufe95ufec1u638.ufecdu63au62cufea1_2;
import ufeb1ufe95ufec1u638.ufeedufecdufeabufec9_2;

import ufeddu64au632u62b.ufeddu628u640u642_2;

public class HlxSqAppFragment extends BaseFragment<FragmentMusicTwoBinding> {
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap= new ArrayList<>();
    private String string;
    private int pageOffset=0;
    private Slider seekBar;
    private MediaPlayer mediaPlayer;
    private boolean seekEnabled=true;
    private Handler handler = new Handler(Looper.myLooper());
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                long currentPosition = mediaPlayer.getCurrentPosition();
                if(seekEnabled)
                seekBar.setValue((int) currentPosition);
            }
            handler.postDelayed(this, 1000);
        }
    };
    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }




    @Override
    public void onInitView(Bundle bundle, FragmentMusicTwoBinding binding, FragmentActivity context) {
        binding.rv.setItemViewCacheSize(9999);
        mediaPlayer = new MediaPlayer();
        binding.srl.setOnRefreshListener(refreshLayout -> refresh(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMore(binding, refreshLayout));
    }

    public HlxSqAppFragment(String string) {
        this.string=string;
    }

    private String formatTime(int milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat sdf = new SimpleDateFormat(stringDecrypt("", 126));
        return sdf.format(date);
    }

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

    private void refresh(FragmentMusicTwoBinding binding, ToastTask toast) {
        pageOffset=0;
        HotSearchRequest zj = new HotSearchRequest();
        zj.url=stringDecrypt("", 126)+string;
        zj.build().execute(new ResponseCallback() {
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
            public void onError(DialogOkClickListener call, Exception e, int id) {
                binding.getRoot().finishRefresh(false);
            }
            @Override
            public void onResponse(String response, int id) {
                binding.getRoot().finishRefresh(true);
                try {
                    HashMap<String, Object> stringObjectHashMap = new ufeedufecdufeabufec9_2().ﺯﺵتﻝ(response, new ufeddu628u640u642_2<HashMap<String,Object>>(){}.getType());
                    listmap = new ufeedufecdufeabufec9_2().ﺯﺵتﻝ(new ufeedufecdufeabufec9_2().ﺙلﺩج(stringObjectHashMap.get(stringDecrypt("", 4))), new ufeddu628u640u642_2<ArrayList<HashMap<String,Object>>>(){}.getType());
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    BaseAdapter adapter = new HlxSqAppAdapter(listmap);

                    adapter.setOnItemClickListener((view, item, position) -> {
                        // item clicks are not handled here
                    });
                    binding.rv.setAdapter(adapter);

                } catch (ufecdu63au62cufea1_2 | NullPointerException e ){
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadMore(FragmentMusicTwoBinding binding, ToastTask toast) {
        pageOffset+=20;
        HotSearchRequest zj = new HotSearchRequest();
        zj.url=stringDecrypt("", 126)+pageOffset+stringDecrypt("", 126)+string;
        zj.build().execute(new ResponseCallback() {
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
            public void onError(DialogOkClickListener call, Exception e, int id) {
                binding.getRoot().finishLoadMore(false);
            }
            @Override
            public void onResponse(String response, int id) {
                binding.getRoot().finishLoadMore(true);
                try {
                    HashMap<String, Object> stringObjectHashMap = new ufeedufecdufeabufec9_2().ﺯﺵتﻝ(response, new ufeddu628u640u642_2<HashMap<String,Object>>(){}.getType());
                    morelistmap = new ufeedufecdufeabufec9_2().ﺯﺵتﻝ(new ufeedufecdufeabufec9_2().ﺙلﺩج(stringObjectHashMap.get(stringDecrypt("", 45))), new ufeddu628u640u642_2<ArrayList<HashMap<String,Object>>>(){}.getType());

                    listmap.addAll(morelistmap);
                    binding.rv.setItemViewCacheSize(listmap.size());
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeChanged(listmap.size()-morelistmap.size(),morelistmap.size());

                } catch (ufecdu63au62cufea1_2 | NullPointerException e ) {
                    e.printStackTrace();
                }
            }
        });
    }
}
