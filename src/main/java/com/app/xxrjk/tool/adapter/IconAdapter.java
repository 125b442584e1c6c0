/*
 * Binds icon rows: a title from one map value and an image parsed as SVG markup from another, with
 * both keys decoded by stringDecrypt.
 */
package com.app.xxrjk.tool.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemIconBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public class IconAdapter extends BaseAdapter<HashMap<String, Object>> {
    @Override
    public int getItemViewType(int position, HashMap<String, Object> _data) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int type) {
        return ItemIconBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding0, final HashMap<String, Object> data, final int position, int type, final ArrayList<HashMap<String, Object>> list) {
        ItemIconBinding binding = (ItemIconBinding) binding0;

        binding.title.setText(String.valueOf(data.get(stringDecrypt("", 87))));
        try {
            // The map value must be SVG source text; String.valueOf makes a missing key the text
            // "null".
            SVG svg = SVG.getFromString(String.valueOf(data.get(stringDecrypt("", 87))));
            binding.img.setSVG(svg);
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
    }

    public IconAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }




    public static String stringDecrypt(String target0, int keya) {
        String result;

        try {
            // Integer division drops an odd last character.
            int len = target0.length() / 2;
            char[] chars = target0.toCharArray();
            String key = ""; // 加密的key
            byte[] bytea = new byte[len];

            int byteint = 0;
            // Pair characters map to their index in key, high nibble first: indices 3 and 10 give
            // 0x3A.
            for (int i = 0; i < len; i++) {
                byteint = (key.indexOf(chars[i * 2]) << 4) | key.indexOf(chars[i * 2 + 1]);
                bytea[i] = (byte) (byteint);
            }

            // keya 87 gives key2 0x57 ^ 0x79 = 0x2E; byte 0 is XORed with 0x9 alone.
            byte key2 = (byte) (keya ^ 0x79);
            bytea[0] = (byte) (bytea[0] ^ 0x9);
            // Each step uses the previous byte after its own decoding, chaining left to right.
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
