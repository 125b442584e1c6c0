/*
 * Shows a list of found images. Items are added by addImages and cleared by removeDataAll, both
 * forwarded to an ImageSniffAdapter built over the fragment's list. Taps are routed through the
 * static onImageItemClick to handleImageClick.
 */
package com.app.xxrjk.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.xxrjk.adapter.ImageSniffAdapter;
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.FragmentSniffImageBinding;

import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class SniffImageFragment extends BaseFragment<FragmentSniffImageBinding> {

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ImageSniffAdapter imageSniffAdapter;


    @Override
    public void onInitView(Bundle bundle, FragmentSniffImageBinding binding, FragmentActivity activity) {
        RecyclerView.ItemAnimator animator = new SlideInUpAnimator();
        // New rows slide up over 200 ms.
        animator.setAddDuration(200);
        binding.rv.setItemAnimator(animator);
        // Keeps up to 9999 off-screen item views bound rather than recycled.
        binding.rv.setItemViewCacheSize(9999);
        imageSniffAdapter = new ImageSniffAdapter(listmap);
        // A static method reference works here because onImageItemClick has the listener's
        // parameter list.
        imageSniffAdapter.setOnItemClickListener(SniffImageFragment::onImageItemClick);
        binding.rv.setAdapter(imageSniffAdapter);
    }

    @Override
    public void lazyLoad() {

    }

    @SuppressLint("NotifyDataSetChanged")
    public void addImages(HashMap<String, Object> map) {
        // Adds one found image map to the list through the adapter.
        imageSniffAdapter.addData(map);
    }
    public void removeDataAll(){
        imageSniffAdapter.removeDataAll();
    }
    private static void handleImageClick(View view, HashMap map, int i) {

    }
    public static void onImageItemClick(View view, HashMap map, int i) {
        handleImageClick(view, map, i);
    }
}
