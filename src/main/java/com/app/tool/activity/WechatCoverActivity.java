/*
 * Fetches a page from a URL the user enters, extracts an image address from the response, shows
 * that image, and can save it to shared storage. button1, button2 and the toolbar get listener
 * objects built with this activity. The static dispatch methods let outside classes reach the
 * private steps requestCover, saveCover, saveAndScan, showSavedPath and goBack. Network and save
 * steps end by dismissing Utils.loadDialog from their callbacks. Labels, messages, the header
 * name, path parts and the intent action come from two stringDecrypt variants with different
 * constants.
 */
package com.app.tool.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.app.atlas.LoadingServiceProvider;
import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityWechatCoverBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.utils.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import com.zhy.http.okhttp.builder.GetBuilder;

public class WechatCoverActivity extends BaseActivity<ActivityWechatCoverBinding> {

	  private void requestCover(View view1) {
		if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
			// Empty input only flags the field; no request is made.
			binding.textInputLayout.setError(stringDecrypt("", 34));
			binding.textInputLayout.setErrorEnabled(true);
		} else {
			  GetBuilder keyword = LoadingServiceProvider.showLoading(context);
			  keyword.url(String.valueOf(binding.textInputEditText.getText()));
			// The header value is the default WebView user agent, so the request carries the same
			// agent string a WebView would send.
			keyword.addHeader(stringDecrypt("", 34), WebSettings.getDefaultUserAgent(context));
			keyword.build().execute(new StringCallback() {

				// Decodes a hex-pair encoded string with a rolling XOR key.
				public static String stringDecrypt(String str, int key) {
					try {
						int i = str.length() / 2;
						char[] charArr = str.toCharArray();
						byte[] data = new byte[i];
						for (int j = 0; j < i; j++) {
							data[j] = (byte) ((("".indexOf(charArr[j * 2])) << 4) | "".indexOf(charArr[(j * 2) + 1]));
						}

						// Calls inside this callback bind to this copy, not the outer one. With
						// key 79 its key byte is 0x4F ^ 0x74 = 0x3B, and the first byte is XORed
						// with 9 instead of 0x72.
						byte currentKey = (byte) (key ^ 0x74);
						byte previousValue = (byte) (data[0] ^ 9);
						data[0] = previousValue;

						for (int j = 1; j < i; j++) {
							previousValue = (byte) (previousValue ^ data[j] ^ currentKey);
							data[j] = previousValue;
						}

						return new String(data, "");
					} catch (Exception e) {
						e.printStackTrace();
						return "";
					}
				}

				@Override
				public void onResponse(String response, int id) {
					// Utils.JieQu gets the response and two decoded strings, and its result is
					// used as the image address. An empty result ends the attempt with a toast.
					String string = Utils.JieQu(WechatCoverActivity.this.context, response, stringDecrypt("", 79), stringDecrypt("", 79));
					if (TextUtils.isEmpty(string)) {
						Utils.loadDialog.dismiss();
						Toast.makeText(WechatCoverActivity.this.context, stringDecrypt("", 79), Toast.LENGTH_SHORT).show();
					} else {
						// Loading asBitmap means the target below receives a Bitmap rather than a
						// generic Drawable.
						RequestBuilder<Bitmap> asBitmap = Glide.with(WechatCoverActivity.this.context)
								.asBitmap()
								.load(string);
						asBitmap.into(new BitmapImageViewTarget(WechatCoverActivity.this.binding.img) {
							@Override
							public void setResource(Bitmap resource) {
								// The dialog is dismissed and the image set only when a bitmap
								// arrives.
								if (resource != null) {
									Utils.loadDialog.dismiss();
									WechatCoverActivity.this.binding.img.setImageBitmap(resource);
								}
							}

							@Override
							public void onLoadFailed(Drawable errorDrawable) {
								// Calling super keeps the target's default failure handling before
								// the dialog is closed.
								super.onLoadFailed(errorDrawable);
								Utils.loadDialog.dismiss();
							}
						});

					}
				}

				@Override
				public void onError(Call call, Exception e, int id) {
					Utils.loadDialog.dismiss();
				}
			});
		}
	}

	// Decodes a hex-pair encoded string with a rolling XOR key.
	public static String stringDecrypt(String str, int key) {
		try {
			int i = str.length() / 2;
			char[] charArr = str.toCharArray();
			byte[] data = new byte[i];
			for (int j = 0; j < i; j++) {
				data[j] = (byte) ((("".indexOf(charArr[j * 2])) << 4) | "".indexOf(charArr[(j * 2) + 1]));
			}

			// In the outer variant, key 34 gives 0x22 ^ 0x5e = 0x7C, and the first byte uses 0x72.
			byte currentKey = (byte) (key ^ 0x5e);
			byte previousValue = (byte) (data[0] ^ 0x72);
			data[0] = previousValue;

			for (int j = 1; j < i; j++) {
				previousValue = (byte) (previousValue ^ data[j] ^ currentKey);
				data[j] = previousValue;
			}

			return new String(data, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	private void goBack(View view) {
		onBackPressed();
	}

	private void showSavedPath(String path) {
		// The toast shows a decoded prefix followed by the path as returned from Utils.JieQu with
		// the external storage directory.
		Toast.makeText(context, stringDecrypt("", 34) + Utils.JieQu(context, path, FileUtil.getExternalStorageDir(), ""), Toast.LENGTH_SHORT).show();
	}

	private void saveAndScan() {
		// Only a BitmapDrawable can be saved. If no cover has been loaded, the dialog closes and
		// nothing is written.
		if (!(binding.img.getDrawable() instanceof BitmapDrawable)) { Utils.loadDialog.dismiss(); return; }
		// The folder name wraps the app name in decoded text. The file name embeds the current
		// time formatted by a decoded pattern, so saves made at different times get different
		// names.
		String SaveImage = Utils.SaveImage(context, ((BitmapDrawable) binding.img.getDrawable()).getBitmap(), stringDecrypt("", 34) + getString(R.string.app_name) + stringDecrypt("", 34), stringDecrypt("", 34) + new SimpleDateFormat(stringDecrypt("", 34)).format(new Date()) + stringDecrypt("", 34));
		// A null result from SaveImage leaves nothing to scan, so only the dialog is closed.
		if (SaveImage != null) {
			// Scanning registers the saved file with the media store. The callback then broadcasts
			// the returned uri under a decoded action and posts a runnable holding the path
			// through runOnUiThread.
			MediaScannerConnection.scanFile(context, new String[]{SaveImage}, null, (path, uri) -> {
				Intent intent = new Intent(stringDecrypt("", 34));
				intent.setData(uri);
				context.sendBroadcast(intent);
				Utils.loadDialog.dismiss();
				runOnUiThread(new DispatchRunnable2(1, this, SaveImage));
			});
		} else {
			Utils.loadDialog.dismiss();
		}
	}

	private void saveCover(View view) {
		// The dialog opens on the calling thread before a new Thread runs ActivityRunnable, built
		// with this activity and code 1.
		Utils.LoadingDialog(context);
		new Thread(new ActivityRunnable(this, 1)).start();
	}

	// Entry points used by the shared listener and runnable classes.
	public static void dispatchRequestCover(WechatCoverActivity activity, View view) {
		activity.requestCover(view);
	}

	public static void dispatchSaveCover(WechatCoverActivity activity, View view) {
		activity.saveCover(view);
	}

	public static void dispatchGoBack(WechatCoverActivity activity, View view) {
		activity.goBack(view);
	}

	public static void dispatchShowSavedPath(WechatCoverActivity activity, String path) {
		activity.showSavedPath(path);
	}

	public static void dispatchSaveAndScan(WechatCoverActivity activity) {
		activity.saveAndScan();
	}

	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentStatusBar();
		immersionBar.titleBar(binding.toolbar);
		// 33 is night mode combined with the normal UI type
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 34));
		binding.ctl.setSubtitle(stringDecrypt("", 34));
		binding.toolbar.setNavigationOnClickListener(new ActivityNavClickListener(this, 5));
		Utils.setBottomViewPadding(binding.linear, 10);
		// Each button gets its own listener class, built with this activity and an integer code.
		binding.button1.setOnClickListener(new ActivityClickDispatcherTwo(7, this));
		binding.button2.setOnClickListener(new ToolClickListener2(9, this));
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Editing clears the error set by an empty request.
				binding.textInputLayout.setErrorEnabled(false);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * These package-private forwarders have the same effect as the public dispatch methods above,
	 * for callers in this package.
	 */
	static void requestCover(WechatCoverActivity activity, View view) {
		activity.requestCover(view);
	}

	static void saveCover(WechatCoverActivity activity, View view) {
		activity.saveCover(view);
	}

	static void saveAndScan(WechatCoverActivity activity) {
		activity.saveAndScan();
	}

	static void goBack(WechatCoverActivity activity, View view) {
		activity.goBack(view);
	}

	static void showSavedPath(WechatCoverActivity activity, String path) {
		activity.showSavedPath(path);
	}
}
