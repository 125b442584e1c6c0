/*
 * Plays one piece found by ShortVideoPostCallback once its detail reply arrives. On the UI thread,
 * when the first reply element holds a decoded marker, the panel is shown and the piece's URL
 * plays. The two buttons then copy the link or start an Aria download directly. The download shows
 * a snackbar whose action goes through ActivityMenuClickListener, and onOpenDownloads is the
 * static entry that opens DownActivity.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.transition.TransitionManager;
import androidx.transition.AutoTransition;

import com.app.xxrjk.utils.FileUtil;
import com.app.xxrjk.utils.TypeCallback;
import com.app.xxrjk.utils.UrlUtil;
import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

class ShortVideoPostPlayCallback extends TypeCallback {
	final ShortVideoPostCallback owner;
	/**
	 * The piece this reply belongs to; the reply itself is only checked for the marker.
	 */
	final String url;

    // Decodes a hex-like encoded string with a rolling XOR
    public static String stringDecrypt(String string, int n) {
        try {
            byte[] byStr = new byte[(string.length() / 2)];
            for (int i = 0; i < byStr.length; i++)
                byStr[i] = (byte) (("".indexOf(string.charAt(2 * i)) << 4) | "".indexOf(string.charAt((2 * i) + 1)));
            // The first byte is XORed with 0x76, and later ones with their decoded predecessor and
            // n ^ 0x52, which is 53 for n = 103.
            byte bMask = (byte) (n ^ 0x52);
            byStr[0] = (byte) (byStr[0] ^ 0x76);
            for (int i = 1; i < byStr.length; i++)
                byStr[i] = (byte) (byStr[i] ^ byStr[i - 1] ^ bMask);
            return new String(byStr, "");
        } catch (Exception ve) {
            ve.printStackTrace();
        }
        return "";
    }

	public ShortVideoPostPlayCallback(ShortVideoPostCallback ownerActivity, String url) {
		owner = ownerActivity;
		this.url = url;
	}
	/**
	 * Failed detail requests are dropped silently.
	 */
	@Override
	public void onError(Call call, Exception e, int i) {
		
	}
	
	@SuppressLint("")
	@Override
	public void onResponse(final String[] data, int i) {
		((Activity) owner.activity.context).runOnUiThread(new Runnable(){
				@Override
				public void run(){
					// Posted with runOnUiThread so the views change on the main thread; nothing
					// happens unless the marker is present.
					if(data[0].contains(stringDecrypt("", 103))) {
						TransitionManager.beginDelayedTransition(owner.activity.binding.getRoot(), new AutoTransition());
						owner.activity.binding.linear.setVisibility(View.VISIBLE);
						Toast.makeText(owner.activity.context, stringDecrypt("", 103), Toast.LENGTH_SHORT).show();
						owner.activity.binding.videoview.setUrl(UrlUtil.getUrl(stringDecrypt("", 103).concat(url.replace(stringDecrypt("", 103), ""))));
						owner.activity.binding.videoview.start();
						owner.activity.binding.button1.setOnClickListener(view -> copyLink(url, view));
						// The listeners are set anew on each matching reply, so the last reply to
						// arrive decides which piece the buttons copy and download.
						owner.activity.binding.button2.setOnClickListener(view -> startDownload(url, view));
					}
				}
			});
	}
	private void copyLink(String link, View view){
		try{
			// The copied link gets the prefix but keeps its substring; failures are printed and
			// show no toast.
			final android.content.ClipboardManager clipboard = (android.content.ClipboardManager) view.getContext().getSystemService(stringDecrypt("", 103));
			android.content.ClipData clip = android.content.ClipData.newPlainText(stringDecrypt("", 103), 
																				  UrlUtil.getUrl(stringDecrypt("", 103).concat(link)));
			clipboard.setPrimaryClip(clip);
			Toast.makeText(owner.activity.context, stringDecrypt("", 103), Toast.LENGTH_SHORT).show();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void openDownloads(View view){
		ActivityOptions.makeSceneTransitionAnimation((Activity) owner.activity.context, view, stringDecrypt("", 103));
		owner.activity.startActivity(new Intent(owner.activity.context, DownActivity.class));
	}
	
	private void startDownload(String url, final View view){
		// Permission and occupied-path checks are skipped. The file path joins the external
		// storage directory, the app name and the current time in a decoded pattern.
		Aria.download(owner.activity.context)
			.load(UrlUtil.getUrl(stringDecrypt("", 103).concat(url.replace(stringDecrypt("", 103), ""))))
			.ignoreCheckPermissions()
			.ignoreFilePathOccupy()
			.setExtendField(stringDecrypt("", 103))
			.setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 103) + owner.activity.getString(R.string.app_name) + stringDecrypt("", 103) + new SimpleDateFormat(stringDecrypt("", 103)).format(new Date()) + stringDecrypt("", 103))
			.create();
		final Snackbar snackbar = Snackbar.make(owner.activity.binding.getRoot(), stringDecrypt("", 103), Snackbar.LENGTH_LONG);
		snackbar.setAction(stringDecrypt("", 103), new ActivityMenuClickListener(2, this));
		snackbar.show();
	}
	
    public static void onOpenDownloads(ShortVideoPostPlayCallback holder, View view) {
        holder.openDownloads(view);
    }
}
