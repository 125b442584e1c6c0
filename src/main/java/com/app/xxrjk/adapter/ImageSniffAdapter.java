/*
 * Fills a sniffed-image row with a thumbnail, a name, a fixed caption and a formatted size, all
 * from one map. Keys, the caption and the size-cleanup strings are decoded by stringDecrypt with
 * key 76 on each bind. The size text is obtained by replacing a substring, parsing the result as a
 * number and handing it to Utils.FormetFileSize. Each position reports its own view type.
 */
package com.app.xxrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoadHelper;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemSniffImageBinding;
import com.app.xxrjk.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageSniffAdapter extends BaseAdapter<HashMap<String, Object>> {


    @SuppressLint("CheckResult")
	@Override
    public void onBindView(
            ViewBinding _binding,
            HashMap<String, Object> _data,
            int _position,
            int _viewType,
            ArrayList<HashMap<String, Object>> _list) {
        ItemSniffImageBinding binding = (ItemSniffImageBinding) _binding;
        // asDrawable fixes the resource type before load. Integer.MIN_VALUE in override asks Glide
        // for the original image size.
        ImageLoadHelper.loadDelayed(300, true,
                Glide.with(context)
                        .asDrawable()
                        .load(String.valueOf(_data.get(stringDecrypt("", 76))))
                        .centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE))
						.into(binding.image);
        binding.name.setText(String.valueOf(_data.get(stringDecrypt("", 76))));
        // The caption is a decoded constant and is the same on every row.
        binding.content.setText(stringDecrypt("", 76));
        // The size value becomes text, one decoded substring is replaced with another, and the
        // result is parsed and rounded to a long; "2048.0" gives 2048. Text that still does not
        // parse throws NumberFormatException, which this method does not catch.
        binding.size.setText(
                Utils.FormetFileSize(
                        Math.round(
                                Double.parseDouble(
                                        String.valueOf(_data.get(stringDecrypt("", 76)))
                                                .replace(stringDecrypt("", 76), stringDecrypt("", 76))))));
    }

    public ImageSniffAdapter(ArrayList<HashMap<String, Object>> _data) {
        super(_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Each row gets its own type value equal to its position.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSniffImageBinding.class;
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

        // With key 76 (0x4C) this gives 0x4C ^ 0x5A = 0x16; despite the name, nothing here
        // multiplies.
        byte encKey = (byte) (key ^ 0x5a);
        byte multiplier = (byte) (0x12 ^ data[0]);

        data[0] = multiplier;

        for (int i = 1; i < len; i++) {
            // Output i is input i XOR output i-1 XOR encKey, carried in the same variable.
            multiplier = (byte) (data[i] ^ multiplier ^ encKey);
            data[i] = multiplier;
        }

        return new String(data, "");
    } catch (Exception e) {
        // Any exception is printed, and the fallback literal stands in for the decoded text.
        e.printStackTrace();
        return "";
    }
}

}
