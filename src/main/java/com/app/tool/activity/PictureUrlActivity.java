/*
 * Uploads a user-picked image file as a multipart POST and shows a URL taken from the server's
 * reply, which can then be copied to the clipboard. The picker callback writes the file path into
 * binding.path, and that text is the only state that ties picking to uploading. onUploadClick
 * checks the path, shows the loading dialog, and sends the file. Its StringCallback dismisses the
 * dialog and either shows the error text in a copy dialog or puts the extracted URL into
 * binding.textview, which onCopyClick reads. Strings are decoded at run time by stringDecrypt, and
 * the callback uses its own variant with different constants.
 */
package com.app.tool.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityPictureUrlBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.utils.FileUtil;
import com.app.xxrjk.utils.UrlUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import okhttp3.Call;

import java.io.File;

public class PictureUrlActivity extends BaseActivity<ActivityPictureUrlBinding> {

	 
	@Override
	public void initActivity(Bundle savedInstanceState) {
		com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
		immersionBar.transparentStatusBar();
		immersionBar.titleBar(binding.toolbar);
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		
		setSupportActionBar(binding.toolbar);
		
		
		
		binding.ctl.setTitle(stringDecrypt("",64));
		binding.ctl.setSubtitle(stringDecrypt("",64));
		
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View p1) {
					onNavigateBack( p1);
				}
			}
		);
		
		
		Utils.setBottomViewPadding(binding.linear , 10);
		
		
		
		// A cancelled pick delivers null, and showSelectedPath then leaves the card and the path
		// unchanged.
		ActivityResultLauncher<String> startActivityForResult = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
				@Override
				public void onActivityResult(Uri uri) {
					showSelectedPath( uri);
					
				}
			});
		binding.button1.setOnClickListener(new View.OnClickListener() {
				@Override
				
				public void onClick(View _view) {
					launchImagePicker(startActivityForResult, _view);
				}
			});
		binding.button2.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					onUploadClick( p1);
					
				}
			}
		);
		binding.copy.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					onCopyClick( p1);
					
				}
			}
		);
		
	}

	private void showSelectedPath(Uri uri){
		if (uri != null){
			TransitionManager.beginDelayedTransition(binding.getRoot());
			binding.card.setVisibility(View.VISIBLE);
			
			binding.path.setText(FileUtil.convertUriToFilePath(context, uri));
		}
	}
	
	private void onUploadClick(View view) {
		
		// An empty path means nothing has been picked, so the request is not built and only a
		// toast appears.
		if(TextUtils.isEmpty(binding.path.getText())){
			Toast.makeText(context, stringDecrypt("",64), 0).show();
		}else{
			
			Utils.LoadingDialog(context);
			
			
			// The form carries one file part. Its field name and the URL are decoded at call time,
			// and the part's file name is the last segment of the selected path.
			PostFormBuilder  request = new PostFormBuilder();
			request.url(stringDecrypt("",64));
			request.addFile(
					stringDecrypt("",64),
					/*文件名*/ 
					new File(String.valueOf(binding.path.getText())).getName(),
					/*文件*/ 
					new File(String.valueOf(binding.path.getText())));
			
			// This anonymous callback declares its own stringDecrypt, which shadows the outer one
			// inside its body, so the call in onResponse uses the constants 0x20 and 0x76.
			request.build().execute(new StringCallback(){
					// Works like the outer decoder but with other constants. For key 75 (0x4B), k
					// = 0x4B ^ 0x20 = 0x6B, and the first byte is XORed with 0x76.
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

							byte k = (byte) (key ^ 0x20);
							bytes[0] = (byte) (bytes[0] ^ 0x76);

							for (int i = 1; i < length; i++) {
								bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ k);
							}

							return new String(bytes,"");
						} catch (Exception e) {
							e.printStackTrace();
							return "";
						}
					}

					@Override
					public void onError(Call call,final Exception e,final int id)
					{
						// The full exception text goes into a copyable dialog before the loading
						// dialog is dismissed.
						Utils.CopyDialog(PictureUrlActivity.this.context,"",e.toString());
						
						Utils.loadDialog.dismiss();
					}

					
					@Override
					public void onResponse(final String response,final int id)
					{
						
						// The dialog is dismissed before parsing, so it closes even if extraction
						// throws.
						Utils.loadDialog.dismiss();
						
						// Only JsonSyntaxException is caught, and it leaves binding.textview
						// unchanged. Other exceptions from UrlUtil.getUrl propagate.
						try {
							
							TransitionManager.beginDelayedTransition(binding.getRoot(),new AutoTransition());
							
							// A decoded substring is removed from the response first, and then
							// UrlUtil.getUrl extracts the text that is shown.
							binding.textview.setText(UrlUtil.getUrl(response.replace(stringDecrypt("",75),"")));
						} catch (com.google.gson.JsonSyntaxException e) {
							
							e.printStackTrace();
							
						}
					}
				});
			
		}
	}
	private void onNavigateBack(View view) {
		onBackPressed();
	}
	private static void launchImagePicker(ActivityResultLauncher<String> launcher, View view) {
		launcher.launch(stringDecrypt("",64));
	}
	private void onCopyClick(View view) {
		
		// The whole current text of binding.textview is copied, even when no upload has filled it
		// yet.
		ClipboardManager _clipboard = (ClipboardManager) context.getSystemService(stringDecrypt("",64)); 
		ClipData _cd = ClipData.newPlainText(stringDecrypt("",64), String.valueOf(binding.textview.getText()));
		_clipboard.setPrimaryClip(_cd);
		
		Toast.makeText(context, stringDecrypt("",64), 0).show();
	}

	/**
	 * The outer decoder uses k = key ^ 1, so key 64 (0x40) gives k = 0x41, and the first byte is
	 * XORed with 0x5d.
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

			byte k = (byte) (key ^ 1);
			bytes[0] = (byte) (bytes[0] ^ 0x5d);  // 第1个字节解密（首字节特殊处理）

			// 从第2个字节开始递归解密（异或前一字节 ^ key）
			for (int i = 1; i < length; i++) {
				bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ k);
			}

			return new String(bytes,"");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}


	/** The upload arm of the movie ToolClickDispatcher. */
	public static void onUploadClicked(PictureUrlActivity activity, View view) {
		// Forwards to the private onUploadClick so static callers can start an upload.
		activity.onUploadClick(view);
	}
    // The forms that the merged dispatchers call.
    static void onNavigateBack(PictureUrlActivity activity, View view) { activity.onNavigateBack(view); }
    /**
     * Static forwarders that give static callers access to the private picker, navigation and
     * path-display steps.
     */
    static void showSelectedPath(PictureUrlActivity activity, Uri uri) { activity.showSelectedPath(uri); }

    /**
     * pickImage is a package-visible route to the private static launchImagePicker.
     */
    static void pickImage(ActivityResultLauncher<String> launcher, View view) { launchImagePicker(launcher, view); }
}
