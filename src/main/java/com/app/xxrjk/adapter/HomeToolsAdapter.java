/*
 * Shows one image per row, loaded from a URL-like map value through Glide. The key is decoded with
 * stringDecrypt and key 67. Because getItemViewType always returns 0, every row shares one view
 * type and one layout.
 */
package com.app.xxrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoadHelper;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemHomeToolsBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeToolsAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHomeToolsBinding.class;
    }

    @Override
    public void onBindView(
            ViewBinding _binding,
            HashMap<String, Object> _data,
            int _position,
            int _viewType,
            ArrayList<HashMap<String, Object>> _list) {
        ItemHomeToolsBinding binding = (ItemHomeToolsBinding) _binding;
		// Unlike the other image adapters, this request has no size override, so Glide sizes the
		// image to the target view. The request is centre-cropped with immediate priority and
		// passed to ImageLoadHelper.loadDelayed before targeting imageview1.
		ImageLoadHelper.loadDelayed(300, true,
                Glide.with(context)
                        .load(String.valueOf(_data.get(stringDecrypt("", 67))))
                        .centerCrop()
                        .priority(Priority.IMMEDIATE))
						.into(binding.imageview1);
    }

    public HomeToolsAdapter(ArrayList<HashMap<String, Object>> _data) {
        super(_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // A single type value for all rows lets views be reused between positions.
        return 0;
    }
// Hex-decodes the input and reverses the chained XOR keyed by k.
public static String stringDecrypt(String input, int k) {
    try {
        int len = input.length() / 2;
        char[] chars = input.toCharArray();
        byte[] data = new byte[len];
        for (int i = 0; i < len; i++) {
            // Each character's index in the lookup string supplies four bits: the first is the
            // high nibble, the second the low nibble.
            int high = "".indexOf(chars[i * 2]) << 4;
            int low = "".indexOf(chars[i * 2 + 1]);
            data[i] = (byte) (high | low);
        }

        // For key 67 (0x43) this is 0x43 ^ 9 = 0x4A.
        byte keyA = (byte) (k ^ 9);
        byte keyB = (byte) (0x7d ^ data[0]);

        // The first byte is only unmasked with 0x7D, and it starts the running chain used below.
        data[0] = keyB;

        for (int i = 1; i < len; i++) {
            keyB = (byte) (data[i] ^ keyB ^ keyA);
            data[i] = keyB;
        }

        return new String(data, "");
    } catch (Exception e) {
        e.printStackTrace();
        return "";
    }
}
}
