/*
 * Binds HcWallFragment's wallpaper rows: each row map's picture URL is loaded by Glide into a
 * two-column item, centre-cropped and at top priority. Every position is its own view type, so
 * holders are never shared between positions.
 */
package com.app.xxrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoadHelper;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemWallTwoBinding;
import com.app.xxrjk.fragment.HcWallFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

/** The rows of HcWallFragment's two-column wallpaper grid. */
public class HcWallAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HcWallAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallTwoBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Using the position as the view type means a holder is only reused for the same position.
        return position;
    }

    /** Shows the picture stored under the key that HcWallFragment writes each row's fields with. */
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> items) {
        ItemWallTwoBinding binding = (ItemWallTwoBinding) viewBinding;
        // The key comes from HcWallFragment.stringDecrypt with these arguments; a missing value
        // becomes the string "null" before Glide gets it.
        ImageLoadHelper.loadImage(300, true, Glide
                .with(context)
                .load(String.valueOf(item.get(HcWallFragment.stringDecrypt("", 99))))
                .centerCrop()
                .priority(Priority.IMMEDIATE))
                .into(binding.image);
    }
}
