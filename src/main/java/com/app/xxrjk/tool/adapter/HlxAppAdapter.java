/*
 * Binds app rows: an image loaded from one map value, a name, and a content line that joins two
 * map values with decoded literals. Keys and literals all come from stringDecrypt, called again on
 * each bind.
 */
package com.app.xxrjk.tool.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoadHelper;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemVxatApkBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class HlxAppAdapter extends BaseAdapter<HashMap<String, Object>> {
    @Override
    public int getItemViewType(int position, HashMap<String, Object> _data) {
        // Returning the position makes each row its own type.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int type) {
        return ItemVxatApkBinding.class;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBindView(ViewBinding binding0, final HashMap<String, Object> data, final int position, int type, final ArrayList<HashMap<String, Object>> list) {
        ItemVxatApkBinding binding = (ItemVxatApkBinding) binding0;

        // Integer.MIN_VALUE is Glide's original-size marker; the configured request goes through
        // ImageLoadHelper.withDelay with 300 and true before into.
        ImageLoadHelper.withDelay(300,true,Glide.with(context).load(String.valueOf(data.get(stringDecrypt("", 119)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
        binding.name.setText(String.valueOf(data.get(stringDecrypt("", 119))));
        // String concatenation converts each map value with String.valueOf, so a missing key
        // appears as "null" inside the line.
        binding.content.setText(data.get(stringDecrypt("", 119)) + stringDecrypt("", 119) +data.get(stringDecrypt("", 119)) + stringDecrypt("", 119));
    }

    public HlxAppAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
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

            // keya 119 gives key2 0x77 ^ 0x72 = 0x05; byte 0 is XORed with 0x23 alone.
            byte key2 = (byte) (keya ^ 0x72);
            bytea[0] = (byte) (bytea[0] ^ 0x23);
            // Chain step: the previous byte is already decoded when it is mixed into the next.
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
