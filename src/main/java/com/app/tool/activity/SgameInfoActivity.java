/*
 * Sets up a screen with a transparent status bar and a collapsing toolbar, then, unless a VPN is
 * connected, fetches a JSON array over HTTP GET and lists its objects in a RecyclerView. Tapping a
 * row opens BrowserActivity with an extra built from that row's numeric field. Both request
 * callbacks dismiss Utils.loadDialog. Every title, URL, key and extra is produced at runtime by
 * one of the two stringDecrypt helpers.
 */
package com.app.tool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.BrowserActivity;
import com.app.atlas.LoadingServiceProvider;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.base.BaseAdapter;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.SgameQueryAdapter;
import com.app.xxrjk.databinding.ActivitySgameQueryBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import okhttp3.Call;

public class SgameInfoActivity extends BaseActivity<ActivitySgameQueryBinding> {
	private String[] skin_name;
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

	@Override
	public void initActivity(Bundle _savedInstanceState) {
		ImmersionBar mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.transparentStatusBar();
		mImmersionBar.titleBar(binding.toolbar);
		// Dark status-bar text and navigation icons are used unless uiMode equals exactly 33; any
		// other combination of mode bits counts as light.
		mImmersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		mImmersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		mImmersionBar.init();

		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 0x50));
		binding.ctl.setSubtitle(stringDecrypt("", 0x50));
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
		Utils.setBottomViewPadding(binding.rv, 10);
		binding.rv.setItemViewCacheSize(999);
		// With a VPN connected, no request is made and the list stays empty.
		if (!Utils.isVPNConnected(this)) {
			GetBuilder req = LoadingServiceProvider.showLoading(context);
			req.url(stringDecrypt("", 80));
			req.build().execute(new SgameInfoCallbackBase() {
				@Override
				public void onError(Call call, Exception e, int id) {
					Utils.loadDialog.dismiss();
				}
				
				@Override
				public void onResponse(String response, int id) {
					// The dialog is dismissed before parsing, so it closes even when the body
					// cannot be read.
					Utils.loadDialog.dismiss();
						try {
						ArrayList<HashMap<String, Object>> list = new Gson().fromJson(response,
								new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
						// Gson yields null for an empty or JSON-null body; the resulting
						// NullPointerException is caught below, leaving the list empty.
						Objects.requireNonNull(list); // an answer without the list
						TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
						BaseAdapter adapter = new SgameQueryAdapter(list);
						adapter.setOnItemClickListener(itemClickListener = new BaseAdapter.OnItemClickListener<HashMap<String, Object>>() {
							@Override
							public void onClick(View view, HashMap<String, Object> map, int position) {
								// Gson stores JSON numbers in these maps as Double, so the value
								// is rounded to an int: 12.0 becomes 12, placed between the two
								// other pieces. These calls resolve to the callback's private
								// stringDecrypt, not the static one.
								startActivity(new Intent(context, BrowserActivity.class)
									.putExtra(stringDecrypt("", 0x39), stringDecrypt("", 0x39) + (int)Math.round((Double.parseDouble(String.valueOf(map.get(stringDecrypt("", 0x39))))))+ stringDecrypt("", 0x39)));
							}
						});
						binding.rv.setAdapter(adapter);
					} catch (JsonSyntaxException | NullPointerException e) {
						e.printStackTrace();
					}
				}

				// Decodes a hex string whose bytes are XOR-chained with the given key.
				private String stringDecrypt(String str, int key) {
					try {
						// Each pair of characters becomes one byte, so an odd trailing character
						// is ignored. Any failure is printed and yields an empty string.
						int len = str.length() / 2;
						char[] chars = str.toCharArray();
						byte[] data = new byte[len];
						for (int i = 0; i < len; i++) {
							data[i] = (byte) (("").indexOf(chars[i * 2]) << 4 | ("").indexOf(chars[i * 2 + 1]));
						}
						// For key 0x39 the chaining value is 0x39 ^ 0x55 = 0x6C.
						int param = key ^ 0x55;
						data[0] ^= 0x50;
						for (int i = 1; i < len; i++) {
							// Each byte is XORed with the already decoded previous byte, so bytes
							// must be processed in order.
							data[i] ^= data[i - 1] ^ param;
						}
						return new String(data, "");
					} catch (Exception e) {
						e.printStackTrace();
						return "";
					}
				}
			});
		}
	}

	// Decodes a hex string whose bytes are XOR-chained with the given key.
	public static String stringDecrypt(String str, int key) {
		try {
			int len = str.length() / 2;
			char[] chars = str.toCharArray();
			byte[] data = new byte[len];  
			for (int i = 0; i < len; i++) {
				data[i] = (byte) (("").indexOf(chars[i * 2]) << 4 | ("").indexOf(chars[i * 2 + 1]));
			}
			// The constants differ from the callback's copy: for key 0x50 the chaining value here
			// is 0x50 ^ 0x75 = 0x25.
			int param = key ^ 0x75;
			data[0] ^= 0x3d;
			for (int i = 1; i < len; i++) {
				data[i] ^= data[i - 1] ^ param;
			}
			return new String(data, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
