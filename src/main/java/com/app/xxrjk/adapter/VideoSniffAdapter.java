/*
 * Binds rows for video entries: each row shows a name, a fixed content text, a formatted size and
 * a thumbnail taken from the video on a background thread. The image view's tag records which map
 * the row currently shows. The UI-thread callback checks that tag before applying the bitmap, so
 * late results for a row that has since been rebound are dropped. Keys and texts come from
 * stringDecrypt, and context must be an Activity for the callback to be posted.
 */
package com.app.xxrjk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemSniffVideoBinding;
import com.app.xxrjk.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoSniffAdapter extends BaseAdapter<HashMap<String, Object>> {

    public VideoSniffAdapter(ArrayList<HashMap<String, Object>> list) {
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
            byte mask = (byte) (i ^ 0x72);
            // Compared with ShortVideoAdapter's decoder, only this first-byte constant differs;
            // the mask constant is the same.
            byte prev = (byte) (bytes[0] ^ 0xe);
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
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSniffVideoBinding.class;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemSniffVideoBinding binding = (ItemSniffVideoBinding) viewBinding;
        final ItemSniffVideoBinding thumbnailBinding = binding;
        thumbnailBinding.image.setTag(bean); // a row rebound to another video shows only that video's thumbnail
        // A new executor is created on every bind, and the thumbnail job starts before the texts
        // below are set.
        ExecutorService ex = Executors.newCachedThreadPool();
        ex.execute(() -> {
            final Bitmap bitmap = Utils.getVideoThumbnail(String.valueOf(bean.get(VideoSniffAdapter.stringDecrypt("", 122))));
            ((Activity) context).runOnUiThread(() -> {
                // == compares references, so the bitmap is applied only while the tag is this
                // exact map object, even if another map has equal contents.
                if (thumbnailBinding.image.getTag() == bean) VideoSniffAdapter.showThumbnail(thumbnailBinding, bitmap);
            });
        });
        binding.name.setText(String.valueOf(bean.get(VideoSniffAdapter.stringDecrypt("", 122))));
        binding.content.setText(VideoSniffAdapter.stringDecrypt("", 122));
        // One substring is replaced before parsing and the result is rounded to a whole number: a
        // value that parses to 1536.4 gives 1536 for FormetFileSize, and a non-numeric value
        // throws NumberFormatException.
        binding.size.setText(Utils.FormetFileSize(Math.round(Double.parseDouble(String.valueOf(bean.get(VideoSniffAdapter.stringDecrypt("", 122))).replace(VideoSniffAdapter.stringDecrypt("", 122), VideoSniffAdapter.stringDecrypt("", 122))))));
    }

    private static void showThumbnail(ItemSniffVideoBinding binding, Bitmap bitmap) {
        binding.image.setImageBitmap(bitmap);
    }


}
