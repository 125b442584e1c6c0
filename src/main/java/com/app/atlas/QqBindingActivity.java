/*
 * Shows a lookup screen where text typed into an input field is appended to a decoded URL prefix
 * and sent as an HTTP GET. The JSON reply is parsed into a map, and three of its fields, each
 * preceded by a decoded label, are written into a text view. A copy button puts that text view's
 * content on the clipboard, and the floating button and toolbar navigation are wired to listener
 * classes. A loading dialog held in Utils.loadDialog is shown before each request and dismissed by
 * either callback. Two stringDecrypt versions with different keys decode all strings, and inside
 * the callback the nested one shadows the outer one.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.transition.TransitionManager;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityQqBindingBinding;
import com.app.xxrjk.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import com.zhy.http.okhttp.builder.GetBuilder;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import okhttp3.Call;

import com.google.gson.reflect.TypeToken;

public class QqBindingActivity extends BaseActivity<ActivityQqBindingBinding> {

	
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	
	@Override
	@SuppressLint("ResourceAsColor")
	public void initActivity(Bundle _savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentStatusBar();
		immersionBar.titleBar(binding.toolbar);
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		// Only the bottom is padded, by the system-bar inset, so content stays above the
		// navigation bar. Returning CONSUMED stops the insets from reaching child views.
		ViewCompat.setOnApplyWindowInsetsListener(binding.linear, new OnApplyWindowInsetsListener() { 
			
						@Override 
						@NonNull
						public WindowInsetsCompat onApplyWindowInsets(@NonNull View _view, @NonNull WindowInsetsCompat _insets) { 
						Insets systemBars = _insets.getInsets(WindowInsetsCompat.Type.systemBars()); 
						_view.setPadding(Utils.dp2px(context,(float)(0)), Utils.dp2px(context,(float)(0)), Utils.dp2px(context,(float)(0)), Utils.dp2px(context,(float)(0)) + systemBars.bottom); 
						return WindowInsetsCompat.CONSUMED; 
						} 
						}); 
		setSupportActionBar(binding.toolbar);
		{ binding.ctl.setTitle(stringDecrypt("", 63)); };
		binding.toolbar.setNavigationOnClickListener(new BrowserClickListener(this, 2));
		binding.fab.setOnClickListener(new ActivityClickListener2(this, 2));
		binding.copy.setOnClickListener(new com.app.movie.activity.ToolClickDispatcher(1, this));
	}
	
	private void submit(View _view) {
		// An empty field shows a toast and sends no request, so no loading dialog is opened.
		if (TextUtils.isEmpty(binding.textInputEditText1.getText())) {
			{ Toast.makeText(context, stringDecrypt("", 63), Toast.LENGTH_SHORT).show(); };
		}
		else {
			// This sets Utils.loadDialog, which both callbacks dismiss, so it must run before the
			// request executes.
			Utils.LoadingDialog(context);
			GetBuilder request = new GetBuilder();
			// The raw input text is appended unchanged to the decoded prefix.
			request.url(stringDecrypt("", 63).concat(binding.textInputEditText1.getText().toString()));
			request.build().execute(new StringCallback() {
				@Override
				@SuppressLint("")
				public void onResponse(String _param1, int _param2) {
					final String _response = _param1;
					
					// The dialog is dismissed before parsing so that it closes even when the body
					// fails to parse.
					Utils.loadDialog.dismiss();
					try {
						// This local map shadows the field. Gson turns JSON numbers into Double,
						// so 5 would show as 5.0, and a missing key is concatenated as the text
						// null. A malformed body, or one that parses to null, is printed and
						// leaves the text view unchanged.
						HashMap<String, Object> map = (HashMap<String, Object>) new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
						TransitionManager.beginDelayedTransition(binding.getRoot());
						binding.textview.setText(stringDecrypt("", 92)+map.get(stringDecrypt("", 92))+stringDecrypt("", 92)+map.get(stringDecrypt("", 92))+stringDecrypt("", 92)+map.get(stringDecrypt("", 92)));
					} catch (JsonSyntaxException | NullPointerException e) {
						e.printStackTrace();
					}
				}
		// Decodes a hex-encoded string whose bytes are XOR-chained with the given key.
		public static String stringDecrypt(String str, int length) {
			try {
				int len = str.length() / 2;
				char[] chars = str.toCharArray();
				byte[] bytes = new byte[len];

				// Each pair of characters becomes one byte from their positions in the lookup
				// alphabet, high nibble first.
				for (int i=0; i<len; i++) {
					bytes[i] = (byte) ((("".indexOf(chars[0 + i * 2]) << 4) | ("".indexOf(chars[1 + i * 2]))));
				}
				// Calls inside the callback resolve to this nested version. With their length of
				// 92 the key is 0x5C ^ 0x7C = 0x20, and the first byte is XORed with 0x50.
				byte xorKey = (byte)(length ^ 0x7c); 
				bytes[0] = (byte)(bytes[0] ^ 0x50);
				for (int i=1; i<len; i++) {
					bytes[i] = (byte)(bytes[i] ^ bytes[i-1] ^ xorKey);
				}
				return new String(bytes, "");
			} catch (Exception e) {
				// Any decoding failure is printed, and an empty result is returned.
				e.printStackTrace();
				return "";
			}
		}
				@Override
				public void onError(Call call, Exception _param2, int _id1) {
					// Errors also dismiss the dialog, then show the exception text in a copyable
					// dialog.
					Utils.loadDialog.dismiss();
					{ Utils.CopyDialog(context, "", _param2.toString()); };
				}
			});
		}
	}
	
	private void goBack(View _view) {
		onBackPressed();
	}
	private void copyText(View _view) {
		// The service name and the clip label both come from stringDecrypt. The copied text is
		// whatever the text view currently shows, even before any lookup.
		ClipboardManager cm=(ClipboardManager)context.getSystemService(stringDecrypt("", 63));
		ClipData cd = ClipData.newPlainText(stringDecrypt("", 63), binding.textview.getText().toString());
		cm.setPrimaryClip(cd);
		{ Toast.makeText(context, stringDecrypt("", 63), Toast.LENGTH_SHORT).show(); };
	}
	
	// Decodes a hex-encoded string whose bytes are XOR-chained with the given key.
	public static String stringDecrypt(String str, int length) {
		try {
			int len = str.length() / 2;
			char[] chars = str.toCharArray();
			byte[] bytes = new byte[len];

			for (int i=0; i<len; i++) {
				bytes[i] = (byte) ((("".indexOf(chars[0 + i * 2]) << 4) | ("".indexOf(chars[1 + i * 2]))));
			}
			// Outer calls pass 63, giving a key of 0x3F ^ 0x6E = 0x51, and the first byte is XORed
			// with 0x74 alone. Each later byte also depends on the decoded byte before it.
			byte xorKey = (byte)(length ^ 0x6e); 
			bytes[0] = (byte)(bytes[0] ^ 0x74);
			for (int i=1; i<len; i++) {
				bytes[i] = (byte)(bytes[i] ^ bytes[i-1] ^ xorKey);
			}
			return new String(bytes, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

/**
 * Static bridges let listener classes reach the private submit, copyText and goBack methods of a
 * given instance.
 */
public static void onSubmitClick(QqBindingActivity siteQqBindingActivity, View _view) {
siteQqBindingActivity.submit(_view);
	}

public static void onCopyClick(QqBindingActivity siteQqBindingActivity, View _view) {
siteQqBindingActivity.copyText(_view);
	}

public static void onBackClick(QqBindingActivity siteQqBindingActivity, View _view) {
siteQqBindingActivity.goBack(_view);
	}
	
	
}
