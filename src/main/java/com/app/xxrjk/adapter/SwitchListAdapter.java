/*
 * Binds a list of switchable entries, showing two map values as name and content text on a card
 * colored from the current theme. Colors resolve through MaterialColors, with app color resources
 * as fallbacks. setSelection records a position and asks the list to rebind every row, while the
 * bind code shown here reads only the map.
 */
package com.app.xxrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemSwitchListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;

public class SwitchListAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Holds the position last given to setSelection, and is 0 until that is first called.
     */
    private int selected = 0;

    public SwitchListAdapter(ArrayList<HashMap<String, Object>> list) {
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
            // Only these two constants differ from the other adapters' copies of this decoder.
            byte mask = (byte) (i ^ 0x61);
            byte prev = (byte) (bytes[0] ^ 0x4e);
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
    @SuppressLint("ResourceAsColor")
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> map, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemSwitchListBinding binding = (ItemSwitchListBinding) viewBinding;
        binding.name.setText(String.valueOf(map.get(SwitchListAdapter.stringDecrypt("", 103))));
        binding.content.setText(String.valueOf(map.get(SwitchListAdapter.stringDecrypt("", 103))));
        // MaterialColors.getColor resolves the theme attribute whose id is given here as a raw
        // number, and falls back to the color resource when the theme doesn't define it.
        binding.getRoot().setCardBackgroundColor(MaterialColors.getColor(context, 2130903380, ContextCompat.getColor(context, R.color.color_secondary)));
        // Name and content use the same attribute and fallback, so both texts always get the same
        // color.
        binding.name.setTextColor(MaterialColors.getColor(context, 2130903349, ContextCompat.getColor(context, R.color.color_onBackground)));
        binding.content.setTextColor(MaterialColors.getColor(context, 2130903349, ContextCompat.getColor(context, R.color.color_onBackground)));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSwitchListBinding.class;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        this.selected = position;
        // notifyDataSetChanged rebinds all rows rather than only the old and new selection, which
        // is why that lint warning is suppressed.
        notifyDataSetChanged();
    }
}
