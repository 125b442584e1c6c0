/*
 * Binds sticker grid cells from string-keyed maps. Each map supplies a path that is appended to a
 * fixed prefix to form the Glide source, plus two numeric values that set the decoded size before
 * center-cropping. The keys and the prefix come from stringDecrypt. The finished request goes
 * through ImageLoadHelper.loadImage before it is shown in the cell's image view.
 */
package com.app.xxrjk.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoadHelper;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemImageBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class StickerAdapter extends BaseAdapter<HashMap<String, Object>> {
    public StickerAdapter(ArrayList<HashMap<String, Object>> list) {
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
            // The scheme is the same as the other adapters' stringDecrypt; only the two XOR
            // constants differ.
            byte mask = (byte) (i ^ 0x25);
            byte prev = (byte) (bytes[0] ^ 0x27);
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
        ItemImageBinding binding = (ItemImageBinding) viewBinding;
        // A missing path value appends the word "null" to the prefix, because string concatenation
        // turns null into that text.
        RequestBuilder<Drawable> load = Glide.with(context).load(StickerAdapter.stringDecrypt("", 21) + map.get(StickerAdapter.stringDecrypt("", 21)));
        // Width and height are parsed as doubles and rounded, so "120.6" becomes 121; Math.round
        // yields a long that the cast cuts to int, and a non-numeric value throws
        // NumberFormatException.
        RequestBuilder<Drawable> apply = load.centerCrop().override((int) Math.round(Double.parseDouble(String.valueOf(map.get(StickerAdapter.stringDecrypt("", 21))))), (int) Math.round(Double.parseDouble(String.valueOf(map.get(StickerAdapter.stringDecrypt("", 21)))))).priority(Priority.IMMEDIATE);
        ImageLoadHelper.loadImage(300, true, apply).into(binding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> entity) {
        // Returns the index itself, so every row has its own view type.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageBinding.class;
    }
}
