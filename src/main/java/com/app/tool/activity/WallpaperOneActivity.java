/*
 * Shows a scrolling list of wallpaper entries fetched from a remote endpoint and opens a detail
 * screen for the tapped entry. initActivity styles the status bar and toolbar. Then, unless a VPN
 * is reported, it sends an HTTP request behind a loading dialog, and the callback parses the JSON
 * reply with Gson into listmap and attaches a WallpaperOneAdapter to the RecyclerView. The titles,
 * the request URL, the menu label and the JSON and extra keys all come from stringDecrypt calls. A
 * toolbar menu entry opens a search screen, and the navigation icon goes back.
 */
package com.app.tool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.LoadingServiceProvider;
import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ActivityWallpaperOneBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.WallpaperOneAdapter;
import com.gyf.immersionbar.ImmersionBar;

import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class WallpaperOneActivity extends BaseActivity<ActivityWallpaperOneBinding> {
	
				/**
				 * Replaced twice in onResponse: first by the whole parsed reply, then by the
				 * nested object read from it.
				 */
				private HashMap<String, Object> map = new HashMap<>();
				/**
				 * Starts empty, so nothing is listed until a reply parses; it is then replaced by
				 * the entries handed to the adapter.
				 */
				private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
				
				@Override
				public void initActivity(Bundle savedInstanceState) {
								ImmersionBar immersionBar = ImmersionBar.with(this);
								immersionBar.transparentStatusBar();
								immersionBar.titleBar(binding.toolbar);
								// The status bar and navigation bar use the same uiMode test, so
								// their icon colours always switch together.
								immersionBar.statusBarDarkFont((getResources().getConfiguration().uiMode) != 33);
								immersionBar.navigationBarDarkIcon((getResources().getConfiguration().uiMode) != 33);
								immersionBar.init();
								setSupportActionBar(binding.toolbar);
								binding.ctl.setTitle(stringDecrypt("", 75));
								binding.ctl.setSubtitle(stringDecrypt("", 75));
								binding.toolbar.setNavigationOnClickListener(v -> onNavigateBackClick(v));
								Utils.setBottomViewPadding(binding.rv, 10);
								// Keeps up to 999 off-screen item views built, so scrolling back
								// to them does not rebind them.
								binding.rv.setItemViewCacheSize(999);
								// When a VPN is reported as connected, no request is made, no
								// loading dialog is shown and the list stays empty.
								if (!Utils.isVPNConnected(this)) {
												final var request = LoadingServiceProvider.showLoading(this.context);
												request.url(stringDecrypt("", 75));
												
												// Both callbacks dismiss Utils.loadDialog before
												// anything else, so it closes whether the request
												// fails or the reply cannot be parsed.
												request.build().execute(new WallpaperOneCallbackBase() {
																@Override
																public void onError(Call call, Exception e, int id) {
																				Utils.loadDialog.dismiss();
																}
																
																@Override
																public void onResponse(String response, int id) {
																				Utils.loadDialog.dismiss();
																				try {
																								// Gson gives untyped nested maps and lists, so the
																								// nested value is serialised back to JSON and parsed
																								// again into a typed HashMap. The next step repeats
																								// this to get a typed list.
																								map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
																								map = new Gson().fromJson(new Gson().toJson(((HashMap<String, Object>)map).get(stringDecrypt("", 67))), new TypeToken<HashMap<String, Object>>(){}.getType());
																								listmap = new Gson().fromJson(new Gson().toJson(((HashMap<String, Object>)map).get(stringDecrypt("", 67))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
																								// If the key is absent, get returns null, toJson
																								// turns it into the text null and fromJson returns
																								// null. This check then throws NullPointerException,
																								// which is caught below, and no adapter is set.
																								Objects.requireNonNull(listmap); // an answer without the list
																								// Animates the RecyclerView change caused by setting
																								// the adapter.
																								TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
																								final BaseAdapter<HashMap<String, Object>> adapter = new WallpaperOneAdapter(listmap);
																								// the clicked item's map carries the extras for the detail screen
																								adapter.setOnItemClickListener(itemClick = (view, item, position) -> {
																												// Extras are read from the clicked item's map
																												// through String.valueOf, so a missing value arrives
																												// as the text null.
																												var intent = new Intent();
																												intent.setClass(WallpaperOneActivity.this, WallpaperTwoActivity.class);
																												intent.putExtra(stringDecrypt("", 67), String.valueOf(item.get(stringDecrypt("", 67))));
																												intent.putExtra(stringDecrypt("", 67), String.valueOf(item.get(stringDecrypt("", 67))));
																												startActivity(intent);
																								});
																								binding.rv.setAdapter(adapter);
																				} catch (JsonSyntaxException | NullPointerException e) {
																								e.printStackTrace();
																				}
																}
																
																// Declared inside the anonymous callback, this hides
																// the activity's method of the same name. Every
																// stringDecrypt call within onResponse and its click
																// lambda therefore uses 110 and 52 here instead of
																// 126 and 116.
																public static String stringDecrypt(String name, int index) {
																				String mainAESKey = "";
																				
																				try {
																								byte baseByte = (byte) (index ^ 110);
																								int length = name.length() / 2;
																								char[] hexChars = name.toCharArray();
																								byte[] bytes = new byte[length];
																								for (int i = 0; i < length; i++) {
																												int pos = i * 2;
																												// Each pair of characters becomes one byte: the
																												// position of the first in mainAESKey gives the high
																												// four bits and the second gives the low four.
																												bytes[i] = (byte) (((mainAESKey.indexOf(hexChars[pos]) << 4) | mainAESKey.indexOf(hexChars[pos + 1])));
																								}
																								bytes[0] = (byte) (bytes[0] ^ 52);
																								byte theByte = bytes[0];
																								for (int i = 1; i < length; i++) {
																												// Chained: each byte is XORed with the previous,
																												// already transformed byte and with baseByte, so the
																												// bytes must be processed in order.
																												theByte = bytes[i] = (byte) (theByte ^ bytes[i] ^ baseByte);
																								}
																								return (new String(bytes, ""));
																								
																				} catch (Exception e) {
																								// Any exception is printed, and the method falls
																								// back to returning an empty string.
																								e.printStackTrace();
																				}
																				return "";
																}
												});
								}
				}
				
				/**
				 * Same steps as the callback's copy, but baseByte comes from index ^ 126 and the
				 * first byte is XORed with 116. initActivity and the menu use this version.
				 */
				public static String stringDecrypt(String name, int index) {
								String mainAESKey = "";
								
								try {
												byte baseByte = (byte) (index ^ 126);
												int length = name.length() / 2;
												char[] hexChars = name.toCharArray();
												byte[] bytes = new byte[length];
												for (int i = 0; i < length; i++) {
																int pos = i * 2;
																bytes[i] = (byte) (((mainAESKey.indexOf(hexChars[pos]) << 4) | mainAESKey.indexOf(hexChars[pos + 1])));
												}
												bytes[0] = (byte) (bytes[0] ^ 116);
												byte theByte = bytes[0];
												for (int i = 1; i < length; i++) {
																theByte = bytes[i] = (byte) (theByte ^ bytes[i] ^ baseByte);
												}
												return (new String(bytes, ""));
												
								} catch (Exception e) {
												e.printStackTrace();
								}
								return "";
				}
				
				@Override
				public boolean onCreateOptionsMenu(Menu menu) {
								// Item id 0 is the id onOptionsItemSelected checks, and
								// SHOW_AS_ACTION_ALWAYS keeps the search icon in the toolbar
								// rather than in the overflow menu.
								menu.add(0, 0, 0, stringDecrypt("", 75)).setIcon(R.drawable.twotone_search_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
								return super.onCreateOptionsMenu(menu);
				}
				
				@Override
				public boolean onOptionsItemSelected(MenuItem item) {
								if (item.getItemId() == 0) {
												startActivity(new Intent(context, WallpaperSearchActivity.class));
								}
								// super is still called for every item, including id 0.
								return super.onOptionsItemSelected(item);
				}
				
				private void onNavigateBackClick(View view) {
								onBackPressed();
				}
				/**
				 * Static, package-visible entry that lets code holding an activity reference run
				 * its private back handler.
				 */
				static void onActionClick(WallpaperOneActivity activity, View view) {
								activity.onNavigateBackClick(view);
				}
}
