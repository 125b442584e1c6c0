/*
 * Sets up a collapsing-toolbar screen with a transparent status bar, a header image loaded by
 * Glide, and a two-button toggle that swaps which of two panels is visible. One options-menu item,
 * with id 0, queues a file download through Aria into a timestamped path under external storage
 * and then shows a Snackbar with an action. Every displayed string, URL and path segment comes
 * from stringDecrypt, a hex decoder with chained XOR. Static onBackClick and openDownloads forward
 * to the private navigation methods for callers outside the class.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.transition.TransitionManager;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityNewsBinding;
import com.app.xxrjk.utils.FileUtil;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class NewsActivity extends BaseActivity<ActivityNewsBinding> {

	
	private HashMap<String, Object> map = new HashMap<>();
	
	
	@Override
	public void initActivity(Bundle _savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentStatusBar();
		immersionBar.titleBar(binding.toolbar);
		// Dark status-bar font and dark navigation icons are used whenever uiMode is anything
		// other than 33. Both settings must come before init(), which applies them.
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		{ binding.ctl.setTitle(stringDecrypt("", 120)); };
		{ binding.ctl.setSubtitle(stringDecrypt("", 120)); };
		binding.toolbar.setNavigationOnClickListener(new FirstNewsClickListener(1, this));
		
		try{
			 // The memory cache is skipped while the disk cache keeps both source and transformed
			 // images, and the image cross-fades in over 300 ms. Exceptions thrown while building
			 // the request are only printed.
			 Glide.with(context) 
			.load(stringDecrypt("", 120))
			.centerCrop()
			.skipMemoryCache(true)
			.diskCacheStrategy(    DiskCacheStrategy.ALL)
			.priority( Priority.IMMEDIATE)
			.transition( DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
			.into(binding.image);
		} catch (Exception e) {
			e.printStackTrace();

		}
		// The listener fires for both checks and unchecks, so only isChecked events change panels.
		// beginDelayedTransition runs before the visibility changes so that the swap is animated
		// rather than instant.
		binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
			if ((checkedId == R.id.b1) && isChecked) {
			TransitionManager.beginDelayedTransition(binding.getRoot());
			binding.linear1.setVisibility(View.VISIBLE);
			binding.linear2.setVisibility(View.GONE);
			}
			if ((checkedId == R.id.b2) && isChecked) {
			TransitionManager.beginDelayedTransition(binding.getRoot());
			binding.linear1.setVisibility(View.GONE);
			binding.linear2.setVisibility(View.VISIBLE);
			}
		});
	}
	
	private void goBack(View _view) {
		onBackPressed();
	}
	private void showDownloads(View _view) {
		Intent intent = new Intent();
		intent.setClass(context, DownActivity.class);
		startActivity(intent);
	}
	
	// Decodes a hex-encoded string whose bytes are XOR-chained with the given key.
	public static String stringDecrypt(String str, int length) {
		try {
			// Each pair of characters becomes one byte, using their positions in the lookup
			// alphabet with the high nibble first. An odd final character is ignored.
			int len = str.length() / 2;
			char[] chars = str.toCharArray();
			byte[] bytes = new byte[len];

			for (int i = 0; i<len; i++) {
				bytes[i] = (byte) ((("".indexOf(chars[0 + i * 2]) << 4) | ("".indexOf(chars[1 + i * 2]))));
			}
			// With length 120 the key is 0x78 ^ 0x46 = 0x3E, while the first byte is XORed with
			// 0x2A alone.
			byte xorKey = (byte)(length ^ 0x46); 
			bytes[0] = (byte)(bytes[0] ^ 0x2a);
			// Each byte is XORed with the already decoded byte before it and the key, so decoding
			// must run left to right.
			for (int i=1; i<len; i++) {
				bytes[i] = (byte)(bytes[i] ^ bytes[i-1] ^ xorKey);
			}
			return new String(bytes, "");
		} catch (Exception e) {
			// Any failure, such as an input too short to fill a byte, is printed, and an empty
			// result is returned instead of an exception.
			e.printStackTrace();
			return "";
		}
	}

/**
 * Static bridge that lets other classes trigger the private goBack on a given instance.
 */
public static void onBackClick(NewsActivity siteNewsActivity, View _view) {
siteNewsActivity.goBack(_view);
	}

public static void openDownloads(NewsActivity siteNewsActivity, View _view) {
siteNewsActivity.showDownloads(_view);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item id 0 here must match the id checked in onOptionsItemSelected.
		menu.add(0, 0, 0, stringDecrypt("", 120)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	@SuppressLint("SimpleDateFormat")
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 0) {
			// The path joins the external storage directory, decoded segments, the app name and
			// the current time formatted with a decoded pattern. create() queues the task while
			// skipping permission checks and any existing file at that path.
			Aria.download(context)
			.load(stringDecrypt("", 120))
			.ignoreCheckPermissions()
			.ignoreFilePathOccupy()
			.setExtendField(stringDecrypt("", 120))
			.setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 120) + getString(R.string.app_name) + stringDecrypt("", 120) + new SimpleDateFormat(stringDecrypt("", 120)).format(new Date()) + stringDecrypt("", 120))
			.create();
			Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 120), Snackbar.LENGTH_LONG);
			snackbar.setAction(stringDecrypt("", 120), new ActivityClickListener(2, this));
			snackbar.show();
		}
		// Every item, including id 0, falls through to the superclass, which supplies the return
		// value.
		return super.onOptionsItemSelected(item);
	}
	
	
}
