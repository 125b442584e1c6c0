/*
 * Shows a two-column grid parsed from a page that a KWebView loads for a category passed in the
 * fragment arguments. lazyLoad starts the refresh, and the refresh listener reload builds the
 * page-1 address and loads it. The web view then hands the resulting HTML to parseResult through
 * its callback. parseResult cuts that HTML into entries with Utils.JieQu and installs a new
 * HcWallAdapter each time. Literal strings are produced at run time by stringDecrypt.
 */
package com.app.xxrjk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.adapter.HcWallAdapter;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.FragmentWallBinding;
import com.app.xxrjk.utils.Utils;
import com.app.xxrjk.widget.KWebView;

import java.util.ArrayList;
import java.util.HashMap;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.google.gson.JsonSyntaxException;

public class HcWallFragment extends BaseFragment<FragmentWallBinding> {
	private String category;
	private KWebView webView;
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>(), morelistmap = new ArrayList<>();
	private int page = 1;

	public HcWallFragment() {
	}

	/**
	 * Stores the category under "category" in the arguments, which is where onInitView reads it
	 * back; the no-argument constructor sets none, so requireArguments would throw unless
	 * arguments are set elsewhere.
	 */
	public HcWallFragment(String url) {
		category = url;
		Bundle arguments = new Bundle();
		arguments.putString("category", url);
		setArguments(arguments);
	}

	@Override
	public void lazyLoad() {
		// Fires the refresh listener registered in onInitView, so it relies on onInitView having
		// run first.
		binding.srl.autoRefresh();
	}

	@Override
	public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity context) {
		category = requireArguments().getString("category");


		// The web view is built in code and is used here to load pages and return their HTML.
		webView = new KWebView(this.context);
		binding.rv.setItemViewCacheSize(9999);

		binding.srl.setOnRefreshListener(this::reload);
		// Whatever parseResult returns is handed back to the web view, and it always returns true.
		webView.setHtmlCallback((url, response) -> {
			return parseResult(binding, response);
		});

	}

	private void reload(RefreshLayout refreshLayout) {
		page = 1;
		// The address is three decoded pieces around the category and page, e.g. category c and
		// page 1 give piece1 + c + piece2 + 1 + piece3.
		webView.loadUrl(stringDecrypt("", 99) + category + stringDecrypt("", 99) + page + stringDecrypt("", 99));
	}

	private boolean parseResult(FragmentWallBinding binding, String response) {

		// A null or empty page fails the refresh without touching the list.
		if (TextUtils.isEmpty(response)) {
			binding.srl.finishRefresh(false);
		} else {
			try {
				listmap.clear();
				if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyDataSetChanged(); // the list shown was emptied
				// Only a start marker is given, with an empty end argument, before the text is
				// split into per-entry chunks.
				response = Utils.JieQu(context, response, stringDecrypt("", 99), "");
				String[] split = response.split(stringDecrypt("", 99));
				// split returns an empty array when the text holds nothing but separators, and
				// then no rows are added.
				if (split.length != 0) {
					for (String str : split) {
						HashMap<String, Object> item = new HashMap<>();
						item.put(stringDecrypt("", 99), Utils.JieQu(context, str, stringDecrypt("", 99), stringDecrypt("", 99)));
						item.put(stringDecrypt("", 99), Utils.JieQu(context, str, stringDecrypt("", 99), stringDecrypt("", 99)));
						item.put(stringDecrypt("", 99), Utils.JieQu(context, str, stringDecrypt("", 99), stringDecrypt("", 99)));
						listmap.add(item);
					}
				}
				TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
				BaseAdapter wallAdapter = new HcWallAdapter(listmap);
				wallAdapter.setOnItemClickListener((BaseAdapter.OnItemClickListener<HashMap>) (view, map, position) -> onItemClick(view, map, position));
				// Two columns; GAP_HANDLING_NONE stops the layout manager from moving items
				// between spans to fill gaps.
				StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
				layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
				binding.rv.setLayoutManager(layoutManager);
				binding.rv.setItemAnimator(new DefaultItemAnimator());
				binding.rv.setAdapter(wallAdapter);
				binding.srl.finishRefresh(true);
			} catch (JsonSyntaxException | NullPointerException e) {
				e.printStackTrace();
				binding.srl.finishRefresh(false);
			}
		}
		return true;
	}

	private static void onItemClick(View view, HashMap map, int position) {
	}



	/**
	 * Same hex-pair and chained-XOR decoder as in the game fragment, here with key 0x63 ^ 0x14 =
	 * 0x77 for the 99 that every call passes and 0x3c applied to the first byte; failures return
	 * an empty string.
	 */
	public static String stringDecrypt(String string, int arr) {
		try {
			String deString = "";
			int length = string.length() / 2;
			char[] hexChars = string.toCharArray();
			byte[] bytes = new byte[length];
			//convert to number
			for (int i = 0; i < length; i++) {
				int pos = i * 2;
				bytes[i] = (byte) ("".indexOf(hexChars[pos]) << 4 | "".indexOf(hexChars[pos + 1]));
			}
			byte t = (byte) (arr ^ 0x14); //密钥

			byte t1 = (byte) (bytes[0] ^ 0x3c);
			bytes[0] = t1;
			for (int i = 1; i < bytes.length; i++) {
				t1 = (byte) (t1 ^ bytes[i] ^ t);
				bytes[i] = t1;
			}
			deString = new String(bytes, "");
			return deString;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
