/*
 * Binds category rows: title, subtitle, an icon Drawable taken straight from the map, a count
 * label and a group of chips. One map value is split by a decoded separator; the count of parts
 * feeds the label and each part becomes a chip whose click forwards its text to ItemOnClick.item.
 * The adapter's context must be an Activity for chip inflation.
 */
package com.app.xxrjk.tool.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemHomeTwoBinding;
import com.app.utility.tool.ItemOnClick;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeTwoAdapter extends BaseAdapter<HashMap<String, Object>> {
    @Override
    public int getItemViewType(int position, HashMap<String, Object> _data) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int type) {
        return ItemHomeTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding0, final HashMap<String, Object> data, final int position, int type, final ArrayList<HashMap<String, Object>> list) {
        ItemHomeTwoBinding binding = (ItemHomeTwoBinding) binding0;


        binding.title.setText(String.valueOf(data.get(stringDecrypt("", 90))));
        binding.subTitle.setText(String.valueOf(data.get(stringDecrypt("", 90))));
        // The map must hold a Drawable under this key; any other type throws ClassCastException.
        binding.icon.setImageDrawable((Drawable)data.get(stringDecrypt("", 90)));
        // For a value that splits into three parts the label reads 3 followed by a decoded suffix;
        // split takes a regular expression and drops trailing empty parts.
        binding.text.setText(String.valueOf(data.get(stringDecrypt("", 90))).split(stringDecrypt("", 90)).length+ stringDecrypt("", 90));

        //块状
        binding.group.removeAllViews();
        for(String d:String.valueOf(data.get(stringDecrypt("", 90))).split(stringDecrypt("", 90))){
            // Inflated with attachToRoot false and added below, so each chip gets the group's
            // layout params without being added twice.
            Chip chip= (Chip) ((Activity)context).getLayoutInflater().inflate(R.layout.item_chip,binding.group,false);
            chip.setText(d);
            chip.setOnClickListener(view -> onChipClick(chip, view));
            binding.group.addView(chip);
        }

    }

    public HomeTwoAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    private void onChipClick(Chip chip, View view) {
        ItemOnClick.item(context,String.valueOf(chip.getText()));
    }

    // The chip click as the merged ChipClickListener calls it.
    public static void dispatchChipClick(HomeTwoAdapter adapter, Chip chip, View view) {
        // Static route to the private handler for callers outside the adapter; view is passed
        // through unchanged.
        adapter.onChipClick(chip, view);
    }


    public static String stringDecrypt(String target0, int keya) {
        String result;

        try {
            int len = target0.length() / 2;
            char[] chars = target0.toCharArray();
            String key = ""; // 加密的key
            byte[] bytea = new byte[len];

            int byteint = 0;
            for (int i = 0; i < len; i++) {
                byteint = (key.indexOf(chars[i * 2]) << 4) | key.indexOf(chars[i * 2 + 1]);
                bytea[i] = (byte) (byteint);
            }

            // keya 90 gives key2 0x5A ^ 0x69 = 0x33; byte 0 is XORed with 0x7d, each later byte
            // with its decoded predecessor and key2.
            byte key2 = (byte) (keya ^ 0x69);
            bytea[0] = (byte) (bytea[0] ^ 0x7d);
            for (int i = 1; i < bytea.length; i++) {
                bytea[i] = (byte) (bytea[i] ^ bytea[i - 1] ^ key2);
            }
            result = new String(bytea, "");
        } catch (Exception e) {
            result = "";
            e.printStackTrace();
        }
        return result;
    }
}
