/*
 * Handles the search reply by dismissing the loading dialog, clearing the activity's rows and
 * parsing the body as JSON. One array field of strings becomes one row map per string. The rows
 * are then shown in a new two-column staggered grid through an AbbreviationAdapter, with an
 * animated change, and tapping a row copies its text to the clipboard. If parsing fails, the error
 * is logged and the list stays empty.
 */
package com.app.tool.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ActivityAbbreviationBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.AbbreviationAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import com.google.gson.JsonSyntaxException;

class AbbreviationCallback extends StringCallback {

	/**
	 * Source of the context, the view binding and the shared row lists.
	 */
	final AbbreviationActivity activity;

	public AbbreviationCallback(AbbreviationActivity activity) {
		this.activity = activity;
	}

	private void copyToClipboard(final View _view, final HashMap<String, Object> _data, final int _position) {
		ClipboardManager cm = (ClipboardManager) activity.context.getSystemService(stringDecrypt("", 58));
		// Reads the row's text under the same key that onResponse used to store it, since both
		// come from stringDecrypt with the same arguments.
		ClipData clipData = ClipData.newPlainText(stringDecrypt("", 58), String.valueOf(_data.get(stringDecrypt("", 58))));
		cm.setPrimaryClip(clipData);
		android.widget.Toast.makeText(activity.context, stringDecrypt("", 58), android.widget.Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(Call call, java.lang.Exception e, int id) {
		// Earlier results are neither cleared nor updated on error.
		Utils.loadDialog.dismiss();
	}

	@Override
	public void onResponse(String response, int id) {
		Utils.loadDialog.dismiss();
		// Clearing before parsing means a failed parse leaves an empty list on screen.
		activity.getMap().clear();
		activity.getListMap().clear();
		// The old adapter still holds the same list object, so it must be told that the list was
		// emptied.
		if (activity.binding.rv.getAdapter() != null) activity.binding.rv.getAdapter().notifyDataSetChanged(); // the list shown was emptied
		try {
			// the JSON object comes wrapped in one extra character on each side
			HashMap<String, Object> _map = new Gson().fromJson(response.substring((int)(1), (int)(((String)response).length() - 1)), new TypeToken<HashMap<String, Object>>(){}.getType());
			// Re-serialising the field and parsing it again turns the untyped value into a list of
			// strings.
			ArrayList<String> _suggest = new Gson().fromJson(new Gson().toJson(_map.get(stringDecrypt("", 58))), new TypeToken<ArrayList<String>>(){}.getType());
			for (String s : _suggest.toArray(new String[0])) {
				// A fresh map for each suggestion keeps the rows distinct; reusing one map would
				// make every row show the last string.
				activity.setMap(new HashMap<>());
				activity.getMap().put(stringDecrypt("", 58), s);
				activity.getListMap().add(activity.getMap());
			}
			TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
			activity.binding.rv.setLayoutManager(new StaggeredGridLayoutManager((int)2, StaggeredGridLayoutManager.VERTICAL));
			BaseAdapter adapter = new AbbreviationAdapter(activity.getListMap());
			adapter.setOnItemClickListener((view, data, position) -> copyToClipboard(view, (HashMap) data, position));
			activity.binding.rv.setAdapter(adapter);
		} catch (JsonSyntaxException | NullPointerException | StringIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}

	// Decodes a hex-encoded string with a chained XOR
	public static String stringDecrypt(String input, int key) {
		try {
			int len = input.length() / 2;
			char[] data = input.toCharArray();
			byte[] result = new byte[len];
			for (int i = 0; i < len; i++) {
				result[i] = (byte) ("".indexOf(data[i * 2]) << 4 | "".indexOf(data[i * 2 + 1]));
			}
			// With key 58 (0x3A) this is 0x3A ^ 0x2B = 0x11.
			byte xorKey = (byte) (key ^ 0x2B);
			result[0] ^= 0x72;
			for (int i = 1; i < result.length; i++) {
				result[i] ^= result[i - 1] ^ xorKey;
			}
			return new String(result,"");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	// The forms that the merged dispatchers call.
	static void invokeCopyClick(AbbreviationCallback callback, View view, HashMap map, int position) { callback.copyToClipboard(view, map, position); }
}
