/*
 * Shows the splash screen. It styles the system bars and cards, opens a loading dialog the user
 * cannot cancel, and fetches the first entry of urls with an HTTP GET whose reply goes to
 * SplashConfigCallback. The static config map and lists are process-wide slots that a callback
 * fills and that other screens can read. The countdown works through duration, timer and
 * timerTask, while the retry flow uses tries and MAX_TRIES and calls xuan so the user can pick
 * another source from the paired titles and urls arrays.
 */
package com.app.atlas;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityFirstBinding;
import com.app.xxrjk.utils.Utils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import com.zhy.http.okhttp.builder.GetBuilder;

public class FirstActivity extends BaseActivity<ActivityFirstBinding> {
	/**
	 * Static, so it is shared across the process; it starts empty, and ConfigCallback replaces it
	 * whole rather than merging into it.
	 */
	public static HashMap<String, Object> config = new HashMap<>();

	public static ArrayList<HashMap<String, Object>> inform = new ArrayList<>();

	public static ArrayList<HashMap<String, Object>> shortvideo_api =
			new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> atlas_api =
			new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> lanzou =
			new ArrayList<>();

	public static ArrayList<HashMap<String, Object>> link =
			new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> app_top =
			new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> banner =
			new ArrayList<>();

	public static ArrayList<HashMap<String, Object>> movies_api = new ArrayList<>();

	public static ArrayList<HashMap<String, Object>> movies = new ArrayList<>();

	public static ArrayList<HashMap<String, Object>> homeTools =
			new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> fourItem = new ArrayList<>();

	public static ArrayList<String> hotTools = new ArrayList<String>();



	AlertDialog loadDialog;
	/**
	 * Countdown seconds: 5 is the default until a config value replaces it, and CountdownTask
	 * lowers it on the UI thread.
	 */
	int duration = 5;
	/**
	 * One Timer per activity; a java.util.Timer cannot schedule new work once it has been
	 * cancelled.
	 */
	Timer timer = new Timer();
	TimerTask timerTask = new SplashCountdownTask(this);

	/**
	 * Six entries, paired by index with titles; xuan shows the titles and requests the url at the
	 * chosen index.
	 */
	private String[] urls = {
			stringDecrypt("", 58),
			stringDecrypt("", 58),
			stringDecrypt("", 58),
			stringDecrypt("", 58),
			stringDecrypt("", 58),
			stringDecrypt("", 58)
	};
	private String[] titles = {
			stringDecrypt("", 58),
			stringDecrypt("", 58),
			stringDecrypt("", 58),
			stringDecrypt("", 58),
			stringDecrypt("", 58),
			stringDecrypt("", 58)
	};
	/**
	 * Six attempts, matching the six sources, so any tries value passed to xuan while below this
	 * limit is a valid list index.
	 */
	final int MAX_TRIES = 6;
	int tries = 0;

	@Override
	public void initActivity(Bundle _bundle) {
		ImmersionBar immersionBar = ImmersionBar.with(FirstActivity.this);
		MaterialButton materialbutton1 = binding.materialbutton1;
		if (materialbutton1 != null) {
			immersionBar.titleBarMarginTop(materialbutton1);
		}
		immersionBar.statusBarColor(android.R.color.transparent);
		immersionBar.transparentNavigationBar();
		// 33 is UI_MODE_TYPE_NORMAL (0x01) combined with UI_MODE_NIGHT_YES (0x20), so dark status
		// and navigation icons are used whenever the full uiMode differs from exactly that value.
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		Utils.CardViewShape(context, binding.cardOne, 18, 18, 0, 0);
		Utils.CardViewShape(context, binding.cardTwo, 24, 24, 24, 24);
		LoadingDialog(context);
		// The first attempt always uses index 0, matching tries starting at 0.
		makeHttpRequest(urls[0]);
	}

	public void makeHttpRequest(String url) {
		GetBuilder request = new GetBuilder();
		request.url(url);
		request.build().execute(new SplashConfigCallback(this));
	}


	private void LoadingDialog(Context context) {
		try {
			// The service is cast to InputMethodManager. When no view has focus, getCurrentFocus
			// returns null, the call throws, and the catch skips hiding the keyboard.
			InputMethodManager imm = (InputMethodManager) context.getSystemService(stringDecrypt("", 58));
			imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		loadDialog = new MaterialAlertDialogBuilder(context).create();
		View customLayout = View.inflate(context, R.layout.dialog_loading, null);
		loadDialog.setView(customLayout);
		// Because it cannot be cancelled, the dialog goes away only when code dismisses it or the
		// activity finishes.
		loadDialog.setCancelable(false);
		loadDialog.show();
		
		loadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(stringDecrypt("", 58))));
		WindowManager.LayoutParams lp = loadDialog.getWindow().getAttributes();
		// Integer division runs first: a 1080 px wide screen gives 1080 / 5 * 3 = 648, and the
		// height uses the same width-based value, so the dialog is square.
		lp.width = context.getResources().getDisplayMetrics().widthPixels /5 *3;
		lp.height = context.getResources().getDisplayMetrics().widthPixels/5*3;
		lp.dimAmount = 0.6f;
		loadDialog.getWindow().setAttributes(lp);
		loadDialog.getWindow().setWindowAnimations(R.style.MyDialogScale);
		
	}

	/**
	 * Same pair-and-XOR scheme as in the other classes, here with KEY = 0x52 ^ 58 = 0x68 and IV
	 * 0x33.
	 */
	public static String stringDecrypt(String encodedStr, int offset) {
		final String CHAR_SET = "";
		final byte KEY = (byte) (0x52 ^ offset);
		final byte IV = 0x33;

		try {
			int length = encodedStr.length() / 2;
			char[] encodedChars = encodedStr.toCharArray();
			byte[] decodedBytes = new byte[length];

			for (int i = 0; i < length; i++) {
				int index = i * 2;
				int high = CHAR_SET.indexOf(encodedChars[index]) << 4;
				int low = CHAR_SET.indexOf(encodedChars[index + 1]);
				decodedBytes[i] = (byte) (high | low);
			}

        /* Xor Operation */
			decodedBytes[0] ^= IV;
			for (int i = 1; i < length; i++) {
				decodedBytes[i] ^= decodedBytes[i - 1] ^ KEY;
			}

			return new String(decodedBytes, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Builds a single-choice dialog over titles with entry i checked. OK requests the url at the
	 * checked position and sets tries to that position; the negative button calls finishAffinity.
	 * Example: after a second failure tries is 2, so the third source is preselected.
	 */
	void xuan(int i){
		String[] titlArray = new String[titles.length];
		String[] UrlArray = new String[urls.length];

		// The copies are held in local arrays that the OK lambda captures.
		for (int j = 0; j < titles.length; j++) {
			titlArray[j] = titles[j];
			UrlArray[j] = urls[j];
		}

		AlertDialog material1 = new MaterialAlertDialogBuilder(context)
		       .setPositiveButton(stringDecrypt("", 58), (dialog, which) -> {
			        ListView listView = ((AlertDialog) dialog).getListView();
			        int selectedPosition = listView.getCheckedItemPosition();
			        // A position of -1 means nothing is checked, and the dialog then closes
			        // without a new request.
			        if (selectedPosition != -1) {
				        makeHttpRequest(UrlArray[selectedPosition]);
				        tries = selectedPosition;
			        }
		        })
		       .setNegativeButton(stringDecrypt("", 58), (dialog, which) -> finishAffinity())
		       .setSingleChoiceItems(titlArray, i, null)
		       .setCancelable(false)
		       .create();
		AlertDialog material2 = material1;
		material2.setTitle(stringDecrypt("", 58));
		material2.show();
		Window window = material2.getWindow();
		Objects.requireNonNull(window);
		WindowManager.LayoutParams params = window.getAttributes();
		// Integer division runs first: a 1080 px wide screen gives 1080 / 10 * 9 = 972 px.
		params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
		material2.getWindow().setAttributes(params);
			material2.getWindow().setWindowAnimations(R.style.MyDialogScale);
	}

}
