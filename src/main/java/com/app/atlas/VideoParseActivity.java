/*
 * Lets the user type or paste a link, send it to a parsing API chosen from a list, and play the
 * returned stream in an embedded player. initActivity wires the toolbar, player controller, input
 * field and a list built from FirstActivity.movies. The available APIs come from
 * FirstActivity.movies_api; the chosen index is kept in position and its value in api.
 * onParseClick checks the input and calls getVideoUrl, which configures the shared VideoParser and
 * hands its results to VideoParseCallback. Two right-side drawers change playback speed and screen
 * scale, and record the choice in speed and proportion so the next opening highlights it.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.adapter.VideoParseAdapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ActivityVideoParsseBinding;
import com.app.xxrjk.utils.Utils;
import com.app.xxrjk.widget.VodControlView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PopupInfo;

import java.util.ArrayList;
import java.util.HashMap;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;

import com.lxj.xpopup.enums.PopupPosition;

import parser.VideoParser;

import xyz.doikki.videocontroller.StandardVideoController;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * BaseActivity supplies the binding and context used throughout; the pause, resume and destroy
 * callbacks are forwarded to the video view.
 */
public class VideoParseActivity extends BaseActivity<ActivityVideoParsseBinding> {
	
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Full prefix of the active parsing API; getVideoUrl puts it in front of the user's input, and
	 * onApiChosen replaces it.
	 */
	private String api;
	/**
	 * Index into FirstActivity.movies_api of the active API. It starts at 0 to match the initial
	 * api value and preselects a row in the API chooser.
	 */
	private int position = 0;
	/**
	 * Label of the current playback speed; the speed drawer compares it with each row's label to
	 * highlight the selected row, and every card handler overwrites it.
	 */
	private String speed = stringDecrypt("", 21);
	/**
	 * Same role as speed, for the screen scale drawer.
	 */
	private String proportion = stringDecrypt("", 21);
	
	/**
	 * Created once in initActivity; holds the stock overlay components plus VodControlView, which
	 * carries the speed and scale buttons.
	 */
	private StandardVideoController controller;
	
	@Override
	public void initActivity(Bundle savedInstanceState) {
		
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentStatusBar();
		immersionBar.titleBar(binding.toolbar);
		// 33 is UI_MODE_TYPE_NORMAL (1) plus UI_MODE_NIGHT_YES (32). Dark status bar text and
		// navigation icons are used unless the whole uiMode equals exactly 33, so night mode
		// combined with another UI type still gets dark icons.
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 21));
		binding.ctl.setSubtitle(stringDecrypt("", 21));
		binding.toolbar.setNavigationOnClickListener(view -> onBackClick(view));
		// The factory and the controller must both be set before VideoParseCallback.onSuccess
		// hands the player a URL.
		binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
		controller = new StandardVideoController(this);
		controller.addControlComponent(new CompleteView(this));
		controller.addControlComponent(new ErrorView(this));
		controller.addControlComponent(new PrepareView(this));
		controller.addControlComponent(new TitleView(this));
		controller.addControlComponent(new GestureView(this));
		VodControlView vodControlView = new VodControlView(this);
		// Listeners are attached to views inside VodControlView before it is added to the
		// controller.
		vodControlView.findViewById(R.id.speed).setOnClickListener(view -> showSpeedDrawer(view));
		vodControlView.findViewById(R.id.proportion).setOnClickListener(view -> showProportionDrawer(view));
		controller.addControlComponent(vodControlView);
		binding.videoview.setVideoController(controller);
		// Precondition: movies_api holds at least one entry, since get(0) throws on an empty list.
		// This value pairs with position starting at 0.
		api = String.valueOf(FirstActivity.movies_api.get((int)(0)).get(stringDecrypt("", 21)));
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				// Clears the error that onParseClick shows on empty input as soon as the user
				// edits the field.
				binding.textInputLayout1.setErrorEnabled(false);
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		binding.fab.setOnClickListener(view -> onParseClick(view));
		binding.textInputLayout1.setEndIconOnClickListener(view -> onPasteClick(view));
		AutoTransition autoTransition = new AutoTransition();
		// Started before setAdapter so that the list's first layout is animated.
		TransitionManager.beginDelayedTransition(binding.moviesRv, autoTransition);
		BaseAdapter<HashMap<String, Object>> movies_rv_adapter = new VideoParseAdapter(FirstActivity.movies);
		// Tapping an entry opens VideoParseBrowserActivity instead of parsing on this screen.
		movies_rv_adapter.setOnItemClickListener((view, map, position) -> onMovieItemClick(view, map, position));
		binding.moviesRv.setAdapter(movies_rv_adapter);
	}
	
	@SuppressLint("MissingSuperCall")
	@Override
	public void onBackPressed() {
		// Outside fullscreen, Back closes the screen; in fullscreen it only leaves fullscreen.
		// super is never called, hence the MissingSuperCall suppression.
		if (!binding.videoview.isFullScreen()) {
			supportFinishAfterTransition();
		} else {
			Activity activity = PlayerUtils.scanForActivity(context);
			if (activity != null && binding.videoview.isFullScreen()) {
				// Orientation is reset to unspecified before fullscreen is stopped.
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				binding.videoview.stopFullScreen();
			}
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 is what onOptionsItemSelected matches; 2 is MenuItem.SHOW_AS_ACTION_ALWAYS,
		// which keeps the item on the toolbar.
		menu.add(0, 0, 0, stringDecrypt("", 21)).setShowAsAction(2);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the player when the activity goes away; getVideoUrl also releases it before each
		// new request.
		binding.videoview.release();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case 0 -> {
				// One label per API entry, in the same order as movies_api, so a checked row index
				// maps straight back to that list in onApiChosen.
				String[] itemsArray = new String[FirstActivity.movies_api.size()];
				for (int i = 0; i < FirstActivity.movies_api.size(); i++) {
					itemsArray[i] = String.valueOf(FirstActivity.movies_api.get(i).get(stringDecrypt("", 21)));
				}
				MaterialAlertDialogBuilder mDialog = new MaterialAlertDialogBuilder(context);
				// Only the positive button commits a choice. The single-choice listener is null,
				// so onApiChosen has to read the checked row from the dialog's ListView.
				mDialog.setPositiveButton(stringDecrypt("", 21), (dialog, which) -> {
					onApiChosen(dialog, which);
					
				});
				mDialog.setNegativeButton(stringDecrypt("", 21), null);
				// position preselects the row of the API currently in use.
				mDialog.setSingleChoiceItems(itemsArray, position, null);
				AlertDialog dlg = mDialog.create();
				dlg.setTitle(stringDecrypt("", 21));
				dlg.show();
			}
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		binding.videoview.pause();
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		binding.videoview.resume();
		
	}
	
	private void getVideoUrl(String api, String url) {
		// The loading dialog stays up until VideoParseCallback dismisses Utils.loadDialog on
		// success or failure.
		Utils.LoadingDialog(context);
		// Stops any stream from an earlier parse before a new one is requested.
		binding.videoview.release();
		Toast.makeText(context, stringDecrypt("", 21), Toast.LENGTH_SHORT).show();
		Activity activity = (Activity) context;
		// Shared parser instance, created on first use
		if (VideoParser.instance == null) {
			VideoParser.instance = new VideoParser(activity);
		}
		// The instance is shared static state, so the timeouts, user agent, callback, handler and
		// request are all reassigned on every call, replacing whatever an earlier request left
		// there.
		VideoParser videoParser = VideoParser.instance;
		videoParser.connectTimeout = 50000L;
		videoParser.readTimeout = 15000L;
		// userAgent is a static field, filled from this device's default WebView user agent.
		VideoParser.userAgent = WebSettings.getDefaultUserAgent(context);
		videoParser.callback = new VideoParseCallback(this);
		// The handler is bound to the main looper, the thread that owns the views the callback
		// changes.
		videoParser.handler = new Handler(Looper.getMainLooper());
		// Plain concatenation with no encoding: an api ending in "?url=" plus the input "abc"
		// gives a request ending in "?url=abc", so the api string must already end where the link
		// belongs.
		videoParser.request = api + url;
		// Called only after every field above is set; the outcome reaches VideoParseCallback.
		videoParser.execute();
	}
	
	

	/**
	 * Builds a new drawer on every tap, with isDestroyOnDismiss set, so its onCreate runs again
	 * and re-reads proportion each time it opens.
	 */
	private void showProportionDrawer(View _view) {
		PopupInfo popupInfo = new PopupInfo();
		popupInfo.popupPosition = PopupPosition.Right;
		popupInfo.hasStatusBarShadow = true;
		popupInfo.isDestroyOnDismiss = true;
		BasePopupView customPopup = new CustomDrawerPopupView1(context);
		customPopup.popupInfo = popupInfo;
		customPopup.show();
	}
	
	

	/**
	 * Scale drawer with five rows; each card maps to one scale type on the video view and one
	 * label stored in proportion.
	 */
	public class CustomDrawerPopupView1 extends DrawerPopupView {
		public CustomDrawerPopupView1(@NonNull Context context) {
			super(context);
		}
		
		@Override
		public int getImplLayoutId() {
			return R.layout.popup_proportion;
		}
		
		@Override
		public void onCreate() {
			super.onCreate();
			final TextView t1 = findViewById(R.id.textview1);
			final TextView t2 = findViewById(R.id.textview2);
			final TextView t3 = findViewById(R.id.textview3);
			final TextView t4 = findViewById(R.id.textview4);
			final TextView t5 = findViewById(R.id.textview5);
			
			// On opening, each of the five labels is checked against proportion to highlight the
			// row chosen earlier. Calls here resolve to this class's own stringDecrypt, which
			// shadows the activity's version and uses different constants.
			if (proportion.equals(stringDecrypt("", 32)))
				t1.setTextColor(Color.parseColor(stringDecrypt("", 32)));
			if (proportion.equals(stringDecrypt("", 32)))
				t2.setTextColor(Color.parseColor(stringDecrypt("", 32)));
			if (proportion.equals(stringDecrypt("", 32)))
				t3.setTextColor(Color.parseColor(stringDecrypt("", 32)));
			if (proportion.equals(stringDecrypt("", 32)))
				t4.setTextColor(Color.parseColor(stringDecrypt("", 32)));
			if (proportion.equals(stringDecrypt("", 32)))
				t5.setTextColor(Color.parseColor(stringDecrypt("", 32)));
			
				findViewById(R.id.cardview1).setOnClickListener(v -> {
						// Cards 1 to 5 pass scale types 0, 1, 4, 3 and 5 in that order. Each
						// handler stores its label in proportion, then recolors its own TextView
						// first and the other four after it.
						binding.videoview.setScreenScaleType(0);
						proportion = stringDecrypt("", 32);
						t1.setTextColor(Color.parseColor(stringDecrypt("", 32)));
						t2.setTextColor(Color.parseColor(stringDecrypt("", 32)));
						t3.setTextColor(Color.parseColor(stringDecrypt("", 32)));
						t4.setTextColor(Color.parseColor(stringDecrypt("", 32)));
						t5.setTextColor(Color.parseColor(stringDecrypt("", 32)));
				});
				findViewById(R.id.cardview2).setOnClickListener(v -> {
						binding.videoview.setScreenScaleType(1);
						proportion = stringDecrypt("", 32);
						t2.setTextColor(Color.parseColor(stringDecrypt("", 32)));
						t1.setTextColor(Color.parseColor(stringDecrypt("", 32)));
						t3.setTextColor(Color.parseColor(stringDecrypt("", 32)));
						t4.setTextColor(Color.parseColor(stringDecrypt("", 32)));
						t5.setTextColor(Color.parseColor(stringDecrypt("", 32)));
				});
				findViewById(R.id.cardview3).setOnClickListener(v -> {
						binding.videoview.setScreenScaleType(4);
						proportion = stringDecrypt("", 32);
						t3.setTextColor(Color.parseColor(stringDecrypt("", 32)));
						t2.setTextColor(Color.parseColor(stringDecrypt("", 32)));
						t1.setTextColor(Color.parseColor(stringDecrypt("", 32)));
						t4.setTextColor(Color.parseColor(stringDecrypt("", 32)));
						t5.setTextColor(Color.parseColor(stringDecrypt("", 32)));
				});
				findViewById(R.id.cardview4).setOnClickListener(v -> {
						binding.videoview.setScreenScaleType(3);
						proportion = stringDecrypt("", 32);
						t4.setTextColor(Color.parseColor(stringDecrypt("", 32)));
						t2.setTextColor(Color.parseColor(stringDecrypt("", 32)));
						t3.setTextColor(Color.parseColor(stringDecrypt("", 32)));
						t1.setTextColor(Color.parseColor(stringDecrypt("", 32)));
						t5.setTextColor(Color.parseColor(stringDecrypt("", 32)));
				});
				findViewById(R.id.cardview5).setOnClickListener(v -> {
						binding.videoview.setScreenScaleType(5);
						proportion = stringDecrypt("", 32);
						t5.setTextColor(Color.parseColor(stringDecrypt("", 32)));
						t2.setTextColor(Color.parseColor(stringDecrypt("", 32)));
						t3.setTextColor(Color.parseColor(stringDecrypt("", 32)));
						t4.setTextColor(Color.parseColor(stringDecrypt("", 32)));
						t1.setTextColor(Color.parseColor(stringDecrypt("", 32)));
				});
		}
		
		// Decodes an obfuscated string constant
		public static String stringDecrypt(String str, int key) {
			try {
				byte[] bts = hexStringToBytes(str, "");
				// The key is folded with 0x2a and masked to one byte; for key 32 that gives 0x20 ^
				// 0x2a = 0x0a.
				key = (key ^ 0x2a) & 0xFF;
				bts[0] ^= (byte) (0x22);
				// Each byte is XORed with the already decoded byte before it and with the folded
				// key, so decoding must run front to back; the first byte uses the fixed 0x22
				// instead.
				for (int i = 1; i < bts.length; i++) {
					bts[i] = (byte) (bts[i] ^ bts[i - 1] ^ key);
				}
				return new String(bts, "");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
		}
	}
	
	/**
	 * Same popup setup as showProportionDrawer, but for the speed drawer.
	 */
	private void showSpeedDrawer(View _view) {
		PopupInfo popupInfo = new PopupInfo();
		popupInfo.popupPosition = PopupPosition.Right;
		popupInfo.hasStatusBarShadow = true;
		popupInfo.isDestroyOnDismiss = true;
		BasePopupView customPopup = new CustomDrawerPopupView(context);
		customPopup.popupInfo = popupInfo;
		customPopup.show();
	}
	
	
	public class CustomDrawerPopupView extends DrawerPopupView {
		public CustomDrawerPopupView(@NonNull Context context) {
			super(context);
		}
		
		@Override
		public int getImplLayoutId() {
			return R.layout.popup_speed;
		}
		
		@Override
		public void onCreate() {
			super.onCreate();
			final TextView t1 = findViewById(R.id.textview1);
			final TextView t2 = findViewById(R.id.textview2);
			final TextView t3 = findViewById(R.id.textview3);
			final TextView t4 = findViewById(R.id.textview4);
			final TextView t5 = findViewById(R.id.textview5);
			
			// Highlights the row whose label matches speed; as in the scale drawer, stringDecrypt
			// here is this class's own variant.
			if (speed.equals(stringDecrypt("", 111)))
				t1.setTextColor(Color.parseColor(stringDecrypt("", 111)));
			if (speed.equals(stringDecrypt("", 111)))
				t2.setTextColor(Color.parseColor(stringDecrypt("", 111)));
			if (speed.equals(stringDecrypt("", 111)))
				t3.setTextColor(Color.parseColor(stringDecrypt("", 111)));
			if (speed.equals(stringDecrypt("", 111)))
				t4.setTextColor(Color.parseColor(stringDecrypt("", 111)));
			if (speed.equals(stringDecrypt("", 111)))
				t5.setTextColor(Color.parseColor(stringDecrypt("", 111)));
			
				findViewById(R.id.cardview1).setOnClickListener(v -> {
						// Cards 1 to 5 set speeds 0.75, 1, 1.25, 1.5 and 2. Each stores its label
						// in speed and recolors its own label before the others.
						binding.videoview.setSpeed(0.75f);
						speed = stringDecrypt("", 111);
						t1.setTextColor(Color.parseColor(stringDecrypt("", 111)));
						t2.setTextColor(Color.parseColor(stringDecrypt("", 111)));
						t3.setTextColor(Color.parseColor(stringDecrypt("", 111)));
						t4.setTextColor(Color.parseColor(stringDecrypt("", 111)));
						t5.setTextColor(Color.parseColor(stringDecrypt("", 111)));
				});
				findViewById(R.id.cardview2).setOnClickListener(v -> {
						binding.videoview.setSpeed(1f);
						speed = stringDecrypt("", 111);
						t2.setTextColor(Color.parseColor(stringDecrypt("", 111)));
						t1.setTextColor(Color.parseColor(stringDecrypt("", 111)));
						t3.setTextColor(Color.parseColor(stringDecrypt("", 111)));
						t4.setTextColor(Color.parseColor(stringDecrypt("", 111)));
						t5.setTextColor(Color.parseColor(stringDecrypt("", 111)));
				});
				findViewById(R.id.cardview3).setOnClickListener(v -> {
						binding.videoview.setSpeed(1.25f);
						speed = stringDecrypt("", 111);
						t3.setTextColor(Color.parseColor(stringDecrypt("", 111)));
						t2.setTextColor(Color.parseColor(stringDecrypt("", 111)));
						t1.setTextColor(Color.parseColor(stringDecrypt("", 111)));
						t4.setTextColor(Color.parseColor(stringDecrypt("", 111)));
						t5.setTextColor(Color.parseColor(stringDecrypt("", 111)));
				});
				findViewById(R.id.cardview4).setOnClickListener(v -> {
						binding.videoview.setSpeed(1.5f);
						speed = stringDecrypt("", 111);
						t4.setTextColor(Color.parseColor(stringDecrypt("", 111)));
						t2.setTextColor(Color.parseColor(stringDecrypt("", 111)));
						t3.setTextColor(Color.parseColor(stringDecrypt("", 111)));
						t1.setTextColor(Color.parseColor(stringDecrypt("", 111)));
						t5.setTextColor(Color.parseColor(stringDecrypt("", 111)));
				});
				findViewById(R.id.cardview5).setOnClickListener(v -> {
						binding.videoview.setSpeed(2f);
						speed = stringDecrypt("", 111);
						t5.setTextColor(Color.parseColor(stringDecrypt("", 111)));
						t2.setTextColor(Color.parseColor(stringDecrypt("", 111)));
						t3.setTextColor(Color.parseColor(stringDecrypt("", 111)));
						t4.setTextColor(Color.parseColor(stringDecrypt("", 111)));
						t1.setTextColor(Color.parseColor(stringDecrypt("", 111)));
				});
		}
		
		/**
		 * Static helper that takes the popup explicitly; it selects 1x with t2 as the chosen
		 * label, matching card 2's handler. The view argument is not read.
		 */
		public static void applySpeedNormal(CustomDrawerPopupView popup, TextView t1, TextView t2, TextView t3, TextView t4, TextView t5, View view) {
			popup.applySpeed(1f, t2, t1, t3, t4, t5);
		}

		/**
		 * Selects 1.25x with t3 as the chosen label, matching card 3's handler.
		 */
		public static void applySpeedFast(CustomDrawerPopupView popup, TextView t1, TextView t2, TextView t3, TextView t4, TextView t5, View view) {
			popup.applySpeed(1.25f, t3, t2, t1, t4, t5);
		}

		/**
		 * Runs the same three steps as a card handler: apply the speed, store the label, then
		 * recolor the chosen label and each of the others.
		 */
		private void applySpeed(float value, TextView chosen, TextView... others) {
			binding.videoview.setSpeed(value);
			speed = stringDecrypt("", 111);
			chosen.setTextColor(Color.parseColor(stringDecrypt("", 111)));
			for (TextView other : others) {
				other.setTextColor(Color.parseColor(stringDecrypt("", 111)));
			}
		}

		// Decodes an obfuscated string constant
		public static String stringDecrypt(String str, int key) {
			try {
				byte[] bts = hexStringToBytes(str, "");
				// Same chained scheme as the scale drawer's decoder, but with 0x25 and 0x61, so
				// the same key yields a different result here than in the activity's version.
				key = (key ^ 0x25) & 0xFF;
				bts[0] ^= (byte) (0x61);
				for (int i = 1; i < bts.length; i++) {
					bts[i] = (byte) (bts[i] ^ bts[i - 1] ^ key);
				}
				return new String(bts, "");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
		}
	}
	
	private void onBackClick(View _view) {
		onBackPressed();
	}
	
	private void onParseClick(View _view) {
		// Only a non-empty field is sent to getVideoUrl, together with the current api.
		if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
			getVideoUrl(api, String.valueOf(binding.textInputEditText.getText()));
		} else {
			// The error is enabled here and turned off again by the TextWatcher's onTextChanged.
			binding.textInputLayout1.setErrorEnabled(true);
			binding.textInputLayout1.setError(stringDecrypt("", 21));
		}
	}
	
	private void onPasteClick(View _view) {
		// Replaces the whole field with the result of Utils.paste instead of inserting it at the
		// cursor.
		binding.textInputEditText.setText(Utils.paste(context));
	}
	
	private void onMovieItemClick(View _view, HashMap<String, Object> _item, int _position) {
		// Passes one value from the tapped map as an Intent extra; both the extra name and the map
		// key come from stringDecrypt.
		startActivity(new Intent(context, VideoParseBrowserActivity.class).putExtra(stringDecrypt("", 21), String.valueOf(_item.get(stringDecrypt("", 21)))));
	}
	
	private void onApiChosen(DialogInterface _dialog, int _which) {
		AlertDialog dlg = (AlertDialog) _dialog;
		// Reads the row checked in the list, not the which argument, which for a button click is
		// the button constant rather than a row.
		int which = dlg.getListView().getCheckedItemPosition();
		// -1 (ListView.INVALID_POSITION) means no row is checked; api and position then stay as
		// they were.
		if (which != -1) {
			// api and position are updated together so that the chooser later preselects the row
			// api came from.
			api = String.valueOf(FirstActivity.movies_api.get((int)(((int) which))).get(stringDecrypt("", 21)));
			position = (int) which;
			Toast.makeText(context, stringDecrypt("", 21), Toast.LENGTH_SHORT).show();
		}
	}
	
	// Decodes an obfuscated string constant
	public static String stringDecrypt(String str, int key) {
		try {
			byte[] bts = hexStringToBytes(str, "");
			// The key is folded with 0x67 and masked to a byte; key 21 gives 0x15 ^ 0x67 = 0x72.
			key = (key ^ 0x67) & 0xFF;
			bts[0] ^= (byte) (0x62);
			// Chained XOR: each byte depends on the decoded byte before it, so the order cannot
			// change.
			for (int i = 1; i < bts.length; i++) {
				bts[i] = (byte) (bts[i] ^ bts[i - 1] ^ key);
			}
			return new String(bts, "");
		} catch (Exception e) {
			// Failures are printed, and the method falls back to returning an empty string.
			e.printStackTrace();
		}
		return "";
	}
	
	public static byte[] hexStringToBytes(String hexString, String meta) {
		// Two characters make one byte, with integer division, so a 7-character string yields 3
		// bytes and its last character is ignored.
		int len = (hexString.length() / 2);
		char[] hexChars = hexString.toCharArray();
		byte[] d = new byte[len];
		for (int i = 0; i < len; i++) {
			int pos = i * 2;
			// Each character's position in meta supplies one nibble, high nibble first; indexOf
			// returns -1 for a character that is not in meta.
			d[i] = (byte) (meta.indexOf(hexChars[pos]) << 4 | meta.indexOf(hexChars[pos + 1]));
		}
		return d;
	}

	/**
	 * Static forwarders that take the activity explicitly; each one calls the private instance
	 * method of the same name with the same arguments.
	 */
	static void onApiChosen(VideoParseActivity activity, DialogInterface dialog, int which) {
		activity.onApiChosen(dialog, which);
	}

	static void onBackClick(VideoParseActivity activity, View view) {
		activity.onBackClick(view);
	}

	static void showSpeedDrawer(VideoParseActivity activity, View view) {
		activity.showSpeedDrawer(view);
	}

	static void showProportionDrawer(VideoParseActivity activity, View view) {
		activity.showProportionDrawer(view);
	}

	public static void onParseClick(VideoParseActivity activity, View view) {
		activity.onParseClick(view);
	}
}
