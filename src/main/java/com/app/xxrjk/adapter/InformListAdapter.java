/*
 * Binds each row's name text and image from two map values, using keys decoded with stringDecrypt
 * and key 93. getItemViewType always returns 0, so all rows share one view type. The text is set
 * before the image request is queued, so the name appears even while the image is still pending.
 */
package com.app.xxrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoadHelper;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemInformBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class InformListAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemInformBinding.class;
    }

    @Override
    public void onBindView(
            ViewBinding _binding,
            HashMap<String, Object> _data,
            int _position,
            int _viewType,
            ArrayList<HashMap<String, Object>> _list) {
        ItemInformBinding binding = (ItemInformBinding) _binding;
        // A missing name is shown as "null".
        binding.name.setText(String.valueOf(_data.get(stringDecrypt("", 93))));
		// The request is centre-cropped with immediate priority and has no size override. It goes
		// through ImageLoadHelper.loadDelayed with 300 and true before targeting binding.image.
		ImageLoadHelper.loadDelayed(300, true,
                Glide.with(context)
                        .load(String.valueOf(_data.get(stringDecrypt("", 93))))
                        .centerCrop()
                        .priority(Priority.IMMEDIATE))
						.into(binding.image);
    }

    public InformListAdapter(ArrayList<HashMap<String, Object>> _data) {
        super(_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // A single shared view type.
        return 0;
    }
// Hex-decodes the input and reverses the chained XOR keyed by key.
public static String stringDecrypt(String input, int key) {
    try {
        int len = input.length() / 2;
        char[] chars = input.toCharArray();
        byte[] data = new byte[len];
        for (int i = 0; i < len; i++) {
            // Two characters per byte; the lookup string's index of each character gives one
            // nibble.
            int high = "".indexOf(chars[i * 2]) << 4;
            int low = "".indexOf(chars[i * 2 + 1]);
            data[i] = (byte) (high | low);
        }

        // For key 93 (0x5D) this is 0x72 ^ 0x5D = 0x2F.
        byte encKey = (byte) (0x72 ^ key);
        // Only byte 0 is XORed with the fixed 0x4F.
        byte multiplier = (byte) (data[0] ^ 0x4f);

        data[0] = multiplier;

        for (int i = 1; i < len; i++) {
            // Each later byte is combined with the previously decoded byte, so decoding must run
            // strictly in order.
            multiplier = (byte) (data[i] ^ multiplier ^ encKey);
            data[i] = multiplier;
        }

        return new String(data, "");
    } catch (Exception e) {
        // Failure is printed and the fallback literal returned.
        e.printStackTrace();
        return "";
    }
}
}
