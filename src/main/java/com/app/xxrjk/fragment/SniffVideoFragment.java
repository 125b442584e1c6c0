/*
 * Shows a list of found videos. Items are added by addImages and cleared by removeDataAll, both
 * forwarded to a VideoSniffAdapter built over the fragment's list. Taps are routed through the
 * static onVideoItemClick to handleVideoClick.
 */
package com.app.xxrjk.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.xxrjk.adapter.VideoSniffAdapter;
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.FragmentSniffImageBinding;

import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class SniffVideoFragment extends BaseFragment<FragmentSniffImageBinding> {
    
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private VideoSniffAdapter videoSniffAdapter;

    @Override
    public void onInitView(Bundle bundle, FragmentSniffImageBinding binding, FragmentActivity activity) {
        RecyclerView.ItemAnimator animator = new SlideInUpAnimator();
        // New rows slide up over 200 ms, the same as in the image list.
        animator.setAddDuration(200);
        binding.rv.setItemAnimator(animator);
        // Keeps up to 9999 off-screen item views bound rather than recycled.
        binding.rv.setItemViewCacheSize(9999);
        videoSniffAdapter = new VideoSniffAdapter(listmap);
        // A static method reference works here because onVideoItemClick has the listener's
        // parameter list.
        videoSniffAdapter.setOnItemClickListener(SniffVideoFragment::onVideoItemClick);
        binding.rv.setAdapter(videoSniffAdapter);
    }

    @Override
    public void lazyLoad() {

    }

    @SuppressLint("NotifyDataSetChanged")
    public void addImages(HashMap<String, Object> map) {
        // Adds one found video map to the list through the adapter.
        videoSniffAdapter.addData(map);
    }

    private static void handleVideoClick(View view, HashMap map, int i) {

    }

    public void removeDataAll(){
        videoSniffAdapter.removeDataAll();
    }
    public static void onVideoItemClick(View view, HashMap map, int i) {
        handleVideoClick(view, map, i);
    }
}
