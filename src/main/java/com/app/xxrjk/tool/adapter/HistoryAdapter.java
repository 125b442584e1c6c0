/*
 * Binds history rows: a name and time from the row's map, and an image loaded as a bitmap whose
 * muted color then tints the card. The map itself is stored as the image view's tag and compared
 * by identity in both asynchronous callbacks, so results arriving after the row was rebound to
 * another map are dropped.
 */
package com.app.xxrjk.tool.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.viewbinding.ViewBinding;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemHistoryBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.request.transition.Transition;

public class HistoryAdapter extends BaseAdapter<HashMap<String, Object>> {
    @Override
    public int getItemViewType(int position, HashMap<String, Object> _data) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int type) {
        return ItemHistoryBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding0, final HashMap<String, Object> data, final int position, int type, final ArrayList<HashMap<String, Object>> list) {
        ItemHistoryBinding binding = (ItemHistoryBinding) binding0;

        // Set before the load starts so the callbacks below have something to compare against.
        binding.image.setTag(data);
        // Loaded as a Bitmap rather than a drawable because Palette needs the pixel data.
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(String.valueOf(data.get(stringDecrypt("", 40))));
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (binding.image.getTag() != data) return; // the row now shows another item
                binding.image.setImageBitmap(resource);
                // Palette generates asynchronously, so the card color arrives after the bitmap is
                // already shown.
                Palette.from(resource).generate(new Palette.PaletteAsyncListener(){
                    @Override
                    public void onGenerated(Palette p) {
                        // Checked again because the row can be rebound while the palette is
                        // generated; Integer.MIN_VALUE is returned when there is no muted swatch.
                        if (binding.image.getTag() == data) binding.layout.setCardBackgroundColor(p.getMutedColor(Integer.MIN_VALUE));
                    }
                });
            }
            @Override
            public void onLoadCleared(@Nullable Drawable p1) {
            }
        });
        binding.time.setText(String.valueOf(data.get(stringDecrypt("", 40))));
        binding.name.setText(String.valueOf(data.get(stringDecrypt("", 40))));
    }

    public HistoryAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
            // Each character's index in key gives a nibble, the first of the pair being the high
            // one.
            for (int i = 0; i < len; i++) {
                byteint = (key.indexOf(chars[i * 2]) << 4) | key.indexOf(chars[i * 2 + 1]);
                bytea[i] = (byte) (byteint);
            }

            // keya 40 gives key2 0x28 ^ 0x58 = 0x70; byte 0 is XORed with 0x10, each later byte
            // with its decoded predecessor and key2.
            byte key2 = (byte) (keya ^ 0x58);
            bytea[0] = (byte) (bytea[0] ^ 0x10);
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
