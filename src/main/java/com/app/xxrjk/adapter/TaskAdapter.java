/*
 * Binds task rows from string-keyed maps. One map value is loaded through Glide as a
 * center-cropped drawable into the row's image, and two others fill the name and content texts.
 * The keys are decoded by stringDecrypt on every bind. The image request passes through
 * ImageLoadHelper.loadImage before into() attaches it to the view.
 */
package com.app.xxrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoadHelper;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemTaskBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskAdapter extends BaseAdapter<HashMap<String, Object>> {
    public TaskAdapter(ArrayList<HashMap<String, Object>> list) {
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
            // The mask mixes the caller's key i with a constant, so the same input decodes
            // differently for each key.
            byte mask = (byte) (i ^ 3);
            byte prev = (byte) (bytes[0] ^ 0x2f);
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
    @SuppressLint("CheckResult")
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> map, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemTaskBinding binding = (ItemTaskBinding) viewBinding;
        // String.valueOf turns a missing value into the text "null", which is then passed to Glide
        // as the image source.
        ImageLoadHelper.loadImage(300, true, Glide.with(context).asDrawable().load(String.valueOf(map.get(TaskAdapter.stringDecrypt("", 30)))).centerCrop().priority(Priority.IMMEDIATE)).into(binding.image);
        // A missing key shows the text "null" rather than an empty label.
        binding.name.setText(String.valueOf(map.get(TaskAdapter.stringDecrypt("", 30))));
        binding.content.setText(String.valueOf(map.get(TaskAdapter.stringDecrypt("", 30))));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> entity) {
        // The index is used as the view type, so no two rows share one.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemTaskBinding.class;
    }
}
