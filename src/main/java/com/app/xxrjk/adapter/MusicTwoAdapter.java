/*
 * Binds a row with a name, a list value shown as bracketed text, and an image loaded through Glide
 * at original size. The list value is converted through a Gson round trip into a list of strings
 * before display. All keys are decoded by stringDecrypt with key 33 on each bind. Each position
 * reports its own view type.
 */
package com.app.xxrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoadHelper;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemMusicTwoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class MusicTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicTwoBinding.class;
    }

    @Override
    public void onBindView(
            ViewBinding _binding,
            HashMap<String, Object> _data,
            int _position,
            int _viewType,
            ArrayList<HashMap<String, Object>> _list) {
        ItemMusicTwoBinding binding = (ItemMusicTwoBinding) _binding;
        binding.name.setText(String.valueOf(_data.get(stringDecrypt("", 33))));
        // TypeToken keeps the generic ArrayList<String> type so Gson can build a list of strings.
        Type typeStringList = new TypeToken<ArrayList<String>>() {}.getType();
        // The raw value is serialized to JSON and parsed back as ArrayList<String>, whatever list
        // type it held. If the value is missing, fromJson returns null and the following toArray
        // call throws.
        ArrayList<String> promotion =
                new Gson()
                        .fromJson(
                                new Gson().toJson(_data.get(stringDecrypt("", 33))),
                                typeStringList);
        // Arrays.toString brackets and comma-joins the list, so ["pop","rock"] shows as "[pop,
        // rock]".
        binding.content.setText(Arrays.toString(promotion.toArray(new String[0])));
        // The image is loaded at original size (Integer.MIN_VALUE), centre-cropped and at
        // immediate priority, through ImageLoadHelper.loadDelayed.
        ImageLoadHelper.loadDelayed(300, true,
                Glide.with(context)
                        .load(String.valueOf(_data.get(stringDecrypt("", 33))))
                        .centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE))
						.into(binding.image);
    }

    public MusicTwoAdapter(ArrayList<HashMap<String, Object>> _data) {
        super(_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }
// Hex-decodes the input and reverses the chained XOR keyed by key.
public static String stringDecrypt(String input, int key) {
    try {
        int len = input.length() / 2;
        char[] chars = input.toCharArray();
        byte[] data = new byte[len];
        for (int i = 0; i < len; i++) {
            int high = "".indexOf(chars[i * 2]) << 4;
            int low = "".indexOf(chars[i * 2 + 1]);
            data[i] = (byte) (high | low);
        }

        // For key 33 (0x21) this is 0x21 ^ 0x49 = 0x68.
        byte encKey = (byte) (key ^ 0x49);
        byte multiplier = (byte) (0x50 ^ data[0]);

        data[0] = multiplier;

        for (int i = 1; i < len; i++) {
            // Each decoded byte becomes the chaining value for the next one.
            multiplier = (byte) (data[i] ^ multiplier ^ encKey);
            data[i] = multiplier;
        }

        return new String(data, "");
    } catch (Exception e) {
        // Errors are printed, and the fallback literal is returned instead of throwing.
        e.printStackTrace();
        return "";
    }
}
}
