/*
 * Handles the reply to a pull-to-refresh in the same way as SearchCallback. It clears listmap,
 * parses the JSON in three levels, installs a new IconAdapter over the parsed rows in a
 * three-column grid, and sends item taps to IconMakerActivity. It has no dialog to close; instead
 * it ends the refresh indicator, passing true only after the adapter is set and false on a network
 * error or a parse failure.
 */
package com.app.tool.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.tool.adapter.IconAdapter;

import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.Gson;

import com.google.gson.JsonSyntaxException;

class SearchRefreshCallback extends StringCallback {
    final IconSearchActivity activity;

    public SearchRefreshCallback(IconSearchActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The refresh indicator is stopped as failed, and listmap and the grid are left as they
        // were.
        activity.binding.srl.finishRefresh(false);
    }

    @Override
    public void onResponse(String response, int id) {
        try {
            // Clearing before parsing means a bad reply leaves the grid empty while the indicator
            // reports failure.
            activity.listmap.clear();
            if (activity.binding.rv.getAdapter() != null) activity.binding.rv.getAdapter().notifyDataSetChanged(); // the list shown was emptied
            HashMap<String, Object> map1 = new Gson().fromJson(response, new RefreshMapType(this).getType());
            HashMap<String, Object> map2 = new Gson().fromJson(new Gson().toJson(map1.get(stringDecrypt("", 113))), new RefreshItemsMapType(this).getType());
            // A reply without the list becomes a NullPointerException here and is handled by the
            // catch below.
            activity.listmap = Objects.requireNonNull(new Gson().fromJson(new Gson().toJson(map2.get(stringDecrypt("", 113))), new RefreshItemsListType(this).getType())); // an answer without the list
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            BaseAdapter adapter = new IconAdapter(activity.listmap);
            adapter.setOnItemClickListener((view, map, position) -> onItemClick(view, (HashMap<String, Object>) map, position));
            activity.binding.rv.setLayoutManager(new GridLayoutManager(activity.context,3));
            activity.binding.rv.setAdapter(adapter);
            // Success is reported only after the new adapter is in place, so the indicator stops
            // once the grid shows the fresh rows.
            activity.binding.srl.finishRefresh(true);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
            activity.binding.srl.finishRefresh(false);
        }
    }

    private void onItemClick(View view, HashMap<String, Object> hashMap, int position) {
        // A key missing from the tapped item's map is passed on as the text "null".
        activity.startActivity(new Intent(activity.context, IconMakerActivity.class).putExtra(stringDecrypt("", 113), String.valueOf(hashMap.get(stringDecrypt("", 113)))).putExtra(stringDecrypt("", 113), String.valueOf(hashMap.get(stringDecrypt("", 113)))));
    }

    // The form that the merged dispatcher (ItemClickForwarder) calls.
    static void callItemClick(SearchRefreshCallback callback, View view, HashMap map, int position) {
        callback.onItemClick(view, map, position);
    }

    // Decodes a string constant stored as character pairs, XOR-chained with the key
    public static String stringDecrypt(String s, int i) {
        // Uses the same decoding scheme as IconSearchActivity.stringDecrypt, but with this class's
        // own constants.
        try {
            int i1 = s.length() / 2;
            char[] cs = s.toCharArray();
            byte[] bs = new byte[i1];
            for (int i2 = 0; i2 < i1; i2++) {
                int i3 = i2 * 2;
                int i4 = "".indexOf(cs[i3]) << 4;
                bs[i2] = (byte) ("".indexOf(cs[i3 + 1]) | i4);
            }
            byte b = (byte) (i ^ 7);
            byte b1 = (byte) (bs[0] ^ 0x2d);
            bs[0] = b1;
            for (int i2 = 1; i2 < i1; i2++) {
                b1 = (byte) (b1 ^ bs[i2] ^ b);
                bs[i2] = b1;
            }
            return new String(bs, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
