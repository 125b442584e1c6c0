/*
 * Shows two texts per row, a song and a singer, each read from the row map through a key decoded
 * by stringDecrypt with key 92. There are no images or listeners. getItemViewType returns the
 * position, giving each row its own type value.
 */
package com.app.xxrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemMusicOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicOneBinding.class;
    }

    @Override
    public void onBindView(
            ViewBinding _binding,
            HashMap<String, Object> _data,
            int _position,
            int _viewType,
            ArrayList<HashMap<String, Object>> _list) {
        ItemMusicOneBinding binding = (ItemMusicOneBinding) _binding;
        // String.valueOf shows a missing entry as "null" instead of failing.
        binding.song.setText(String.valueOf(_data.get(stringDecrypt("", 92))));
        binding.singer.setText(String.valueOf(_data.get(stringDecrypt("", 92))));
    }

    public MusicOneAdapter(ArrayList<HashMap<String, Object>> _data) {
        super(_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Every position gets a distinct type value.
        return position;
    }
// Hex-decodes the input and reverses the chained XOR keyed by key.
public static String stringDecrypt(String input, int key) {
    try {
        // Input is read as pairs of characters; an odd last character is ignored.
        int len = input.length() / 2;
        char[] chars = input.toCharArray();
        byte[] data = new byte[len];
        for (int i = 0; i < len; i++) {
            int high = "".indexOf(chars[i * 2]) << 4;
            int low = "".indexOf(chars[i * 2 + 1]);
            data[i] = (byte) (high | low);
        }

        // For key 92 (0x5C) this is 0x5C ^ 0x2D = 0x71.
        byte encKey = (byte) (key ^ 0x2d);
        // The first byte is unmasked with 0x59 and starts the chain.
        byte multiplier = (byte) (0x59 ^ data[0]);

        data[0] = multiplier;

        for (int i = 1; i < len; i++) {
            // Each byte is XORed with encKey and the previous decoded byte.
            multiplier = (byte) (data[i] ^ multiplier ^ encKey);
            data[i] = multiplier;
        }

        return new String(data, "");
    } catch (Exception e) {
        // On any exception the trace is printed and the fallback literal returned.
        e.printStackTrace();
        return "";
    }
}
}
