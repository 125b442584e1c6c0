/*
 * Renders each HashMap item as an ItemWallpaperThreeBinding row holding one image. BaseAdapter
 * takes the binding class from onCreateView and hands each item to onBindView. getItemViewType
 * returns 0 for every item, so all rows share one layout. The image address is a map value joined
 * with a suffix, and both the key and the suffix come from stringDecrypt.
 */
package com.app.xxrjk.tool.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.xxrjk.base.BaseAdapter;
import com.app.movie.activity.ImageLoadHelper;
import com.app.xxrjk.databinding.ItemWallpaperThreeBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class WallpaperThreeAdapter extends BaseAdapter<HashMap<String, Object>> {
  public WallpaperThreeAdapter(ArrayList<HashMap<String, Object>> list) {
    super(list);
  }

  @Override
  public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
    return ItemWallpaperThreeBinding.class;
  }

  @Override
  public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType,ArrayList<HashMap<String, Object>> list) {
    ItemWallpaperThreeBinding binding = (ItemWallpaperThreeBinding) viewBinding;
    // Concatenation turns a missing key into the text null plus the suffix rather than throwing.
    // Integer.MIN_VALUE is Glide's original-size value, so the full image is fetched and then
    // center-cropped to the view.
    ImageLoadHelper.load(300, true, Glide.with(context).load(item.get(stringDecrypt("", 87)) + stringDecrypt("", 87)).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
  }

  // Decodes an encoded string constant: character pairs to bytes, then an XOR chain.
  public static String stringDecrypt(String encryptedHex, int seed) {
    try {
        final int length = encryptedHex.length() / 2;
        final String keyChars = "";
        char[] hexChars = encryptedHex.toCharArray();
        byte[] b = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // A character that is absent from keyChars gives indexOf -1, which sets every bit of
            // the resulting byte.
            b[i] = (byte) ((keyChars.indexOf(hexChars[pos] ) << 4) | keyChars.indexOf(hexChars[pos + 1] ));
        }
        byte k = 0x10;
        // Example: with seed 87 the key is 87 ^ 0x10 = 71. For b = {5, 0}, b[0] becomes 5 ^ 2 = 7
        // and b[1] becomes 0 ^ 7 ^ 71 = 64. Each byte depends on the one decoded before it.
        byte key = (byte) (seed ^ k);
        byte enc = (byte) (b[0] ^ 2);
        b[0] = enc;
        for (int i = 1; i < length; i++) {
            enc = (byte) (b[i] ^ enc ^ key);
            b[i] = enc;
        }
        return new String(b, keyChars);
    } catch (Exception e) {
        e.printStackTrace();
        return "";
    }
}

  @Override
  public int getItemViewType(int position, HashMap<String, Object> item) {
    return 0;
  }
}
