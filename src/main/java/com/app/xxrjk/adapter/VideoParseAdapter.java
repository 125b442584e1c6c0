/*
 * Binds parsed-video results as a title and a cover image. One map value becomes the title and
 * another becomes the Glide source, loaded center-cropped at immediate priority through
 * ImageLoadHelper.loadImage. The keys come from stringDecrypt with key 0.
 */
package com.app.xxrjk.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoadHelper;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemImageOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoParseAdapter extends BaseAdapter<HashMap<String, Object>> {
    public VideoParseAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    // Decodes an encoded string constant: hex pairs, then a chained XOR keyed by i
    public static String stringDecrypt(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int j = 0; j < length; j++) {
                int pos = j * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[j] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // With i = 0 the mask is just the constant, because XOR with zero leaves a value
            // unchanged.
            byte mask = (byte) (i ^ 0x26);
            byte prev = (byte) (bytes[0] ^ 0x38);
            bytes[0] = prev;
            for (int j = 1; j < length; j++) {
                prev = (byte) (prev ^ bytes[j] ^ mask);
                bytes[j] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> map, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemImageOneBinding binding = (ItemImageOneBinding) viewBinding;
        binding.title.setText(String.valueOf(map.get(stringDecrypt("", 0))));
        // A missing value becomes the text "null" and is still handed to Glide as the source.
        RequestBuilder<Drawable> load = Glide.with(context).load(String.valueOf(map.get(stringDecrypt("", 0))));
        ImageLoadHelper.loadImage(300, true, load.centerCrop().priority(Priority.IMMEDIATE)).into(binding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> entity) {
        // Unlike the other adapters here, every row reports type 0, so all rows share one view
        // type.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageOneBinding.class;
    }
}
