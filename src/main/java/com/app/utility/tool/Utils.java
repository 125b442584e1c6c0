/*
 * Static helpers for an Android app. They cover dialogs, Material shapes and transitions, the
 * clipboard, files and sharing, and wallpaper and video bitmaps, plus two network flows. Those
 * flows parse JSON responses and either hand a map to a callback or offer a list of choices and
 * queue a download. Every fixed label, URL, key and preference name comes from stringDecrypt at
 * runtime. The anonymous callbacks declare their own private stringDecrypt with different
 * constants, so each call binds to the nearest one in scope. Two static values are shared: one
 * Gson instance for all parsing, and loadDialog, which LoadingDialog assigns and the download
 * callbacks dismiss.
 */
package com.app.utility.tool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.PictureDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.transition.TransitionManager;

import com.app.atlas.LoadingServiceProvider;
import com.app.atlas.R;
import com.app.xxrjk.databinding.DialogLoadBinding;
import com.app.xxrjk.utils.AndroidFileUtil;
import com.app.xxrjk.utils.FileUtil;
import com.app.xxrjk.utils.Shixin;
import com.arialyy.aria.core.Aria;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.transition.MaterialContainerTransform;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.JsonSyntaxException;

import okhttp3.Call;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import com.zhy.http.okhttp.builder.GetBuilder;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.transition.platform.MaterialArcMotion;

public class Utils {
	/**
	 * Shared progress dialog. LoadingDialog replaces it on each call, and the callbacks in
	 * downMusic dismiss whatever it currently holds, so it must be non-null before a response or
	 * error arrives.
	 */
	public static AlertDialog loadDialog;
	/**
	 * One Gson reused by every parse below; the toJson-then-fromJson round trips use it to turn an
	 * untyped map value into a typed map or list.
	 */
	private static final Gson GSON = new Gson();

	/**
	 * Corner sizes are in dp and map as a top-left, b top-right, c bottom-left, d bottom-right;
	 * toBuilder copies the card's current model, so only the corner sizes change.
	 */
	public static void CardViewShape(Context context, MaterialCardView MaterialCardView, int a, int b, int c, int d) {
		ShapeAppearanceModel appearanceModel = MaterialCardView.getShapeAppearanceModel().toBuilder()
				.setTopLeftCornerSize(dp2px(context, a))
				.setTopRightCornerSize(dp2px(context, b))
				.setBottomLeftCornerSize(dp2px(context, c))
				.setBottomRightCornerSize(dp2px(context, d))
				.build();
		MaterialCardView.setShapeAppearanceModel(appearanceModel);
	}

	/**
	 * Builds the platform (android.transition) variant for window content transitions. The theme's
	 * colorBackground fills the container at both ends so the morph keeps one colour. It targets
	 * the content view, runs for 500 ms with no scrim, eases fast-out-slow-in and travels along an
	 * arc.
	 */
	@SuppressLint("ResourceAsColor")
	public static com.google.android.material.transition.platform.MaterialContainerTransform buildContainerTransform(Context context) {
		com.google.android.material.transition.platform.MaterialContainerTransform materialContainerTransform = new com.google.android.material.transition.platform.MaterialContainerTransform();
		int color = MaterialColors.getColor(context, android.R.attr.colorBackground, R.color.md_theme_background);
		materialContainerTransform.setContainerColor(color);
		materialContainerTransform.setStartContainerColor(color);
		materialContainerTransform.setEndContainerColor(color);
		materialContainerTransform.addTarget(android.R.id.content);
		materialContainerTransform.setDuration(500L);
		materialContainerTransform.setScrimColor(0);
		materialContainerTransform.setInterpolator(new FastOutSlowInInterpolator());
		materialContainerTransform.setPathMotion(new MaterialArcMotion());
		return materialContainerTransform;
	}


	/**
	 * Chains two GET requests. The first returns a list of options, a single-choice dialog lets
	 * the user pick one, and the second request turns that pick into a link that Aria downloads
	 * into the external storage folder named after the app. Each stage dismisses loadDialog when
	 * its response or error arrives, and any parse failure stops the flow silently after a printed
	 * stack trace.
	 */
	public static void downMusic(Context context, String url, View view) {
		// showLoading supplies the builder for the first call; the URL is a fixed prefix plus the
		// caller's url, and the device's default WebView user agent is sent as a header.
		GetBuilder request = LoadingServiceProvider.showLoading(context);
		request.url(stringDecrypt("", 115) + url);
		request.addHeader(stringDecrypt("", 115), WebSettings.getDefaultUserAgent(context));
		request.build()
				.execute(new StringCallback() {
					// Decodes an obfuscated string constant with this callback's own key.
					private String stringDecrypt(String s, int i) {
						// Same scheme as Utils.stringDecrypt but with two different constants, and
						// every stringDecrypt call inside this callback binds here. Moving a call
						// across the class boundary therefore changes the text it yields.
						try {
							int length = s.length() / 2;
							char[] chars = s.toCharArray();
							byte[] bytes = new byte[length];
							for (int k = 0; k < length; k++) {
								int pos = k * 2;
								int high = "".indexOf(chars[pos]) << 4;
								bytes[k] = (byte) ("".indexOf(chars[pos + 1]) | high);
							}
							byte key = (byte) (i ^ 0x38);
							byte last = (byte) (bytes[0] ^ 0xb);
							bytes[0] = last;
							for (int k = 1; k < length; k++) {
								last = (byte) (last ^ bytes[k] ^ key);
								bytes[k] = last;
							}
							return new String(bytes, "");
						} catch (Exception e) {
							e.printStackTrace();
							return "";
						}
					}

					@Override
					public void onError(Call call, final Exception e, int id) {

						loadDialog.dismiss();
					}

					@Override
					public void onResponse(String response, int id) {
						// Dismissing first clears the spinner even when the parsing below throws.
						loadDialog.dismiss();
						try {
							// The body becomes a generic map, and one field is re-serialized and
							// parsed as a list of maps; the first entry's field becomes data. A
							// missing key, empty list or bad JSON ends in the catch at the bottom,
							// and the user sees nothing more.
							HashMap<String, Object> responseRes = GSON.fromJson(response,
									new TypeToken<HashMap<String, Object>>() {
									}.getType());

							ArrayList<HashMap<String, Object>> resArr = GSON.fromJson(GSON.toJson(responseRes.get(stringDecrypt("", 44))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
							}.getType());
							String data = String.valueOf(resArr.get(0).get(stringDecrypt("", 44)));

							// Parallel lists: row k of the dialog shows music_size k, and source k
							// is the code sent when that row is chosen, so every block must append
							// to both together.
							final ArrayList<String> music_size = new ArrayList<>();
							final ArrayList<String> source = new ArrayList<>();

							// Each of the four blocks tests data for one marker. On a match it
							// adds a label wrapped around the text JieQu cuts between two markers,
							// and the matching source code. With no match the dialog opens with no
							// rows.
							if (data.contains(stringDecrypt("", 44))) {
								music_size.add(stringDecrypt("", 44) + JieQu(context, data, stringDecrypt("", 44), stringDecrypt("", 44)) + stringDecrypt("", 44));
								source.add(stringDecrypt("", 44));
							}
							if (data.contains(stringDecrypt("", 44))) {
								music_size.add(stringDecrypt("", 44) + JieQu(context, data, stringDecrypt("", 44), stringDecrypt("", 44)) + stringDecrypt("", 44));
								source.add(stringDecrypt("", 44));
							}
							if (data.contains(stringDecrypt("", 44))) {
								music_size.add(stringDecrypt("", 44) + JieQu(context, data, stringDecrypt("", 44), stringDecrypt("", 44)) + stringDecrypt("", 44));
								source.add(stringDecrypt("", 44));
							}
							if (data.contains(stringDecrypt("", 44))) {
								music_size.add(stringDecrypt("", 44) + JieQu(context, data, stringDecrypt("", 44), stringDecrypt("", 44)) + stringDecrypt("", 44));
								source.add(stringDecrypt("", 44));
							}

							String[] array = music_size.toArray(new String[0]);

							// Row 0 starts checked and the item listener is null, so the choice is
							// read only when the positive button is pressed; position -1 means no
							// row is checked and no request is made.
							AlertDialog d = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 44), (dialog, which) -> {
								AlertDialog alertDialog = (AlertDialog) dialog;
								int checkedItemPosition = alertDialog.getListView().getCheckedItemPosition();
								if (checkedItemPosition != -1) {
									// The second URL is a prefix plus Shixin().shixin applied to a
									// string built from the chosen source code and the original
									// url.
									GetBuilder downloadRequest = LoadingServiceProvider.showLoading(context);
									downloadRequest.url(stringDecrypt("", 44) + new Shixin().shixin(stringDecrypt("", 44) + source.get(checkedItemPosition) + stringDecrypt("", 44) + url));
									downloadRequest.build()
											.execute(new StringCallback() {
												// Decodes an obfuscated string constant with this callback's own key.
												private String stringDecrypt(String s, int i) {
													// Third variant of the same decoder, again with its
													// own constants, for the strings used in the
													// download step.
													try {
														int length = s.length() / 2;
														char[] chars = s.toCharArray();
														byte[] bytes = new byte[length];
														for (int k = 0; k < length; k++) {
															int pos = k * 2;
															int high = "".indexOf(chars[pos]) << 4;
															bytes[k] = (byte) ("".indexOf(chars[pos + 1]) | high);
														}
														byte key = (byte) (i ^ 0x74);
														byte last = (byte) (bytes[0] ^ 0x77);
														bytes[0] = last;
														for (int k = 1; k < length; k++) {
															last = (byte) (last ^ bytes[k] ^ key);
															bytes[k] = last;
														}
														return new String(bytes, "");
													} catch (Exception e) {
														e.printStackTrace();
														return "";
													}
												}

												@Override
												public void onError(Call call, final Exception e, int id) {

													loadDialog.dismiss();
												}

												@Override
												public void onResponse(String mp3Url, int id) {
													// The whole response body is the text to search;
													// JieQu cuts the same marker pair out of it both for
													// the file name's tail and for the link passed to
													// Aria.
													loadDialog.dismiss();
													// The name joins two fields of the first list entry,
													// each passed through four replace calls (the last
													// two delete text), then a separator, then the text
													// cut from the response.
													String fileName = String.valueOf(resArr.get(0).get(stringDecrypt("", 31)))
															.replace(stringDecrypt("", 31), stringDecrypt("", 31))
															.replace(stringDecrypt("", 31), stringDecrypt("", 31))
															.replace(stringDecrypt("", 31), "")
															.replace(stringDecrypt("", 31), "")
															+ stringDecrypt("", 31) + String.valueOf(resArr.get(0).get(stringDecrypt("", 31)))
															.replace(stringDecrypt("", 31), stringDecrypt("", 31))
															.replace(stringDecrypt("", 31), stringDecrypt("", 31))
															.replace(stringDecrypt("", 31), "")
															.replace(stringDecrypt("", 31), "")
															+ stringDecrypt("", 31)
															+ JieQu(context, mp3Url, stringDecrypt("", 31), stringDecrypt("", 31));
													try {
														// The download is queued with permission and
														// path-occupied checks skipped. The extend field
														// tags the task, and the target path is the external
														// storage dir, then a folder named after the app,
														// then fileName.
														Aria.download(context)
																.load(JieQu(context, mp3Url, stringDecrypt("", 31), stringDecrypt("", 31)))
																.ignoreCheckPermissions()
																.ignoreFilePathOccupy()
																.setExtendField(stringDecrypt("", 31))
																.setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 31) + context.getString(R.string.app_name) + stringDecrypt("", 31) + fileName)
																.create();

														// Duration 0 equals Snackbar.LENGTH_LONG; the
														// action's listener is empty, so tapping it only
														// dismisses the bar.
														Snackbar snackbar = Snackbar.make(view, stringDecrypt("", 31), 0);
														snackbar.setAction(stringDecrypt("", 31), n -> {
														});
														snackbar.show();
													} catch (JsonSyntaxException | NullPointerException e) {
														e.printStackTrace();
													}
												}
											});
								}
							}).setNegativeButton(stringDecrypt("", 44), null).setSingleChoiceItems(array, 0, null).create();

							// show comes before the width change because window attributes are
							// adjusted on the live window.
							d.setTitle(stringDecrypt("", 44));
							d.show();

							WindowManager.LayoutParams lp = d.getWindow().getAttributes();
							// Dividing before multiplying keeps integers: 1080 px gives 1080 / 10
							// * 9 = 972.
							lp.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
							d.getWindow().setAttributes(lp);
						} catch (JsonSyntaxException | NumberFormatException | NullPointerException | IndexOutOfBoundsException e) {
							e.printStackTrace();
						}

					}
				});
	}

	/**
	 * Plain GET with no loading dialog; each outcome handled below is reported through the
	 * caller's DataCallback.
	 */
	public static void getTask(final Context context, final DataCallback callback) {
		GetBuilder req = new GetBuilder();
		req.url(stringDecrypt("", 115));
		req.build()
				.execute(new StringCallback() {
					// Decodes an obfuscated string constant with this callback's own key.
					private String stringDecrypt(String s, int i) {
						try {
							int length = s.length() / 2;
							char[] chars = s.toCharArray();
							byte[] bytes = new byte[length];
							for (int k = 0; k < length; k++) {
								int pos = k * 2;
								int high = "".indexOf(chars[pos]) << 4;
								bytes[k] = (byte) ("".indexOf(chars[pos + 1]) | high);
							}
							byte key = (byte) (i ^ 0x7d);
							byte last = (byte) (bytes[0] ^ 0x2c);
							bytes[0] = last;
							for (int k = 1; k < length; k++) {
								last = (byte) (last ^ bytes[k] ^ key);
								bytes[k] = last;
							}
							return new String(bytes, "");
						} catch (Exception e) {
							e.printStackTrace();
							return "";
						}
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						// The message passed on can be null when the exception carries none.
						callback.onError(e.getMessage());
					}

					@Override
					public void onResponse(String response, int id) {
						try {
							// Three levels are unwrapped, and the innermost value is itself JSON
							// text, parsed after String.valueOf. A missing outer key becomes
							// toJson(null), which parses back to null, so the next get throws
							// NullPointerException and reaches onError. A missing innermost key
							// gives the text "null", which parses to null and is passed to
							// onSuccess.
							HashMap<String, Object> responseRes = GSON.fromJson(response,
									new TypeToken<HashMap<String, Object>>() {
									}.getType());

							HashMap<String, Object> res = GSON.fromJson(GSON.toJson(responseRes.get(stringDecrypt("", 83))), new TypeToken<HashMap<String, Object>>() {
							}.getType());
							HashMap<String, Object> data = GSON.fromJson(GSON.toJson(res.get(stringDecrypt("", 83))), new TypeToken<HashMap<String, Object>>() {
							}.getType());
							HashMap<String, Object> task = GSON.fromJson(String.valueOf(data.get(stringDecrypt("", 83))), new TypeToken<HashMap<String, Object>>() {
							}.getType());
							callback.onSuccess(task);
						} catch (JsonSyntaxException | NullPointerException e) {
							e.printStackTrace();
							callback.onError(e.getMessage());
						}
					}
				});
	}

	/**
	 * Listener for getTask: onError gets the exception message, onSuccess the parsed task map.
	 */
	public interface DataCallback {
		void onError(String error);

		void onSuccess(HashMap<String, Object> data);
	}

	/**
	 * Replaces the view's background with a drawable shape. Elevation is converted from dp,
	 * compatPadding is applied as the shadow's compat rotation, and the corners follow the same a
	 * to d order as CardViewShape.
	 */
	public static void setShape(Context context, View MaterialCardView, int color, int shadowColor, int elevation, int compatPadding, int a, int b, int c, int d) {
		MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable();
		final float dp2px = dp2px(context, elevation);
		materialShapeDrawable.setElevation(dp2px);
		materialShapeDrawable.setShadowColor(shadowColor);
		materialShapeDrawable.setFillColor(ColorStateList.valueOf(color));
		materialShapeDrawable.setShadowCompatRotation(compatPadding);
		materialShapeDrawable.setShadowCompatibilityMode(0);
		// Lets the fill take the theme's elevation overlay tint, which the context's theme
		// decides.
		materialShapeDrawable.initializeElevationOverlay(context);
		ShapeAppearanceModel appearanceModel = materialShapeDrawable.getShapeAppearanceModel().toBuilder()
				.setTopLeftCornerSize(dp2px(context, a))
				.setTopRightCornerSize(dp2px(context, b))
				.setBottomLeftCornerSize(dp2px(context, c))
				.setBottomRightCornerSize(dp2px(context, d))
				.build();
		materialShapeDrawable.setShapeAppearanceModel(appearanceModel);
		ViewCompat.setBackground(MaterialCardView, materialShapeDrawable);
	}


	/**
	 * Turns milliseconds into minutes and seconds, each zero-padded below 10. For 125400 ms the
	 * minute is 2 and the remainder of 5400 ms rounds to 5 s, so both pads are added. Minutes
	 * never wrap into hours, so 3,600,000 ms gives 60.
	 */
	public static String timeParse(long duration) {
		String time = "";
		long minute = duration / 60000;
		long seconds = Math.round((duration % 60000) / 1000.0f);

		if (minute < 10) {
			time += stringDecrypt("", 115);
		}
		time += minute + stringDecrypt("", 115);

		if (seconds < 10) {
			time += stringDecrypt("", 115);
		}
		time += seconds;
		return time;
	}

	/**
	 * Message dialog whose positive button copies the message and closes it, and whose negative
	 * button only closes it.
	 */
	public static void CopyDialog(Context context, String title, String message) {
		AlertDialog d = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 115), null).setNegativeButton(stringDecrypt("", 115), null).create();

		d.setTitle(title);

		d.setMessage(message);

		// Buttons exist only once the dialog is showing, so their listeners are set here. Setting
		// them replaces the builder's default handler, which is why both paths dismiss explicitly.
		d.setOnShowListener(l -> {

			Button mb = d.getButton(AlertDialog.BUTTON_POSITIVE);
			Button cb = d.getButton(AlertDialog.BUTTON_NEGATIVE);

			mb.setOnClickListener(v -> copyToClipboard(d, context, message, v));
			cb.setOnClickListener(v -> dismissDialog(d, v));

		});

		d.show();

		WindowManager.LayoutParams lp = d.getWindow().getAttributes();
		lp.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
		d.getWindow().setAttributes(lp);
	}

	/**
	 * Scales by powers of 1024 and appends a unit string: 1536 is under 1048576, so it becomes
	 * 1536 / 1024 = 1.5 before the pattern formats it. Zero returns a fixed string without
	 * formatting.
	 */
	public static String FormetFileSize(long fileSize) {
		DecimalFormat df = new DecimalFormat(stringDecrypt("", 115));
		String fileSizeString = "";
		if (fileSize == 0) {
			return stringDecrypt("", 115);
		} else if (fileSize < 1024) {
			fileSizeString = df.format((double) fileSize) + stringDecrypt("", 115);
		} else if (fileSize < 1048576) {
			fileSizeString = df.format((double) fileSize / 1024) + stringDecrypt("", 115);
		} else if (fileSize < 1073741824) {
			fileSizeString = df.format((double) fileSize / 1048576) + stringDecrypt("", 115);
		} else {
			fileSizeString = df.format((double) fileSize / 1073741824) + stringDecrypt("", 115);
		}
		return fileSizeString;
	}

	/**
	 * Returns the text after the first logo and before the next logo2. For "a[b]c" with "[" and
	 * "]", the start is 1 + 1 = 2, the rest is "b]c", and the result is "b". An empty logo2
	 * returns everything after logo. A logo2 absent from the rest makes substring get -1, which
	 * throws and yields "".
	 */
	public static String JieQu(Context context, String str, String logo, String logo2) {
		int startIndex = str.indexOf(logo) + logo.length();
		str = str.substring(startIndex);
		if (logo2.equals("")) {
			return str;
		}
		int endIndex;
		try {
			endIndex = str.indexOf(logo2);
			str = str.substring(0, endIndex);
		} catch (Exception e) {
			e.printStackTrace();
			str = "";
		}
		return str;
	}

	/**
	 * Shows the shared loading dialog at 60% of screen width. The keyboard step needs an Activity
	 * with a focused view; a non-Activity context or no focus throws inside the try and is only
	 * printed. Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
	 */
	public static void LoadingDialog(Context mApplicationContext) {
		try {
			InputMethodManager imm = (InputMethodManager) mApplicationContext.getSystemService(stringDecrypt("", 115));
			imm.hideSoftInputFromWindow(((Objects.requireNonNull(((Activity) mApplicationContext).getCurrentFocus())).getWindowToken()), 2);
		} catch (Exception e) {
			e.printStackTrace();

		}
		// Each call stores a fresh dialog, so later dismiss calls reach only the most recent one.
		loadDialog = new MaterialAlertDialogBuilder(mApplicationContext).create();
		final DialogLoadBinding loadDialogBinding = DialogLoadBinding.inflate(LayoutInflater.from(mApplicationContext));
		loadDialog.setView(loadDialogBinding.getRoot());
		loadDialog.show();

		Window window = loadDialog.getWindow();
		Objects.requireNonNull(window);
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// For 1080 px: 1080 / 5 * 3 = 648.
		layoutParams.width = mApplicationContext.getResources().getDisplayMetrics().widthPixels / 5 * 3;
		loadDialog.getWindow().setAttributes(layoutParams);
	}

	/**
	 * Writes the bitmap as PNG under the external storage dir plus path, creating the folder
	 * first. Returns the absolute file path, or null for a null bitmap or any write failure.
	 */
	public static String SaveImage(Context context, Bitmap bmp, String path, String filename) {
		//首先保存图片
		if (bmp == null) return null;
		if (!FileUtil.isExistFile(FileUtil.getExternalStorageDir().concat(path))) {
			FileUtil.makeDir(FileUtil.getExternalStorageDir().concat(path));
		}
		File appDir = new File(FileUtil.getExternalStorageDir().concat(path));
		File file = new File(appDir, filename);

		FileOutputStream fos = null;
		try {

			fos = new FileOutputStream(file);
			// PNG is lossless, so the quality value 100 has no effect. The finally block closes
			// the stream on every path once it has been opened.
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Prepends a one-key map holding name to a JSON list kept in shared preferences, so the newest
	 * entry comes first. No duplicate check is made, so the same name twice gives two entries.
	 */
	public static void collect(final Context context, String name) {
		ArrayList<HashMap<String, Object>> historyList = GSON.fromJson(context.getSharedPreferences(stringDecrypt("", 115), Context.MODE_PRIVATE).getString(stringDecrypt("", 115), stringDecrypt("", 115)), new TypeToken<ArrayList<HashMap<String, Object>>>() {
		}.getType());
		HashMap<String, Object> history = new HashMap<>();
		history.put(stringDecrypt("", 115), name);
		historyList.add(0, history);
		// apply writes asynchronously and returns at once.
		context.getSharedPreferences(stringDecrypt("", 115), Context.MODE_PRIVATE).edit().putString(stringDecrypt("", 115), GSON.toJson(historyList)).apply();
	}

	/**
	 * @param dpValue 尺寸dp值
	 * @return px值
	 */
	public static int dp2px(Context context, float dpValue) {
		// applyDimension multiplies by the display density and the cast truncates: 5 dp at density
		// 2.75 is 13.75, returned as 13.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
	}

	/**
	 * Only a FrameLayout parent is detached; a null view or any other parent type leaves things
	 * unchanged.
	 */
	public static void removeViewFormParent(View v) {
		if (v == null) return;
		ViewParent parent = v.getParent();
		if (parent instanceof FrameLayout) {
			((FrameLayout) parent).removeView(v);
		}
	}

	/**
	 * Returns a frame chosen by the retriever, or null when the source cannot be read.
	 */
	public static Bitmap getVideoThumbnail(String filePath) {

		Bitmap bitmap = null;

		MediaMetadataRetriever retriever = new MediaMetadataRetriever();

		try {
			// The map overload takes request headers; an empty map sends none.
			retriever.setDataSource(filePath, new HashMap());

			bitmap = retriever.getFrameAtTime();

		} catch (RuntimeException e) {

			e.printStackTrace();

		} finally {

			try {

				// release is declared to throw IOException on newer platforms, hence the extra
				// catch.
				retriever.release();

			} catch (RuntimeException | IOException ex) {

				ex.printStackTrace();

			}

		}
		return bitmap;
	}

	/**
	 * Decodes the system wallpaper file; getWallpaperFile exists only from API 24, hence the
	 * version check. The descriptor is closed after decoding, and BitmapFactory returns null when
	 * it cannot decode.
	 */
	public static Bitmap getWallpaper_1(final Context context) {
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
		ContextCompat.checkSelfPermission(context, stringDecrypt("", 115));
		ParcelFileDescriptor fd = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			fd = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
		}
		Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor());
		try {
			fd.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * Same as getWallpaper_1, but reads the lock-screen wallpaper via FLAG_LOCK.
	 */
	public static Bitmap getWallpaper_2(final Context context) {
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
		ContextCompat.checkSelfPermission(context, stringDecrypt("", 115));
		ParcelFileDescriptor fd = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			fd = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_LOCK);
		}
		Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor());
		try {
			fd.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * Clearing focus first stops the view from reopening the keyboard. The hide request is sent
	 * only while the input method is active.
	 */
	public static void hideSoftInput(Context context, View view) {
		view.clearFocus();

		InputMethodManager imm = (InputMethodManager) context.getSystemService(stringDecrypt("", 115));
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
		}
	}

	/**
	 * Any package the manager can look up counts as installed; only NameNotFoundException gives
	 * false.
	 */
	public static boolean isAppInstalled(Context context, String packageName) {
		PackageManager packageManager = context.getPackageManager();
		try {
			packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Gathers the names of every network interface that is up and returns true if either of two
	 * fixed names is among them. An exception while listing is swallowed, leaving a partial or
	 * empty list.
	 */
	public static boolean isVPNConnected(Context context) {
		// Names of the network interfaces that are up
		List<String> vpnNeedApps = new ArrayList<>();
		try {
			Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
			if (niList != null) {
				for (NetworkInterface intf : Collections.list(niList)) {
					if (!intf.isUp()) {
						continue;
					}
					vpnNeedApps.add(intf.getName());
				}
			}
		} catch (Exception e) {
		}
		if (vpnNeedApps.contains(stringDecrypt("", 115)) || vpnNeedApps.contains(stringDecrypt("", 115))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Opens a URI made of a fixed prefix plus key. False means startActivity threw, for example
	 * when no app handles the URI.
	 */
	public static boolean joinQQGroup(Context context, String key) {
		Intent intent = new Intent();
		intent.setData(Uri.parse(stringDecrypt("", 115) + key));
		try {
			context.startActivity(intent);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * The view is ignored; the signature fits the click-listener lambdas in CopyDialog.
	 */
	public static void dismissDialog(AlertDialog d, View view) {
		dismissAlertDialog(d, view);
	}

	private static void dismissAlertDialog(AlertDialog alertDialog, View v1) {
		alertDialog.dismiss();
	}

	/**
	 * Opens a local file in another app through a FileProvider URI whose authority is the package
	 * name plus a fixed suffix, using the MIME type from AndroidFileUtil. Any failure, including a
	 * path outside the provider's configured roots, is only printed.
	 */
	public static void openFileNew(Context context, String filePath) {
		try {
			File file = new File(filePath);
			Uri dataUri = FileProvider.getUriForFile(context, context.getPackageName() + stringDecrypt("", 115), file);
			context.grantUriPermission(context.getPackageName(), dataUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

			Intent intent = new Intent(stringDecrypt("", 115));
			intent.addCategory(stringDecrypt("", 115));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(dataUri, AndroidFileUtil.getMIMEtype(filePath));

			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns "" when there is no clipboard service, no primary clip, or zero items. Otherwise it
	 * returns the first item's text; String.valueOf turns a null text into "null".
	 */
	public static String paste(Context c) {
		ClipboardManager clipboard = (ClipboardManager) c.getSystemService(stringDecrypt("", 115));
		if (clipboard == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClip().getItemCount() <= 0) {
			return "";
		} else {
			return String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
		}
	}

	/**
	 * Copying the APK is file I/O, so it runs on a new background thread.
	 */
	public static void shareApp(Context context) {
		new Thread(() -> copyAndShareApk(context)).start();
	}

	public static void copyToClipboard(AlertDialog a, Context context, String message, android.view.View v) {
		copyTextAndDismiss(a, context, message, v);
	}

	/**
	 * The dialog is dismissed before the clip is set; the toast confirms the copy.
	 */
	private static void copyTextAndDismiss(AlertDialog a, final Context context, final String message, android.view.View v) {
		a.dismiss();
		ClipboardManager cmb = (ClipboardManager) context.getSystemService(stringDecrypt("", 115));
		ClipData clip = ClipData.newPlainText(stringDecrypt("", 115), message);
		cmb.setPrimaryClip(clip);
		android.widget.Toast.makeText(context, stringDecrypt("", 115), android.widget.Toast.LENGTH_SHORT).show();
	}

	/**
	 * The file at imagePath is the crop source, and the result goes to a fixed file name in the
	 * public Pictures folder, created if absent. Gestures are set for the three tabs, and a:b
	 * fixes the aspect ratio. The context must be an Activity, since the crop screen is started
	 * from it.
	 */
	public static void startUCrop(Context context, String imagePath, float a, float b) {
		Uri destinationUri = Uri.fromFile(new File(imagePath));
		File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		if (!file.exists()) {
			file.mkdirs();
		}
		File file1 = new File(file, stringDecrypt("", 115));
		file1.getAbsolutePath();
		UCrop.Options options = new UCrop.Options();
		options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
		options.setHideBottomControls(false);
		UCrop uCrop = UCrop.of(destinationUri, Uri.fromFile(file1));
		uCrop.withOptions(options);
		uCrop.withAspectRatio(a, b);
		uCrop.start((Activity) context);
	}

	public static void copyAndShareApk(Context context) {
		shareApkFile(context);
	}


	/**
	 * Copies the installed APK from sourceDir into the external cache under the app name plus a
	 * suffix, then offers it through a share chooser. An IOException anywhere ends the method with
	 * a printed trace and no chooser.
	 */
	private static void shareApkFile(Context context) {
		try {
			File apkFile = new File(context.getApplicationInfo().sourceDir);
			BufferedInputStream bis = new BufferedInputStream(new FileInputStream(apkFile));
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(new File(context.getExternalCacheDir(), context.getString(R.string.app_name) + stringDecrypt("", 115))));

			byte[] buffer = new byte[1024];
			int len;
			// read returns -1 at end of stream, so the loop stops there after copying 1024 bytes
			// at most per pass.
			while ((len = bis.read(buffer)) > 0) {
				bos.write(buffer, 0, len);
			}

			bos.close();
			bis.close();

			Uri apkUri;
			// From API 24 a file URI placed in an intent throws FileUriExposedException, so newer
			// devices get a FileProvider URI.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				apkUri = FileProvider.getUriForFile(context, context.getPackageName() + stringDecrypt("", 115), new File(context.getExternalCacheDir(), context.getString(R.string.app_name) + stringDecrypt("", 115)));
			} else {
				apkUri = Uri.fromFile(new File(context.getExternalCacheDir(), context.getString(R.string.app_name) + stringDecrypt("", 115)));
			}

			Intent share = new Intent(stringDecrypt("", 115));
			share.putExtra(stringDecrypt("", 115), apkUri);
			share.setType(stringDecrypt("", 115));
			share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			context.startActivity(Intent.createChooser(share, stringDecrypt("", 115)));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Renders the drawable's picture into an ARGB_8888 bitmap of its intrinsic size; the intrinsic
	 * width and height must be positive, or createBitmap throws.
	 */
	public static Bitmap pictureDrawable2Bitmap(PictureDrawable pictureDrawable) {
		Paint paint = new Paint();
		paint.setColor(0x00000000);
		Bitmap bmp = Bitmap.createBitmap(pictureDrawable.getIntrinsicWidth(), pictureDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888); //创建图片
		final Canvas canvas = new Canvas(bmp);
		canvas.drawRect(0, 0, bmp.getWidth() + 50, bmp.getHeight() + 50, paint);
		// The bounds must match the canvas, or the picture draws at its previous bounds.
		pictureDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		pictureDrawable.draw(canvas);

		return bmp;
	}

	/**
	 * Pads left, top and right with extra_spacing dp, and the bottom with the system window bottom
	 * inset plus the same spacing. At density 2, 16 dp with a 48 px inset gives 32 px sides and an
	 * 80 px bottom. The padding is recomputed on every inset dispatch rather than added, so
	 * repeated dispatches do not stack.
	 */
	@SuppressLint("RestrictedApi")
	public static void setBottomViewPadding(View view, final int extra_spacing) {
		ViewUtils.doOnApplyWindowInsets(view, (v, windowInsets, paddings) -> {
			// The view paddings are changed by this call.
			v.setPadding((int) ViewUtils.dpToPx(view.getContext(), extra_spacing), (int) ViewUtils.dpToPx(view.getContext(), extra_spacing), (int) ViewUtils.dpToPx(view.getContext(), extra_spacing), windowInsets.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(view.getContext(), extra_spacing));
			return windowInsets;
		});
	}


	/**
	 * Morphs startView into endView inside mainView, which must be a ViewGroup.
	 * beginDelayedTransition has to run before the visibility changes so it captures the start
	 * state and animates to the new one.
	 */
	public static void setTransform(View mainView, View startView, View endView, int durationWithMills) {
		MaterialContainerTransform containerTransform = new MaterialContainerTransform();
		containerTransform.setFadeMode(2);
		containerTransform.setElevationShadowEnabled(false);
		containerTransform.setScrimColor(Color.TRANSPARENT);
		containerTransform.setDuration(durationWithMills);
		containerTransform.setStartView(startView);
		containerTransform.setEndView(endView);
		containerTransform.addTarget(endView);
		TransitionManager.beginDelayedTransition((ViewGroup) mainView, containerTransform);
		startView.setVisibility(View.INVISIBLE);
		endView.setVisibility(View.VISIBLE);
	}

	// Decodes an obfuscated string constant.
	public static String stringDecrypt(String s, int i) {
		// Reads s as pairs of characters, each giving the high and low nibble of one byte via its
		// index in the lookup string; a trailing odd character is ignored. Any exception is
		// printed and yields an empty string.
		try {
			int length = s.length() / 2;
			char[] chars = s.toCharArray();
			byte[] bytes = new byte[length];
			for (int k = 0; k < length; k++) {
				int pos = k * 2;
				int high = "".indexOf(chars[pos]) << 4;
				bytes[k] = (byte) ("".indexOf(chars[pos + 1]) | high);
			}
			// Decoding chains left to right. With first constant c and key k = i XOR constant, the
			// outputs are o0 = r0^c, o1 = o0^r1^k and o2 = o1^r2^k. Each output depends on every
			// earlier raw byte, so the order cannot change.
			byte key = (byte) (i ^ 0x60);
			byte last = (byte) (bytes[0] ^ 0x18);
			bytes[0] = last;
			for (int k = 1; k < length; k++) {
				last = (byte) (last ^ bytes[k] ^ key);
				bytes[k] = last;
			}
			return new String(bytes, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

}
