/*
 * Lets the user pick a picture, shows it through Glide with a sketch filter, and saves the
 * filtered result to shared storage. initActivity wires up the picker launcher and two buttons,
 * and a picked Uri flows into showPickedImage, which decodes the file, keeps a mutable copy in
 * bitmap and loads it into binding.img. Saving starts on the UI thread in onSaveClick, which shows
 * the loading dialog and runs saveAndScanImage on a worker thread. That writes the displayed
 * drawable with Utils.SaveImage and has the media scanner index it, and the scan callback then
 * runs onImageSaved to broadcast, dismiss the dialog and post a toast. Visible strings come from
 * stringDecrypt at run time.
 */
package com.app.tool.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.TransitionManager;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityPictureSketchBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.utils.FileUtil;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class PictureSketchActivity extends BaseActivity<ActivityPictureSketchBinding> {

	/**
	 * Stays null until a picked file decodes. onSaveClick only uses it as an "image picked" flag;
	 * the pixels that get saved come from the ImageView.
	 */
	private Bitmap bitmap = null;

	@Override
	public void initActivity(Bundle savedInstanceState) {
		com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
		immersionBar.transparentStatusBar();
		immersionBar.titleBar(binding.toolbar);
		// The whole uiMode value is compared against 33 without masking, so the bar fonts and
		// icons are dark for any other value.
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		
		setSupportActionBar(binding.toolbar);
		
		binding.ctl.setTitle(stringDecrypt("",16));
		binding.ctl.setSubtitle(stringDecrypt("",16));
		
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					onNavigateBack(p1); } }
		);
		
		
		Utils.setBottomViewPadding(binding.linear , 10);
		
		
		
		// The launcher is registered while initActivity runs, before the activity starts.
		// GetContent hands back null when the user cancels, and showPickedImage ignores that case.
		ActivityResultLauncher<String> startActivityForResult = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
				@Override
				public void onActivityResult(Uri uri) {
					showPickedImage( uri);
					
				}
			});
		binding.button1.setOnClickListener(new View.OnClickListener() {
				@Override
				
				public void onClick(View _view) {
					launchImagePicker( startActivityForResult,_view);
					
				}
			});
		binding.button2.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					onSaveClick( p1);
				}
			}
		);
		
	}
	
	private void showPickedImage(Uri _uri){
		if (_uri != null){
			// decodeFile returns null when the path can't be read or isn't an image, and then the
			// screen and the field are left unchanged.
			Bitmap picked = BitmapFactory.decodeFile(FileUtil.convertUriToFilePath(context, _uri));
			if (picked == null) return;
			// The transition is started before the card becomes visible so that its appearance is
			// animated.
			TransitionManager.beginDelayedTransition(binding.getRoot());
			binding.card.setVisibility(View.VISIBLE);
			bitmap = picked.copy(Bitmap.Config.ARGB_8888, true);
			// The second apply adds the sketch transform to the no-disk-cache options, so
			// binding.img shows the filtered picture, not the raw copy.
			Glide.with(this).asBitmap().load(bitmap).apply(
				((RequestOptions)
					new RequestOptions().diskCacheStrategy(
						DiskCacheStrategy.NONE
					)
				)
			)
			.apply(
				((RequestOptions)
					new RequestOptions()
					.transform(new SketchFilterTransformation())))
			.into(binding.img);
		}
	}
	
	private void onNavigateBack(View view) {
		onBackPressed();
	}
	
	/**
	 * The string passed to launch is the MIME filter that GetContent hands to the picker.
	 */
	static void launchImagePicker(ActivityResultLauncher<String> launcher, View view) {
		launcher.launch(stringDecrypt("", 16));
	}
	
	private void showSavedPathToast(String path) {
		// The toast text is a decoded prefix followed by the path as returned by Utils.JieQu
		// against the external storage directory.
		Toast.makeText(context, stringDecrypt("", 16) + Utils.JieQu(context, path, FileUtil.getExternalStorageDir(),""), Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Runs on the scanner's callback thread, so the dialog is dismissed here and the toast is
	 * posted back to the UI thread.
	 */
	private void onImageSaved(final String path, String mimeType, Uri uri) {
		Intent mediaScanIntent = new Intent(stringDecrypt("",16)); 
		mediaScanIntent.setData(uri);
		context.sendBroadcast(mediaScanIntent);
		
		Utils.loadDialog.dismiss();
		
		runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showSavedPathToast(path);
				}
			});
		
	}
	
	private void saveAndScanImage() {
		
		// Runs on the worker thread. If no BitmapDrawable is shown, it dismisses the dialog and
		// returns so the loading dialog does not stay open.
		Drawable drawable = binding.img.getDrawable();
		if (!(drawable instanceof BitmapDrawable)) { Utils.loadDialog.dismiss(); return; }
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		
		
		String relativeLocation = stringDecrypt("",16) + getString(R.string.app_name) + stringDecrypt("",16) ;
		// The current time is formatted into the name, so later saves get different names down to
		// the resolution of the format pattern.
		String displayName = stringDecrypt("",16) + new SimpleDateFormat(stringDecrypt("",16)).format(new Date()) + stringDecrypt("",16);
		
		
		// A null path means the write failed. Then no scan runs and the dialog is dismissed in the
		// else branch.
		final String path = Utils.SaveImage( context, bitmap, relativeLocation, displayName); 
		
		if (path != null) {
			android.media.MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String scannedPath, Uri uri) {
						onImageSaved(path, scannedPath, uri);
					}
				});
		} else {
			
			Utils.loadDialog.dismiss();
		}
	}
	
	private void onSaveClick(View view) {
		
		// A duration of 0 is Toast.LENGTH_SHORT.
		if(bitmap==null){
			Toast.makeText(context, stringDecrypt("",16), 0).show();
		}else{
			// Each exit of saveAndScanImage dismisses this dialog: a missing drawable, a failed
			// save, or the scan callback.
			Utils.LoadingDialog(context);
			
			new Thread(new Runnable() {
					@Override
					public void run() {
						saveAndScanImage();
					}
				}).start();
			
		}
	}

	/**
	 * Parses two hex characters per byte, looking each one up by its position in a lookup string,
	 * then undoes a chained XOR. If the input has an odd length, the last character is ignored. If
	 * anything throws, the stack trace is printed and a fallback is returned.
	 */
	public static String stringDecrypt(String hex, int key) {
		try {
			int length = hex.length() / 2;
			byte[] bytes = new byte[length];
			char[] hexChars = hex.toCharArray();
			for (int i = 0; i < length; i++) {
				int highNibble = "".indexOf(hexChars[i * 2]) << 4;
				int lowNibble = "".indexOf(hexChars[i * 2 + 1]);
				bytes[i] = (byte) (highNibble | lowNibble);
			}

			// With key 16 (0x10), k = 0x10 ^ 0x63 = 0x73.
			byte k = (byte) (key ^ 0x63);
			bytes[0] = (byte) (bytes[0] ^ 0x13);  // 第1个字节解密（首字节特殊处理）

			// 从第2个字节开始递归解密（异或前一字节 ^ key）
			for (int i = 1; i < length; i++) {
				// bytes[i - 1] has already been decoded, so each byte depends on its decoded
				// predecessor. With k = 0x73, an encoded 0x20 after a decoded 0x41 gives 0x20 ^
				// 0x41 ^ 0x73 = 0x12.
				bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ k);
			}

			return new String(bytes,"");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * These static forwarders take the activity explicitly and call its private instance methods.
	 */
	static void onNavigateBack(PictureSketchActivity activity, View view) {
		activity.onNavigateBack(view);
	}

	static void onSaveClick(PictureSketchActivity activity, View view) {
		activity.onSaveClick(view);
	}

	static void saveAndScanImage(PictureSketchActivity activity) {
		activity.saveAndScanImage();
	}

	static void onImagePicked(PictureSketchActivity activity, Uri uri) {
		activity.showPickedImage(uri);
	}

	static void showSavedPathToast(PictureSketchActivity activity, String path) {
		activity.showSavedPathToast(path);
	}

	static void onImageSaved(PictureSketchActivity activity, String path, String mimeType, Uri uri) {
		activity.onImageSaved(path, mimeType, uri);
	}
}
