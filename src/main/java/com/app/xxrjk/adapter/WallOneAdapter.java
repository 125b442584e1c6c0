/*
 * Binds each HashMap row to an ItemWallOneBinding that holds a single image. The URL is the item's
 * value under a decoded key followed by the same decoded string, and it is loaded at original size
 * through Glide and ImageLoadHelper. stringDecrypt has the same shape as in VxatAppAdapter but
 * uses its own constants.
 */
package com.app.xxrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoadHelper;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemWallOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class WallOneAdapter extends BaseAdapter<HashMap<String, Object>> {


    public WallOneAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }



    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallOneBinding.class;
    }

    // Decodes a hex-encoded string that was obfuscated with a chained XOR.
    public static String stringDecrypt(String toDecrypt, int position) {
        // For position 15 the key is 0x52 ^ 0x0F ^ 0x02 = 0x5F.
        byte key = (byte) (0x52 ^ position ^ 2);
        try {
            byte[] encryptedBytes = new byte[toDecrypt.length() / 2];
            char[] encryptedChars = toDecrypt.toCharArray();
            String chars = "";

            for (int i = 0; i + 1 < encryptedChars.length; i += 2) {
                encryptedBytes[i / 2] = (byte) (((chars.indexOf(encryptedChars[i])) << 4) | ((chars.indexOf(encryptedChars[i + 1]))));
            }
            // The first byte has no predecessor, so it is unmasked with the fixed constant 0x2D ^
            // 2 instead of the key.
            byte temp = (byte) (encryptedBytes[0] ^ 0x2D ^ 2);
            encryptedBytes[0] = temp;
            for (int i = 1; i < encryptedBytes.length; i++) {
                temp = (byte) (temp ^ encryptedBytes[i] ^ key);
                encryptedBytes[i] = temp;
            }
            return new String(encryptedBytes, "");
        } catch (Exception e) {
            // Any exception is logged via printStackTrace and an empty string is returned, so
            // callers never receive null.
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Using the position as the view type gives every row a distinct type.
        return position;
    }

    @Override
    public void onBindView(
            ViewBinding viewBinding,
            HashMap<String, Object> item,
            int position,
            int viewType,
            ArrayList<HashMap<String, Object>> items) {
        ItemWallOneBinding binding = (ItemWallOneBinding) viewBinding;
        ImageLoadHelper.loadImage(300, true, Glide
                .with(context)
                .load(item.get(stringDecrypt("", 15)) + stringDecrypt("", 15))
                .centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE))
                .into(binding.image);
    }
}
