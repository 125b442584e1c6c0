/*
 * Binds each map to an item_avatar_two image row. The image source is looked up under a key that
 * stringDecrypt rebuilds on every bind and is loaded with Glide, wrapped by
 * ImageLoadHelper.display. The row position doubles as the view type.
 */
package com.app.xxrjk.tool.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.xxrjk.base.BaseAdapter;
import com.app.movie.activity.ImageLoadHelper;
import com.app.xxrjk.databinding.ItemAvatarTwoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class AvatarMakeAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * Uses seed 124 for the first byte and mask stringKey ^ 113 for the chained bytes; for
     * example, key 31 gives 31 ^ 113 = 110.
     */
    public static String stringDecrypt(String stringData, int stringKey) {
        try {
            int length = stringData.length() / 2;
            char[] hex = stringData.toCharArray();
            byte[] result = new byte[length];
            for (int i = 0; i < length; i++)
                result[i] = (byte) (("".indexOf(hex[i * 2]) << 4) | "".indexOf(hex[i * 2 + 1]));
            byte prev = (byte) 124;
            prev = (byte) (result[0] ^ prev);
            result[0] = prev;
            byte empt = (byte) stringKey;
            byte xor = (byte) 113;
            empt = (byte) (empt ^ xor);
            for (int i = 1; i < length; i++) {
                prev = (byte) (prev ^ result[i] ^ empt);
                result[i] = prev;
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public AvatarMakeAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAvatarTwoBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> string) {
        // Each row's view type is its own index; the binding class returned by onCreateView does
        // not depend on it.
        return position;
    }

    @Override
    public void onBindView(ViewBinding holder, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> bean2) {
        ItemAvatarTwoBinding binding = (ItemAvatarTwoBinding) holder;
        // The request is center-cropped, kept at original size through Integer.MIN_VALUE and given
        // IMMEDIATE priority. The object returned by ImageLoadHelper.display is what into() binds
        // to the image view.
        ImageLoadHelper.display(300, true,
                Glide.with(context).load(String.valueOf(bean.get(stringDecrypt("", 31)))).centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)
        ).into(binding.image);
    }

}
