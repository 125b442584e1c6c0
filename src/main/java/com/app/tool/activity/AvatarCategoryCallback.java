/*
 * Loads AvatarOneActivity's category list from a JSON response and opens AvatarTwoActivity for a
 * tapped category. onResponse dismisses the shared loading dialog and narrows the body through two
 * nested fields into the activity's map and list. It then shows the list with a click dispatcher
 * built on this callback. onItemClick is the static entry point that takes the callback
 * explicitly, and onError only dismisses the dialog.
 */
package com.app.tool.activity;

import android.content.Intent;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.adapter.AvatarOneAdapter;
import com.app.xxrjk.base.BaseAdapter;
import com.app.utility.tool.Utils;

import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

class AvatarCategoryCallback extends StringCallback {
    final AvatarOneActivity activity;

    public AvatarCategoryCallback(AvatarOneActivity activity) {
        super();
        this.activity = activity;
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the given number.
    public static String stringDecrypt(String encrypted, int key) {
        try {
            int length = encrypted.length() / 2;
            char[] charArray = encrypted.toCharArray();
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                // Two characters make one byte: the first one's position in the lookup string
                // gives the high four bits, the second's the low four, and an odd trailing
                // character is dropped.
                bArr[i] = (byte) (("".indexOf(charArray[i2]) << 4) | "".indexOf(charArray[i2 + 1]));
            }
            byte b = (byte) (key ^ 85);
            bArr[0] = (byte) (18 ^ bArr[0]);
            for (int i3 = 1; i3 < length; i3++) {
                // Each later byte is XORed with the already decoded byte before it (the array is
                // updated in place) and with key ^ 85; for key 10 that mask is 95.
                bArr[i3] = (byte) ((bArr[i3] ^ bArr[i3 - 1]) ^ b);
            }
            return new String(bArr, "");
        } catch (Exception e) {
            // Any failure prints its stack trace and yields an empty string rather than throwing.
            e.printStackTrace();
            return "";
        }
    }

    public static void onItemClick(AvatarCategoryCallback callback, View view, HashMap hashMap, int i) {
        Intent intent = new Intent();
        intent.setClass(callback.activity.context, AvatarTwoActivity.class);
        // Both extras copy values of the tapped row; String.valueOf turns a missing value into the
        // text "null" rather than failing.
        intent.putExtra(stringDecrypt("", 10), String.valueOf(hashMap.get(stringDecrypt("", 10))));
        intent.putExtra(stringDecrypt("", 10), String.valueOf(hashMap.get(stringDecrypt("", 10))));
        callback.activity.startActivity(intent);
    }

    @Override
    public void onError(Call call, Exception exc, int i) {
        Utils.loadDialog.dismiss();
    }

    @Override
    public void onResponse(String str, int i) {
        Utils.loadDialog.dismiss();
        try {
            AvatarOneActivity.setMap(activity, new Gson().fromJson(str, new AvatarCategoryResponseType(this).getType()));
            // Nested values come back from the first parse as Gson's own map and list types, so
            // each is written back to JSON and reparsed with a TypeToken to get a HashMap or
            // ArrayList. A missing key becomes null, which makes the next get throw
            // NullPointerException, caught below.
            AvatarOneActivity.setMap(activity, new Gson().fromJson(new Gson().toJson(AvatarOneActivity.getMap(activity).get(stringDecrypt("", 10))), new AvatarCategoryDataType(this).getType()));
            AvatarOneActivity.setListmap(activity, new Gson().fromJson(new Gson().toJson(AvatarOneActivity.getMap(activity).get(stringDecrypt("", 10))), new AvatarCategoryListType(this).getType()));
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            BaseAdapter dataBaseAdapter = new AvatarOneAdapter(AvatarOneActivity.getListmap(activity));
            dataBaseAdapter.setOnItemClickListener(new ResultItemClickDispatcher(2, this));
            activity.binding.rv.setAdapter(dataBaseAdapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
