/*
 * Shows a list that arrives as a JSON string in the fragment arguments and renders it with
 * InformListAdapter. lazyLoad does nothing, so all setup happens in onInitView. A click compares
 * one field of the item with a decoded constant. On a match it opens BrowserActivity with two
 * extras copied from the item; otherwise it fires an implicit intent whose data is the item's
 * value parsed as a URI.
 */
package com.app.xxrjk.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.BrowserActivity;
import com.app.xxrjk.adapter.InformListAdapter;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.FragmentInformBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

public class InformFragment extends BaseFragment<FragmentInformBinding> {

    /**
     * Stays empty, with no adapter attached, when the fragment has no arguments.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void lazyLoad() {

    }

    private void handleItemClick(View view, HashMap item, int position) {
        // String.valueOf turns a missing key into "null", so an item without that field takes the
        // implicit-intent branch.
        if (String.valueOf(item.get(stringDecrypt("", 60))).equals(stringDecrypt("", 60))) {
            Intent intent = new Intent(view.getContext(), BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 60), String.valueOf(item.get(stringDecrypt("", 60))));
            intent.putExtra(stringDecrypt("", 60), String.valueOf(item.get(stringDecrypt("", 60))));
            startActivity(intent);
        } else {
            // startActivity throws ActivityNotFoundException when no app handles the intent; it is
            // caught and logged, so the click does nothing.
            try {
                Uri uri = Uri.parse(String.valueOf(item.get(stringDecrypt("", 60))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 60));
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Hex-decodes the input and undoes a chained XOR derived from the key
    public static String stringDecrypt(String data, int key) {
        try {
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // For key 60 the mask is 0x3C ^ 0x3B = 0x07, and the first byte is XORed with 0x66
            // before the chain starts.
            byte mask = (byte) (key ^ 0x3b);
            byte current = (byte) (bytes[0] ^ 0x66);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onInitView(Bundle bundle, final FragmentInformBinding binding, FragmentActivity context) {
        binding.rv.setItemViewCacheSize(9999);
        if (getArguments() != null) {
            String string = getArguments().getString(stringDecrypt("", 60));
            // 将string转换为listmap
            listmap = new Gson().fromJson(string,new TypeToken< ArrayList<HashMap<String, Object>>>() {}.getType());
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter adapter = new InformListAdapter(listmap);
            // The cast to a raw-typed listener lets the method reference match handleItemClick,
            // whose parameter is a raw HashMap.
            adapter.setOnItemClickListener((BaseAdapter.OnItemClickListener<HashMap>) this::handleItemClick);
            binding.rv.setAdapter(adapter);
        }
    }
}
