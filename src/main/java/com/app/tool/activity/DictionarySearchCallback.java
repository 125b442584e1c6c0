/*
 * Turns a dictionary search response into four display rows for DictionaryActivity. The JSON body
 * is parsed with Gson into a map, and one field is serialized again and parsed as a list of maps,
 * which becomes listmap1. Values from that list's first element fill four label/value rows in
 * listmap, and a new ExpressAdapter shows them in rv with an animated transition. Both callbacks
 * dismiss the loading dialog first.
 */
package com.app.tool.activity;

import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.ExpressAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

class DictionarySearchCallback extends StringCallback {
    final DictionaryActivity activity;

    public DictionarySearchCallback(DictionaryActivity dictionaryActivity) {
        this.activity = dictionaryActivity;
    }

    @Override
    public void onError(Call call, Exception exc, int id) {
        Utils.loadDialog.dismiss();
    }

    @Override
    public void onResponse(String response, int id) {
        Utils.loadDialog.dismiss();
        try {
            // The toJson/fromJson round trip turns the field's generic Gson value into a typed
            // ArrayList of HashMaps. A missing field yields null, and malformed JSON throws here,
            // before listmap is cleared, so the old rows stay.
            DictionaryActivity.setListmap1(this.activity, (ArrayList) new Gson().fromJson(new Gson().toJson(((HashMap) new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
            }.getType())).get(stringDecrypt("", 27))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType()));
            // From here on a failure leaves the list emptied. An empty or null listmap1 throws at
            // the first get(0) below, after this clear.
            DictionaryActivity.getListmap(this.activity).clear();
            if (this.activity.binding.rv.getAdapter() != null) this.activity.binding.rv.getAdapter().notifyDataSetChanged(); // the list shown was emptied
            // Each row takes a fixed label and a value from the first result entry; String.valueOf
            // turns a missing value into the text "null" and does not throw.
            HashMap hashMap = new HashMap();
            hashMap.put(stringDecrypt("", 27), stringDecrypt("", 27));
            hashMap.put(stringDecrypt("", 27), String.valueOf(((HashMap) DictionaryActivity.getListmap1(this.activity).get(0)).get(stringDecrypt("", 27))));
            DictionaryActivity.getListmap(this.activity).add(hashMap);
            HashMap hashMap2 = new HashMap();
            hashMap2.put(stringDecrypt("", 27), stringDecrypt("", 27));
            hashMap2.put(stringDecrypt("", 27), String.valueOf(((HashMap) DictionaryActivity.getListmap1(this.activity).get(0)).get(stringDecrypt("", 27))));
            DictionaryActivity.getListmap(this.activity).add(hashMap2);
            HashMap hashMap3 = new HashMap();
            hashMap3.put(stringDecrypt("", 27), stringDecrypt("", 27));
            hashMap3.put(stringDecrypt("", 27), String.valueOf(((HashMap) DictionaryActivity.getListmap1(this.activity).get(0)).get(stringDecrypt("", 27))));
            DictionaryActivity.getListmap(this.activity).add(hashMap3);
            HashMap hashMap4 = new HashMap();
            hashMap4.put(stringDecrypt("", 27), stringDecrypt("", 27));
            hashMap4.put(stringDecrypt("", 27), String.valueOf(((HashMap) DictionaryActivity.getListmap1(this.activity).get(0)).get(stringDecrypt("", 27))));
            DictionaryActivity.getListmap(this.activity).add(hashMap4);
            // Starting the transition before setAdapter animates the change in rv's layout.
            TransitionManager.beginDelayedTransition(this.activity.binding.rv, new AutoTransition());
            ExpressAdapter expressAdapter = new ExpressAdapter(DictionaryActivity.getListmap(this.activity));
            expressAdapter.setOnItemClickListener(new DictionaryItemListener());
            this.activity.binding.rv.setAdapter(expressAdapter);
        } catch (JsonSyntaxException | NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    private static void onResponseItemClick(View view, HashMap map, int position) {
        // Item clicks are ignored.
    }

    /**
     * Public wrapper around the no-op item handler.
     */
    public static void handleResponseItem(View view, HashMap map, int position) {
        onResponseItemClick(view, map, position);
    }

    /**
     * Same decoding steps as the other stringDecrypt methods, with first-byte constant 0x42 and
     * mask key ^ 0x61; for key 27 (0x1B) that is 0x7A.
     */
    public static String stringDecrypt(String encoded, int key) {
        try {
            // Maps each character pair through a lookup table into a byte, then reverses the chained XOR.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x61);
            byte previous = (byte) (bytes[0] ^ 0x42);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                previous = (byte) (previous ^ bytes[index] ^ mask);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
