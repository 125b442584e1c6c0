/*
 * Binds home-screen tool tiles from string-keyed maps. Each map supplies a name, a description, a
 * ready Drawable icon and a two-part color string whose halves feed a gradient background. All
 * keys, and the separator used to split the color string, are decoded by stringDecrypt.
 */
package com.app.xxrjk.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemHomeOneToolBinding;
import com.app.xxrjk.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class ToolAdapter extends BaseAdapter<HashMap<String, Object>> {
    public ToolAdapter(ArrayList<HashMap<String, Object>> list) {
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
            byte mask = (byte) (i ^ 0x2d);
            byte prev = (byte) (bytes[0] ^ 0x62);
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
    public int getItemViewType(int position, HashMap<String, Object> entity) {
        return position;
    }

    @Override
    @SuppressLint("")
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> map, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemHomeOneToolBinding binding = (ItemHomeOneToolBinding) viewBinding;
        binding.name.setText(String.valueOf(map.get(stringDecrypt("", 126))));
        binding.content.setText(String.valueOf(map.get(stringDecrypt("", 126))));
        // The value must be a Drawable or null; any other type throws ClassCastException during
        // binding.
        binding.icon.setImageDrawable((Drawable) map.get(stringDecrypt("", 126)));
        // String.split treats the separator as a regular expression, and the value needs at least
        // two pieces because index 1 throws ArrayIndexOutOfBoundsException otherwise; any pieces
        // after the second are ignored, so parts A and B joined by the separator pass A and then
        // B.
        Utils.setGradientDrawable(binding.musicBack, String.valueOf(map.get(stringDecrypt("", 126))).split(stringDecrypt("", 126))[0], String.valueOf(map.get(stringDecrypt("", 126))).split(stringDecrypt("", 126))[1]);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHomeOneToolBinding.class;
    }

}
