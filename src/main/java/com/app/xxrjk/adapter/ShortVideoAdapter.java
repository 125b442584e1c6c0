/*
 * Binds short-video list rows from string-keyed maps: each row gets a name, a formatted size and a
 * preview. A marker in one map value chooses between a Glide image load and a video thumbnail
 * taken off the UI thread. Map keys and fixed texts come from stringDecrypt, which decodes them
 * again on every bind. The thumbnail work posts back through the inherited context, which must be
 * an Activity, and showThumbnail is where the bitmap reaches the view.
 */
package com.app.xxrjk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoadHelper;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemShortVideoBinding;
import com.app.xxrjk.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShortVideoAdapter extends BaseAdapter<HashMap<String, Object>> {
    public ShortVideoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    // Decodes an encoded string constant: hex pairs, then a chained XOR keyed by i
    public static String stringDecrypt(String str, int i) {
        // The input is read two characters per byte, so an odd trailing character is ignored: a
        // 7-character input gives 3 bytes.
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int j = 0; j < length; j++) {
                int pos = j * 2;
                // A character's index in the lookup alphabet is its 4-bit value, and the first
                // character of each pair becomes the high nibble.
                int high = "".indexOf(chars[pos]) << 4;
                bytes[j] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Each byte after the first becomes the previous output XOR the input byte XOR this
            // mask, so one wrong byte corrupts every byte after it.
            byte mask = (byte) (i ^ 0x72);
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
    @SuppressLint("")
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> map, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemShortVideoBinding binding = (ItemShortVideoBinding) viewBinding;
        binding.name.setText(String.valueOf(map.get(ShortVideoAdapter.stringDecrypt("", 118))));
        // One substring of the size value is replaced before parsing, and the result is rounded to
        // a whole number for Utils.FormetFileSize; a value that still isn't numeric throws
        // NumberFormatException here.
        binding.size.setText(Utils.FormetFileSize(Math.round(Double.parseDouble(String.valueOf(map.get(ShortVideoAdapter.stringDecrypt("", 118))).replace(ShortVideoAdapter.stringDecrypt("", 118), ShortVideoAdapter.stringDecrypt("", 118))))));
        // The two checks are independent, so a value that matches both runs both branches, and the
        // second branch's text and play-card visibility win.
        if (String.valueOf(map.get(ShortVideoAdapter.stringDecrypt("", 118))).contains(ShortVideoAdapter.stringDecrypt("", 118))) {
            binding.content.setText(ShortVideoAdapter.stringDecrypt("", 118));
            // INVISIBLE keeps the play card's space in the layout, so image rows and video rows
            // stay the same size.
            binding.playCard.setVisibility(View.INVISIBLE);
            // Integer.MIN_VALUE for both sides is Glide's original-size value, so the picture is
            // loaded at full size and then center-cropped.
            ImageLoadHelper.loadImage(300, true, Glide.with(context).load(String.valueOf(map.get(ShortVideoAdapter.stringDecrypt("", 118)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
        }
        if (String.valueOf(map.get(ShortVideoAdapter.stringDecrypt("", 118))).contains(ShortVideoAdapter.stringDecrypt("", 118))) {
            binding.content.setText(ShortVideoAdapter.stringDecrypt("", 118));
            binding.playCard.setVisibility(View.VISIBLE);
            final ItemShortVideoBinding thumbnailBinding = binding;
            // Frame extraction runs on a background thread, and the result is handed back through
            // runOnUiThread because views may only be changed on the UI thread; this cast needs
            // context to be an Activity.
            ExecutorService ex = Executors.newCachedThreadPool();
            ex.execute(() -> {
                final Bitmap bitmap = Utils.getVideoThumbnail(String.valueOf(map.get(ShortVideoAdapter.stringDecrypt("", 118))));
                ((Activity) context).runOnUiThread(() -> {
                    ShortVideoAdapter.showThumbnail(thumbnailBinding, bitmap);
                });
            });
        }
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> entity) {
        // Returns the index itself, so no two rows share a view type.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemShortVideoBinding.class;
    }

    /**
     * Runs on the UI thread from the posted task and sets the bitmap exactly as
     * Utils.getVideoThumbnail returned it.
     */
    private static void showThumbnail(ItemShortVideoBinding binding, Bitmap bitmap) {
        binding.image.setImageBitmap(bitmap);
    }
}
