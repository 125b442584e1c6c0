/*
 * Receives the search reply for the text in the activity's input field, stores the parsed map and
 * its song list on the activity, and installs a new MusicKgAdapter on the recycler. Tapping a row
 * sends a request for that song's details handled by PlayCallback; the more-click sends the same
 * request handled by DownloadCallback, which also gets the row's map. Each request opens the
 * shared loading dialog first and relies on its callback to dismiss it. The query is re-read from
 * the input field when a row is tapped, so editing the field after searching changes which result
 * the sent position points to.
 */
package com.app.xxrjk;

import android.net.Uri;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.MusicKgActivity;
import com.app.xxrjk.adapter.MusicKgAdapter;
import com.app.xxrjk.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

import com.zhy.http.okhttp.builder.GetBuilder;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import com.google.gson.JsonSyntaxException;

import com.zhy.http.okhttp.callback.StringCallback;

public class MusicKgListCallback extends StringCallback {

    /**
     * Activity shared with PlayCallback and DownloadCallback, which reach it through this field.
     */
    final MusicKgActivity activity;

    public MusicKgListCallback(MusicKgActivity activity) {
        this.activity = activity;
    }

    private void downloadItem(View view, HashMap item, int position) {
        // The dialog opened here is closed by DownloadCallback on both error and response.
        Utils.LoadingDialog(activity.context);
        GetBuilder request = new GetBuilder();
        // The URL joins fixed parts with the current source, the 1-based position and the
        // percent-encoded query; row 0 is sent as 1, row 4 as 5.
        request.url(stringDecrypt("", 57) + activity.sources[activity.sourceIndex] +
                stringDecrypt("", 57) + (position + 1) + stringDecrypt("", 57) +
                Uri.encode(String.valueOf(activity.binding.textInputEditText1.getText())));
        // The row map is passed on so the downloaded file can be named from it.
        request.build().execute(new DownloadCallback(this, item));
    }

    /** For the dispatcher (MoreClickAdapterListener): the more-click of a song row. */
    public static void invokeItemDownload(MusicKgListCallback callback, View view, HashMap item, int position) {
        // Static forwarder so an outside dispatcher can reach the private handler.
        callback.downloadItem(view, item, position);
    }

    private void playItem(View view, HashMap item, int position) {
        // PlayCallback closes this dialog on errors and, on success, only once the player is
        // prepared.
        Utils.LoadingDialog(activity.context);
        GetBuilder request = new GetBuilder();
        // Same URL as downloadItem; only the callback that handles the reply differs.
        request.url(stringDecrypt("", 57) + activity.sources[activity.sourceIndex] +
                stringDecrypt("", 57) + (position + 1) + stringDecrypt("", 57) +
                Uri.encode(String.valueOf(activity.binding.textInputEditText1.getText())));
        request.build().execute(new PlayCallback(this));
    }

    @Override
    public void onError(Call aCall, Exception e, int code) {
        // A failed search only closes the loading dialog; the previous list stays shown.
        Utils.loadDialog.dismiss();
    }

    @Override
    public void onResponse(String response, int code) {
        Utils.loadDialog.dismiss();
        try {
            // The whole reply is kept on the activity as well as the list taken from it.
            activity.searchResult = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // Re-serialising the nested value and parsing it with an explicit type turns Gson's
            // generic list into ArrayList of HashMap; a missing key serialises to "null" and
            // parses back to null.
            activity.songList = new Gson().fromJson(
                    new Gson().toJson(activity.searchResult.get(stringDecrypt("", 57))),
                    new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
            // The thrown exception jumps to the catch before the adapter is replaced, so the old
            // list remains.
            Objects.requireNonNull(activity.songList); // an answer without the list
            // Animates the recycler's change when the new adapter is set.
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            MusicKgAdapter adapter = new MusicKgAdapter(activity.songList);
            // Row taps start playback; the more-click starts a download, each with the row's map
            // and adapter position.
            adapter.setOnItemClickListener((view, vm, position) -> playItem(view, vm, position));
            adapter.setOnMoreClickListener((view, vm, position) -> downloadItem(view, vm, position));
            activity.binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            // Malformed JSON also lands here; the dialog is already closed.
            e.printStackTrace();
        }
    }

    // Decodes a hex-encoded string obfuscated with a chained XOR
    public static String stringDecrypt(String content, int key) {
        // Same pair-to-byte decoding as the other callbacks, with 5 applied to the first byte and
        // key^0x3e chained into each later one; failures are printed and an empty string returned.
        try {
            int length = content.length() / 2;
            char[] chars = content.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int k = i * 2;
                bytes[i] = (byte) ("".indexOf(chars[k]) << 4 | "".indexOf(chars[k + 1]));
            }
            byte decrypt_key = (byte) (key ^ 0x3e);
            bytes[0] = (byte) (bytes[0] ^ 5);
            for (int i = 1; i < length; i++) {
                byte b1 = bytes[i];
                byte b2 = bytes[i - 1];
                bytes[i] = (byte) (b1 ^ b2 ^ decrypt_key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
