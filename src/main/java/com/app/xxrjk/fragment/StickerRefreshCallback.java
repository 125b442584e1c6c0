/*
 * Handles the first-page response for StickerFragment by parsing the JSON array into item maps and
 * storing them as the fragment's item list. It then rebuilds the RecyclerView with a new
 * StickerAdapter over that list in a two-column vertical staggered grid. Success and failure both
 * finish the refresh on the SmartRefreshLayout so its indicator stops.
 */
package com.app.xxrjk.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.adapter.StickerAdapter;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.FragmentWallBinding;

import java.util.HashMap;

import okhttp3.Call;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

class StickerRefreshCallback extends StringCallback {
    final FragmentWallBinding binding;
    final StickerFragment fragment;

    public StickerRefreshCallback(StickerFragment fragment, FragmentWallBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * The body is empty, so item clicks have no effect.
     */
    private static void onItemClick(View view, HashMap map, int position) {
    }

    public static void handleItemClick(View view, HashMap map, int position){
        onItemClick(view, map, position);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A network failure ends the refresh as failed and leaves the existing list and adapter as
        // they were.
        binding.srl.finishRefresh(false);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onResponse(String response, int id) {
        try {
            // StickerTypeToken supplies the generic list-of-maps type so Gson can build HashMaps
            // from the JSON array.
            StickerFragment.setItems(fragment,new Gson().fromJson(response,new StickerTypeToken(this).getType()));
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter myAdapter=new StickerAdapter(StickerFragment.getItems(fragment));
            myAdapter.setOnItemClickListener((view, map, position) -> onItemClick(view, (HashMap) map, position));
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // With gap handling off, columns are re-balanced only by StickerScrollListener's
            // invalidateSpanAssignments calls.
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            binding.rv.addOnScrollListener(new StickerScrollListener(this, (staggeredGridLayoutManager)));
            binding.rv.setLayoutManager(staggeredGridLayoutManager);
            binding.rv.setItemAnimator(new DefaultItemAnimator());//添加动画
            binding.rv.setAdapter(myAdapter);
            binding.srl.finishRefresh(true);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
            binding.srl.finishRefresh(false);
        }
    }
}
