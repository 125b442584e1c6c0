/*
 * Lets the user paste a shared video link, send it to one of the parse services listed in
 * FirstActivity.shortvideo_api, and play the result in an embedded player. initActivity sets up
 * the status bar, toolbar and player, and takes the first configured service. parseClick builds
 * request parameters and headers from JSON held in the selected config entry, then getVideoUrl
 * sends a GET or form POST whose callbacks receive the answer. The api and position fields hold
 * the current service; the options menu and chooseApi change both together. Lifecycle callbacks
 * pause, resume and release the player.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.music.activity.BuyerWelfareClickListener;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityShortVideoBinding;
import com.app.xxrjk.utils.UrlUtil;
import com.app.xxrjk.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.GetBuilder;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import xyz.doikki.videocontroller.StandardVideoController;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class ShortVideoActivity extends BaseActivity<ActivityShortVideoBinding> {
	/**
	 * Index of the selected entry in FirstActivity.shortvideo_api; it is also the item preselected
	 * in the chooser dialog, so it must stay in step with api.
	 */
	private int position = 0;
	
	private StandardVideoController controller;
	/**
	 * Base address of the selected service; a GET appends the converted link to it, while a POST
	 * uses it unchanged as the URL.
	 */
	private String api;

    // Decodes a hex-like encoded string with a rolling XOR
    public static String stringDecrypt(String string, int n) {
        try {
            byte[] byStr = new byte[(string.length() / 2)];
            for (int i = 0; i < byStr.length; i++)
                byStr[i] = (byte) (("".indexOf(string.charAt(2 * i)) << 4) | "".indexOf(string.charAt((2 * i) + 1)));
            // Example: n = 117 gives 117 ^ 11 = 126 as the mask.
            byte bMask = (byte) (n ^ 0x0b);
            byStr[0] = (byte) (byStr[0] ^ 0x46);
            // This must run in order from the start, because each step reads the byte decoded just
            // before it.
            for (int i = 1; i < byStr.length; i++)
                byStr[i] = (byte) (byStr[i] ^ byStr[i - 1] ^ bMask);
            return new String(byStr, "");
        } catch (Exception ve) {
            ve.printStackTrace();
        }
        return "";
    }

	@SuppressLint("RestrictedApi")
	@Override
	public void initActivity(Bundle bundle) {
		ImmersionBar statusBarUtils = ImmersionBar.with(this);
		statusBarUtils.transparentStatusBar();
		statusBarUtils.titleBar(binding.toolbar);
		// Dark status bar and navigation icons are used unless the whole uiMode equals 0x21, which
		// is night mode with the normal UI type.
		statusBarUtils.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
		statusBarUtils.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
		statusBarUtils.init();
		
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 117));
		binding.ctl.setSubtitle(stringDecrypt("", 117));
		binding.toolbar.setNavigationOnClickListener(new BuyerWelfareClickListener(4, this));
		
		// The Exo backend is attached before the controller so that all playback goes through it.
		binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
		controller = new StandardVideoController(this);
		controller.addControlComponent(new PrepareView(this));
		controller.addControlComponent(new CompleteView(this));
		controller.addControlComponent(new ErrorView(this));
		controller.addControlComponent(new TitleView(this));
		controller.addControlComponent(new VodControlView(this));
		controller.addControlComponent(new GestureView(this));
		binding.videoview.setVideoController(controller);
		// Starts on the first configured service; position is already 0, so the two fields agree.
		try{
			api = String.valueOf(FirstActivity.shortvideo_api.get(0).get(stringDecrypt("", 117)));
		}catch(IndexOutOfBoundsException e){
			e.printStackTrace();
			binding.fab.setEnabled(false); // no parse API in the config: nothing to submit to
		}

		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
				@Override 
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Typing clears the empty-input error that parseClick shows.
					binding.textInputLayout1.setErrorEnabled(false);
				}
				@Override
				public void afterTextChanged(Editable s) {}
			});
		binding.fab.setOnClickListener(new PasswordToggleClickListener(2, this));
		binding.textInputLayout1.setEndIconOnClickListener(new com.app.movie.activity.MovieClickDispatcher(2, this));
	}
	
	private void getVideoUrl(String api, String url, HashMap<String, String> params, HashMap<String, String> headers, String videoUrl){
		// Any earlier video is released before a new request, so the old stream does not keep
		// playing while the callback loads the new one.
		binding.videoview.release();
		Utils.LoadingDialog(context);
		// Two separate checks against the config's method field select the request type: one sends
		// a GET and the other a form POST.
		if(url.equals(stringDecrypt("", 117))) {
			GetBuilder c = new GetBuilder();
			c.params(params);
			c.headers(headers);
			// With api "A" and a converted link "B", the GET address is "AB".
			c.url(new StringBuilder().append(api).append(UrlUtil.getUrl(videoUrl)).toString());
			c.build().execute(new ShortVideoGetCallback(this));
		}
		if(url.equals(stringDecrypt("", 117))) {
			PostFormBuilder request = new PostFormBuilder();
			request.params(params);
			request.headers(headers);
			request.url(api);
			request.build().execute(new ShortVideoPostCallback(this));
		}
	}
	
	private void backClick(View view){
		onBackPressed();
	}
	
	private void chooseApi(DialogInterface d, int which) {
		// getCheckedItemPosition returns -1 when no item is checked, and in that case the current
		// service stays unchanged.
		ListView api = (((AlertDialog) d).getListView());
		if (api.getCheckedItemPosition() != -1) {
			this.api = String.valueOf(FirstActivity.shortvideo_api.get(api.getCheckedItemPosition()).get(stringDecrypt("", 117)));
			position = api.getCheckedItemPosition();
			Toast.makeText(this, stringDecrypt("", 117), Toast.LENGTH_SHORT).show();
		}
	}
	
	private void pasteClick(View view){
		binding.textInputEditText.setText(Utils.paste(context));
	}
	
	private void parseClick(View view){
		// Input is required; an empty field shows an error on the input layout instead of sending
		// a request.
		if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
			// The parameter map is parsed straight from the entry's JSON. The map passed as
			// headers is parsed only after the converted link has replaced a placeholder in that
			// JSON text, so the substitution works on the raw text before parsing.
			getVideoUrl(api, 
						String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 117))),
						(new Gson().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 117))), 
																		   (new TypeToken<HashMap<String, String>>() {}).getType())
						 ),
						(new Gson().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 117))).replace(stringDecrypt("", 117),
																																			   UrlUtil.getUrl(String.valueOf(binding.textInputEditText.getText()))),  
																		   (new TypeToken<HashMap<String, String>>() {}).getType())
						 ), 
						String.valueOf(binding.textInputEditText.getText())
						);
		}else{
			binding.textInputLayout1.setErrorEnabled(true);
			binding.textInputLayout1.setError(stringDecrypt("", 117));
		}
	}
    /**
     * These static methods forward to the private handlers, so code outside the class can invoke
     * them on a given activity.
     */
    public static void onBackClick(ShortVideoActivity activity, View view) {
        activity.backClick(view);
    }

    public static void onApiChosen(ShortVideoActivity activity, DialogInterface dialog, int which) {
        activity.chooseApi(dialog, which);
    }

    public static void onPasteClick(ShortVideoActivity activity, View view) {
        activity.pasteClick(view);
    }

    public static void onParseClick(ShortVideoActivity activity, View view) {
        activity.parseClick(view);
    }
  
	@SuppressLint({"SourceLockedOrientationActivity", "MissingSuperCall"})
	@Override
	public void onBackPressed() {
		// Outside fullscreen, back closes the activity with its exit transition. In fullscreen, it
		// only leaves fullscreen and forces portrait, and the super method is never called.
		if (!binding.videoview.isFullScreen()) {
			supportFinishAfterTransition();
			return;
		}
		Activity activity = PlayerUtils.scanForActivity(context);
		if (activity != null && binding.videoview.isFullScreen()) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			binding.videoview.stopFullScreen();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 0 (service chooser) and 1 (downloads) are the ids tested in
		// onOptionsItemSelected.
		MenuItem menu0 = menu.add(0, 0, 0, stringDecrypt("", 117));
		menu0.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		MenuItem menu1 = menu.add(0, 1, 0, stringDecrypt("", 117));
		{
			menu1.setIcon(R.drawable.twotone_file_download_24);
			menu1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The player is released when the activity is destroyed, so it holds no media resources
		// afterwards.
		binding.videoview.release();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		if (id == 0) {
			// The dialog lists each configured service and preselects the current one. Its item
			// listener is null, so the choice is read only when the positive button runs
			// chooseApi.
			String[] api = new String[FirstActivity.shortvideo_api.size()];
			for(int position = 0; position < FirstActivity.shortvideo_api.size(); position ++){
				api[position] = String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 117)));
			}
			final AlertDialog apis = new MaterialAlertDialogBuilder(context)
				.setPositiveButton(stringDecrypt("", 117), new DialogClickListener(0, this))
				.setNegativeButton(stringDecrypt("", 117), null)
				.setSingleChoiceItems(api, position, null)
				.create();
			apis.setTitle(stringDecrypt("", 117));
			apis.show();
		}
		if (id == 1) {
			// Opens DownActivity; no extras are passed.
			Intent p = new Intent(context, DownActivity.class);
			startActivity(p);
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Playback pauses and resumes with the activity's visibility.
		binding.videoview.pause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		binding.videoview.resume();
	}
	
	
}
