/*
 * Loads the hot-search list for SgameImageActivity and starts the first image load. onResponse
 * parses the JSON body into a list of maps, shows it in binding.rv through SgameQueryAdapter, and
 * at once requests images for the first entry. A row tap comes in through callQueryItemClick and
 * requests images for that row instead. Both paths end in SgameImageActivity.callGetImage, which
 * installs a refresh listener for the built URL and starts the refresh.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.base.BaseAdapter;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.SgameQueryAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.Gson;

import okhttp3.Call;

import com.zhy.http.okhttp.callback.StringCallback;

class HotSearchCallback extends StringCallback {
    final SgameImageActivity activity;

    public HotSearchCallback(SgameImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds the URL the same way onResponse does for row 0: a fixed prefix, then the row's value
     * with one fixed substring removed, then a fixed suffix.
     */
    private void onQueryItemClick(View view, HashMap map, int position) {
        SgameImageActivity.callGetImage(activity, stringDecrypt("", 30) + (String.valueOf(map.get(stringDecrypt("", 30)))).replace(stringDecrypt("", 30), "") + stringDecrypt("", 30));
    }

    // Decodes the hex pairs, then undoes the running XOR chain.
    public static String stringDecrypt(String str, int seed) {
        try {
            // Each pair of input characters becomes one byte: the first character's index in the
            // alphabet string gives the high four bits, the second's the low four.
            int length = str.length();
            byte[] bytes = new byte[length / 2];
            for (int i = 0; i < length / 2; i++) {
                int i2 = i * 2;
                bytes[i] = (byte) ("".indexOf(str.charAt(i2)) << 4 | "".indexOf(str.charAt(i2 + 1)));
            }
            // The first byte is XORed with a fixed constant alone. Each later byte is XORed with
            // the seed-derived byte and with the byte before it, which is already decoded, so the
            // pass must run left to right.
            byte eNCRYPT_BYTES_SEED = (byte) (seed ^ 0x38);
            bytes[0] = (byte) (bytes[0] ^ 0x7b);
            for (int i3 = 1; i3 < length / 2; i3++) {
                bytes[i3] = (byte) (bytes[i3] ^ eNCRYPT_BYTES_SEED ^ bytes[i3 - 1]);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Static forwarder so the item click listener class can reach the private onQueryItemClick.
     */
    public static void callQueryItemClick(HotSearchCallback callback, View view, HashMap map, int position) {
        callback.onQueryItemClick(view, map, position);
    }

    @Override
    public void onError(Call call, Exception exc, int i) {
        // A failed request only closes the shared loading dialog held by Utils; the list on screen
        // is left as it was.
        Utils.loadDialog.dismiss();
    }

    @Override
    public void onResponse(String str, int i) {
        try {
            // The TypeToken subclass carries the full generic type, so Gson builds HashMap
            // elements rather than guessing an element type.
            ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(str, new HotSearchTypeToken(this).getType());
            Objects.requireNonNull(list); // an answer without the list
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            BaseAdapter sgameQueryAdapter = new SgameQueryAdapter(list);
            sgameQueryAdapter.setOnItemClickListener(new ItemClickRefreshListener(1, this));
            // Caching as many views as there are rows keeps every row built once it has been
            // scrolled past.
            activity.binding.rv.setItemViewCacheSize(list.size());
            activity.binding.rv.setAdapter(sgameQueryAdapter);
            // An empty list passes the null check but makes get(0) throw here; the catch absorbs
            // it, leaving the empty adapter in place and starting no image load.
            SgameImageActivity.callGetImage(activity, stringDecrypt("", 30) + (String.valueOf(list.get(0).get(stringDecrypt("", 30)))).replace(stringDecrypt("", 30), "") + stringDecrypt("", 30));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
