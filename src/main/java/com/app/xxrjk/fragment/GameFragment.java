/*
 * Shows a three-column grid of entries cut out of a paged web page whose address comes from the
 * fragment arguments, with pull-to-refresh and load-more. A refresh resets page to 1 and runs
 * fetchPage on a new single-thread executor. That same executor later cuts the HTTP response into
 * items with Utils.JieQu, and a fresh GameAdapter is then installed on the UI thread. Load-more
 * advances page, parses the next page in its callback and appends the rows to listmap. Every
 * literal string is produced at run time by one of three stringDecrypt variants, each with its own
 * key.
 */
package com.app.xxrjk.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.GameBrowserActivity;
import com.app.xxrjk.adapter.GameAdapter;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.FragmentMovieBinding;
import com.app.xxrjk.utils.Utils;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import okhttp3.Call;

import com.zhy.http.okhttp.builder.GetBuilder;

import com.zhy.http.okhttp.callback.StringCallback;

public class GameFragment extends BaseFragment<FragmentMovieBinding> {

	/**
	 * Template address read from the arguments; a marker substring in it is replaced by the page
	 * number on every request.
	 */
	private String url;
	/**
	 * listmap holds the rows handed to the current adapter; morelistmap holds only the rows of the
	 * latest load-more page, so its size gives the insert range.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>(), morelistmap = new ArrayList<>();
	/**
	 * One-based page index: restart sets it to 1, and loadMore advances it before the request and
	 * steps it back if the request fails.
	 */
	private int page = 1;

	/**
	 * Left empty because the first load is started from onInitView instead.
	 */
	@Override
	public void lazyLoad() {
	}

	@Override
	public void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity context) {

		// A very large cache keeps bound item views around instead of recycling them as the grid
		// scrolls.
		binding.rv.setItemViewCacheSize(9999);
		if (getArguments() != null) {
			url = getArguments().getString(stringDecrypt("", 77));
		}

		binding.srl.setOnRefreshListener(refreshLayout -> restart(binding, refreshLayout));
		binding.srl.setOnLoadMoreListener(refreshLayout -> loadMore(binding, refreshLayout));
		// autoRefresh with a zero delay fires the refresh listener at once, which runs restart for
		// page 1.
		binding.srl.autoRefresh(0);

	}

	/**
	 * Each call makes a new single-thread executor that both sends the request and later parses
	 * its response, so the parsing stays off the UI thread.
	 */
	private void restart(FragmentMovieBinding binding, RefreshLayout refreshLayout) {
		page = 1;
		ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
		singleThreadExecutor.execute(() -> fetchPage(binding, singleThreadExecutor));
	}

	private void fetchPage(FragmentMovieBinding binding, ExecutorService singleThreadExecutor) {
		GetBuilder cateRequest = new GetBuilder();
		// Swaps the page marker in the template for the current number, e.g. page 3 puts "3" in
		// its place.
		cateRequest.url(url.replace(stringDecrypt("", 77), String.valueOf(page)));
		cateRequest.addParams(stringDecrypt("", 77), stringDecrypt("", 77));
		cateRequest.addParams(stringDecrypt("", 77), stringDecrypt("", 77));
		// Inside this anonymous callback, stringDecrypt resolves to the callback's own nested
		// method, not the fragment's static one, so those calls use a different key.
		cateRequest.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				binding.srl.finishRefresh(false);
			}

			@Override
			public void onResponse(String response, int id) {
				// The refresh indicator closes as soon as the response arrives, before parsing, so
				// a parse failure below only prints a trace and leaves the old rows on screen.
				binding.srl.finishRefresh(true);
				singleThreadExecutor.execute(() -> {
					try {
						listmap = new ArrayList<>(); // not cleared: the list shown keeps its rows until the new adapter comes
						// Two nested JieQu cuts narrow the page to the list region, which is then
						// split into one chunk per entry.
						String html = Utils.JieQu(context, response, stringDecrypt("", 51), stringDecrypt("", 51));
						html = Utils.JieQu(context, html, stringDecrypt("", 51), stringDecrypt("", 51));
						String[] split = html.split(stringDecrypt("", 51));
						for (String str : split) {
							HashMap<String, Object> item = new HashMap<>();
							item.put(stringDecrypt("", 51), Utils.JieQu(context, str, stringDecrypt("", 51), stringDecrypt("", 51)));
							item.put(stringDecrypt("", 51), Utils.JieQu(context, Utils.JieQu(context, str, stringDecrypt("", 51), stringDecrypt("", 51)), stringDecrypt("", 51), stringDecrypt("", 51)).replace(stringDecrypt("", 51), stringDecrypt("", 51)));
							item.put(stringDecrypt("", 51), Utils.JieQu(context, Utils.JieQu(context, str, stringDecrypt("", 51), stringDecrypt("", 51)), stringDecrypt("", 51), stringDecrypt("", 51)));
							listmap.add(item);
						}
						// Adapter and layout manager are replaced on the UI thread, since views
						// may only be touched there; the parsing above ran on the executor thread.
						context.runOnUiThread(() -> {
							BaseAdapter gameAdapter = new GameAdapter(listmap);
							gameAdapter.setOnItemClickListener((BaseAdapter.OnItemClickListener<HashMap>) (view, map, position) -> {
								Intent intent = new Intent();
								// The row is looked up in listmap at click time by the clicked
								// position, and its value gets a prefix to form the extra passed
								// to GameBrowserActivity.
								intent.putExtra(stringDecrypt("", 51), stringDecrypt("", 51) + listmap.get(position).get(stringDecrypt("", 51)));
								intent.setClass(context, GameBrowserActivity.class);
								startActivity(intent);
							});
							TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
							binding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
							binding.rv.setAdapter(gameAdapter);
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				});
			}

			// this callback decodes its strings with its own key
			private String stringDecrypt(String string, int arr) {
				// Each pair of characters becomes one byte, built from the positions of its two
				// characters in an alphabet string, high digit first.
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
					// Here the key is arr ^ 0x7e; for the 51 passed by every call in this
					// callback, that is 0x33 ^ 0x7e = 0x4d.
					byte t = (byte) (arr ^ 0x7e); //密钥

					byte t1 = (byte) (bytes[0] ^ 0x4a);
					bytes[0] = t1;
					// Chained XOR: each byte is XORed with the previous decoded byte and the key,
					// e.g. previous 0x41, raw 0x30 and key 0x10 give 0x41 ^ 0x30 ^ 0x10 = 0x61.
					for (int i = 1; i < bytes.length; i++) {
						t1 = (byte) (t1 ^ bytes[i] ^ t);
						bytes[i] = t1;
					}
					deString = new String(bytes, "");
					return deString;
				} catch (Exception e) {
					// Any failure while decoding is printed and falls through to the empty-string
					// return below.
					e.printStackTrace();
				}
				return "";
			}
		});
	}

	/**
	 * Fetches the next page; the counter is advanced first, so the URL carries the new number.
	 */
	private void loadMore(FragmentMovieBinding binding, RefreshLayout refreshLayout) {

		page++;
		GetBuilder cateRequest = new GetBuilder();
		cateRequest.url(url.replace(stringDecrypt("", 77), String.valueOf(page)));
		cateRequest.addParams(stringDecrypt("", 77), stringDecrypt("", 77));
		cateRequest.addParams(stringDecrypt("", 77), stringDecrypt("", 77));
		cateRequest.build().execute(new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				binding.getRoot().finishLoadMore(false);
				// Undoes the increment, so the next load-more asks for the same page again.
				page--;
			}

			@Override
			public void onResponse(String response, int id) {
				try {
					// Cleared rather than replaced, so after the parse it holds just this page's
					// rows.
					morelistmap.clear();
					response = Utils.JieQu(context, response, stringDecrypt("", 34), stringDecrypt("", 34));
					response = Utils.JieQu(context, response, stringDecrypt("", 34), stringDecrypt("", 34));
					for (String str : response.split(stringDecrypt("", 34))) {
						HashMap<String, Object> item = new HashMap<>();
						item.put(stringDecrypt("", 34), Utils.JieQu(context, str, stringDecrypt("", 34), stringDecrypt("", 34)));
						item.put(stringDecrypt("", 34), Utils.JieQu(context, Utils.JieQu(context, str, stringDecrypt("", 34), stringDecrypt("", 34)), stringDecrypt("", 34), stringDecrypt("", 34)).replace(stringDecrypt("", 34), stringDecrypt("", 34)));
						item.put(stringDecrypt("", 34), Utils.JieQu(context, Utils.JieQu(context, str, stringDecrypt("", 34), stringDecrypt("", 34)), stringDecrypt("", 34), stringDecrypt("", 34)));
						morelistmap.add(item);
					}
					listmap.addAll(morelistmap);
					context.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The insert range starts at the old size: with 30 rows shown and 15
							// new, listmap grows to 45, and 15 items starting at position 30 are
							// announced.
							Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
						}
					});
					binding.getRoot().finishLoadMore(true);

				} catch (Exception e) {
					e.printStackTrace();
					// On a parse failure the user gets a long Snackbar whose action has an empty
					// handler, and load-more is finished as failed.
					Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 34), Snackbar.LENGTH_LONG);
					snackbar.setAction(stringDecrypt("", 34), v -> {
					});
					snackbar.show();
					binding.getRoot().finishLoadMore(false);
				}
			}

			// this callback decodes its strings with its own key
			private String stringDecrypt(String string, int arr) {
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
					// The key here is arr ^ 9; the 34 used throughout this callback gives 0x22 ^
					// 0x09 = 0x2b, and the first byte is XORed with 0x4c.
					byte t = (byte) (arr ^ 9); //密钥

					byte t1 = (byte) (bytes[0] ^ 0x4c);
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

		});

	}

	/**
	 * Fragment-level decoder for calls outside the callbacks, all of which pass 77: key 0x4d ^
	 * 0x6a = 0x27, first byte XORed with 0x6b. It uses the same hex-pair and chained-XOR scheme as
	 * the nested copies, and any exception yields an empty string.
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
			byte t = (byte) (arr ^ 0x6a); //密钥

			byte t1 = (byte) (bytes[0] ^ 0x6b);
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
