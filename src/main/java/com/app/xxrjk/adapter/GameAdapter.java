package com.app.xxrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.atlas.R;
import com.app.movie.activity.ImageLoadHelper;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemGameBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

/** The H5 game grid: each row shows a game's icon and title. */
public class GameAdapter extends BaseAdapter<HashMap<String, Object>> {
    public GameAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> map, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemGameBinding binding = (ItemGameBinding) viewBinding;
        // The row keys are shown nowhere in the code: they are read from empty string resources.
        ImageLoadHelper.loadImage(300, true, Glide.with(context).asDrawable().load(String.valueOf(map.get(context.getString(R.string.game_item_icon_key))))).centerCrop().into(binding.image);
        binding.name.setText(String.valueOf(map.get(context.getString(R.string.game_item_title_key))));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> entity) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemGameBinding.class;
    }
}
