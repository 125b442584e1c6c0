/*
 * Handles the reply to ShortVideoActivity's first request. When the reply contains a decoded
 * marker, Utils.JieQu cuts a segment out of it and the segment is split into pieces. Each piece
 * starts its own thread, which sends a GET whose reply goes to a ShortVideoGetPlayCallback keeping
 * that piece. Any other reply, or an exception, hides the activity's panel and shows a toast.
 * fetchUrl lets outside callers run the same per-piece request.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import androidx.transition.TransitionManager;
import androidx.transition.AutoTransition;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.utils.UrlUtil;
import com.app.xxrjk.utils.Utils;

import com.zhy.http.okhttp.callback.StringCallback;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.Call;

class ShortVideoGetCallback extends StringCallback {
	final ShortVideoActivity activity;

    // Decodes a hex-like encoded string with a rolling XOR
    public static String stringDecrypt(String string, int n) {
        try {
            // Two input characters make one byte, each giving four bits from its position in the
            // lookup string, so an odd-length input drops its last character.
            byte[] byStr = new byte[(string.length() / 2)];
            for (int i = 0; i < byStr.length; i++)
                byStr[i] = (byte) (("".indexOf(string.charAt(2 * i)) << 4) | "".indexOf(string.charAt((2 * i) + 1)));
            byte bMask = (byte) (n ^ 0x0c);
            // The first byte is XORed with a fixed constant, and each later one with the byte
            // before it (already decoded) and with n ^ 0x0c; for n = 33 that mask is 45.
            byStr[0] = (byte) (byStr[0] ^ 0x25);
            for (int i = 1; i < byStr.length; i++)
                byStr[i] = (byte) (byStr[i] ^ byStr[i - 1] ^ bMask);
            return new String(byStr, "");
        } catch (Exception ve) {
            ve.printStackTrace();
        }
        // Any exception is printed and the result falls back to an empty string.
        return "";
    }

	public ShortVideoGetCallback(ShortVideoActivity a) {
		activity = a;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onResponse(String response, int id) {
		// Closed first, so the loading dialog goes away whether the reply matches, misses or
		// throws.
		Utils.loadDialog.dismiss();
		try{
			if(response.contains(stringDecrypt("", 33))){
				String getformat = Utils.JieQu(activity.context, response, stringDecrypt("", 33), "");
				final String[] format = getformat.split(stringDecrypt("", 33));
				for(String url : format){
					// Several pieces mean several concurrent requests, each with its own play
					// callback.
					new Thread(new Runnable(){
							@Override
							public void run(){
								GetBuilder c = new GetBuilder();
								c.url(UrlUtil.getUrl(stringDecrypt("", 33).concat(url.replace(stringDecrypt("", 33), ""))));
								c.build().execute(new ShortVideoGetPlayCallback(ShortVideoGetCallback.this, url));
							}
						}).start();
				}
			}else{
				TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
				activity.binding.linear.setVisibility(View.INVISIBLE);
				Toast.makeText(activity.context, stringDecrypt("", 33), Toast.LENGTH_SHORT).show();
			}
		}catch(Exception e){
			e.printStackTrace();
			TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
			activity.binding.linear.setVisibility(View.INVISIBLE);
			Toast.makeText(activity.context, stringDecrypt("", 33), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		// A network error only closes the dialog; the panel and toast are untouched.
		Utils.loadDialog.dismiss();
	}
	
    public static void fetchUrl(final ShortVideoGetCallback holder, String data) {
        holder.loadDetail(data);
    }
	
	private void loadDetail(String data){
		GetBuilder c = new GetBuilder();
		c.url(UrlUtil.getUrl(stringDecrypt("", 33).concat(data.replace(stringDecrypt("", 33), ""))));
		c.build().execute(new ShortVideoGetPlayCallback(this, data));
	}
	
}
