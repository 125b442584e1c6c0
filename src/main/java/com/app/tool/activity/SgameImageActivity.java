/*
 * Screen listing hot searches and the images for a chosen one. initActivity styles the status bar
 * and toolbar and, unless a VPN is detected, fetches the hot-search list with HotSearchCallback.
 * That callback calls getImage, which installs a refresh listener for a URL and starts the
 * refresh. onImageRefresh, reachable through callImageRefresh, fetches the image list into
 * binding.rv1 through SkinListCallback. The static accessors let those package-level classes read
 * and set the private listmap1 and skin_name fields and call the private methods.
 */
package com.app.tool.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivitySgameImageBinding;
import com.app.utility.tool.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import androidx.appcompat.app.AlertDialog;

public class SgameImageActivity extends BaseActivity<ActivitySgameImageBinding> {
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private String[] skin_name;
	/**
	 * Rows for binding.rv1; ImageListCallback clears and refills this same instance and hands it
	 * to SgameImageAdapter.
	 */
	private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

	private void onImageRefresh(String url, RefreshLayout layout) {
		String str;
		// While a VPN is detected no request is made.
		if (!Utils.isVPNConnected(SgameImageActivity.this)) {
			GetBuilder request = new GetBuilder();
			request.url(url);
			str = stringDecrypt("", 28);
			// The header value is the WebView default user agent for this context.
			request.addHeader(str, WebSettings.getDefaultUserAgent(context));
			// SkinListCallback fills listmap1 and finishes the refresh with the outcome.
			request.build().execute(new SkinListCallback(this, url));
		}

	}

	@Override
	public void initActivity(Bundle bundle) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status bar text and dark navigation icons are used unless uiMode equals exactly 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 28));
		binding.ctl.setSubtitle(stringDecrypt("", 28));
		binding.toolbar.setNavigationOnClickListener(new ToolActivityClickListener(this, 3));
		Utils.setBottomViewPadding(binding.rv, 10);
		Utils.setBottomViewPadding(binding.rv1, 10);
		// The hot-search request is skipped while a VPN is detected, as the image request is.
		if (!Utils.isVPNConnected(SgameImageActivity.this)) {
			GetBuilder request = new GetBuilder();
			request.url(stringDecrypt("", 28));
			request.addHeader(stringDecrypt("", 28), WebSettings.getDefaultUserAgent(context));
			request.build().execute(new HotSearchCallback(this));
		}
	}

	private void getImage(String url) {
		// Each call replaces the refresh listener, so later pull-to-refresh gestures reload this
		// url.
		binding.srl.setOnRefreshListener(new ImageRefreshListener(4, this, url));
		// autoRefresh with no delay triggers the listener just installed, so the load starts at
		// once.
		binding.srl.autoRefresh(0);
	}

	private void onToolbarNavigate(View view) {
		onBackPressed();
	}

	// Decodes the hex pairs, then undoes the running XOR chain.
	public static String stringDecrypt(String str, int seed) {
		int length;
		try {
			// The decoding is the same as in the two callbacks, with this class's own constants.
			// The loop leaves length set for the XOR pass below.
			int length2 = str.length();
			byte[] bytes = new byte[length2 / 2];
			int i = 0;
			while (true) {
				length = length2 / 2;
				if (i >= length) {
					break;
				}
				int i2 = i * 2;
				bytes[i] = (byte) ("".indexOf(str.charAt(i2)) << 4 | "".indexOf(str.charAt(i2 + 1)));
				i++;
			}
			byte eNCRYPT_BYTES_SEED = (byte) (seed ^ 0x4e);
			bytes[0] = (byte) (bytes[0] ^ 0x15);
			for (int i3 = 1; i3 < length; i3++) {
				bytes[i3] = (byte) (bytes[i3] ^ eNCRYPT_BYTES_SEED ^ bytes[i3 - 1]);
			}
			return new String(bytes, "");
		} catch (Exception e) {
            e.printStackTrace();
            return "";
        }
	}

	// Static entry points for the listener and callback classes.
	public static ArrayList getListmap1(SgameImageActivity activity) {
		// Returns the live list, not a copy, so changes made by callers show up in the activity
		// and its adapter.
		return activity.listmap1;
	}

	public static void callToolbarNavigate(SgameImageActivity activity, View view) {
		activity.onToolbarNavigate(view);
	}

	public static void callGetImage(SgameImageActivity activity, String url) {
		activity.getImage(url);
	}

	public static void setSkinName(SgameImageActivity activity, String[] skin_name) {
		activity.skin_name = skin_name;
	}

	public static String[] getSkinName(SgameImageActivity activity) {
		return activity.skin_name;
	}

	public static void callImageRefresh(SgameImageActivity activity, String url, SmartRefreshLayout layout) {
		activity.onImageRefresh(url, layout);
	}
	// The skin list callback under its other caller-visible name; it is also an ImageListCallback.
	static class SkinListCallback extends ImageListCallback {

		SkinListCallback(SgameImageActivity activity, String url) {
			super(activity, url);
		}

		/**
		 * Static forwarder to the inherited callOpenInBrowser, for callers holding a
		 * SkinListCallback.
		 */
		static void openInBrowser(SkinListCallback callback, AlertDialog dialog, HashMap map, View view) {
			callOpenInBrowser(callback, dialog, map, view);
		}
	}
	/**
	 * A static overload sharing the private instance method's name; it only forwards to it.
	 */
	static void onToolbarNavigate(SgameImageActivity activity, View view) {
		activity.onToolbarNavigate(view);
	}
}
