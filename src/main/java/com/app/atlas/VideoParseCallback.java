/*
 * Receives the outcome of the VideoParser request started in VideoParseActivity.getVideoUrl and
 * updates that activity's views. On success it closes the loading dialog, reveals the result
 * layout, plays the returned URL and binds the copy and open-externally buttons to that result. On
 * failure it closes the dialog and shows a toast.
 */
package com.app.atlas;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.transition.TransitionManager;
import androidx.transition.AutoTransition;

import com.app.xxrjk.utils.Utils;

import parser.ParseResult;
import parser.VideoParser;

class VideoParseCallback implements VideoParser.Callback {
	
	/**
	 * Used to reach the activity's binding and context; the callback changes the activity's views
	 * directly.
	 */
	final VideoParseActivity activity;
	
	public VideoParseCallback(VideoParseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(ParseResult videoPlayerResponse) {
		// Utils.loadDialog is dismissed on both outcomes, pairing with the Utils.LoadingDialog
		// call made before execute().
		Utils.loadDialog.dismiss();
		// The transition starts before the visibility change so that revealing the layout is
		// animated.
		TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
		activity.binding.layout.setVisibility(View.VISIBLE);
		Toast.makeText(activity.context, stringDecrypt("", 71), Toast.LENGTH_SHORT).show();
		activity.binding.videoview.setUrl(videoPlayerResponse.getUrl());
		activity.binding.videoview.start();
		// Listeners are rebound on every success, so both buttons act on the most recent result.
		activity.binding.button1.setOnClickListener(view -> copyUrl(videoPlayerResponse, view));
		activity.binding.button2.setOnClickListener(view -> openInExternalApp(videoPlayerResponse, view));
	}
	
	@Override
	public void onFailed(int errorCode) {
		Utils.loadDialog.dismiss();
		Toast.makeText(activity.context, stringDecrypt("", 71), Toast.LENGTH_SHORT).show();
	}
	
	private void openInExternalApp(ParseResult videoPlayerResponse, View view) {
		try {
			Intent intent = new Intent();
			// Action and data URI come from the parsed URL; any exception, such as no app handling
			// the intent, is printed and ignored.
			intent.setAction(stringDecrypt("", 71));
			intent.setData(Uri.parse(videoPlayerResponse.getUrl()));
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void copyUrl(ParseResult url, View view) {
		try {
			// The clipboard service is looked up through the clicked view's context; if any step
			// throws, the error is printed and no toast appears.
			ClipboardManager clipboardManager = (ClipboardManager) view.getContext().getSystemService(stringDecrypt("", 71));
			ClipData clipData = ClipData.newPlainText(stringDecrypt("", 71), url.getUrl());
			clipboardManager.setPrimaryClip(clipData);
			Toast.makeText(activity.context, stringDecrypt("", 71), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// Decodes an obfuscated string constant
	public static String stringDecrypt(String str, int key) {
		try {
			byte[] bts = hexStringToBytes(str, "");
			// Same chained XOR scheme as the activity's decoder, with this class's constants 0x15
			// and 0x36; key 71 folds to 0x47 ^ 0x15 = 0x52.
			key = (key ^ 0x15) & 0xFF;
			bts[0] ^= (byte) (0x36);
			for (int i = 1; i < bts.length; i++) {
				bts[i] = (byte) (bts[i] ^ bts[i - 1] ^ key);
			}
			return new String(bts, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	public static byte[] hexStringToBytes(String hexString, String meta) {
		// Integer division drops an odd trailing character, as in the activity's helper.
		int len = (hexString.length() / 2);
		char[] hexChars = hexString.toCharArray();
		byte[] d = new byte[len];
		for (int i = 0; i < len; i++) {
			int pos = i * 2;
			d[i] = (byte) (meta.indexOf(hexChars[pos]) << 4 | meta.indexOf(hexChars[pos + 1]));
		}
		return d;
	}
	

	/**
	 * Static forwarders to the private methods, with the callback passed explicitly.
	 */
	static void copyUrl(VideoParseCallback callback, ParseResult url, View view) {
		callback.copyUrl(url, view);
	}

	static void openInExternalApp(VideoParseCallback callback, ParseResult result, View view) {
		callback.openInExternalApp(result, view);
	}
}
