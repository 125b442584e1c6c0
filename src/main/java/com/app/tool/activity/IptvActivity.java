/*
 * Shows a searchable two-column grid of entries and opens a player for the one tapped.
 * initActivity splits one string into entries and keys each entry by the pinyin of part of its
 * text. On API 24 and up it sorts them with PinyinComparator, then groups them into 26 letter
 * buckets held in datas and data. The grid always shows listmap1. The search box swaps in a
 * filtered copy through filter, or restores listmap1 when the box is cleared. Tapping an entry
 * sends two pieces cut from its text, plus a boolean flag, to PlayerActivity.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.movie.activity.PlayerActivity;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityIptvBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.ButtonAdapter;
import com.app.xxrjk.tool.utils.CharacterParser;
import com.app.xxrjk.tool.utils.PinyinComparator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class IptvActivity extends BaseActivity<ActivityIptvBinding> {

	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> arrayList;
	private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
	private ArrayList<String> list = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> data = new ArrayList<>();
	/**
	 * One bucket per title; initActivity fills each slot before use, and the loop bound there is
	 * titles.length, which also holds 26 entries.
	 */
	private ArrayList<HashMap<String, Object>>[] datas = new ArrayList[26];
	private PinyinComparator pinyinComparator;
	private CharacterParser characterParser;
	private ButtonAdapter adapter;

	String[] titles = {stringDecrypt("", 0), stringDecrypt("", 0), stringDecrypt("", 0), stringDecrypt("", 0),
			stringDecrypt("", 0), stringDecrypt("", 0), stringDecrypt("", 0), stringDecrypt("", 0),
			stringDecrypt("", 0), stringDecrypt("", 0), stringDecrypt("", 0), stringDecrypt("", 0),
			stringDecrypt("", 0), stringDecrypt("", 0), stringDecrypt("", 0), stringDecrypt("", 0),
			stringDecrypt("", 0), stringDecrypt("", 0), stringDecrypt("", 0), stringDecrypt("", 0),
			stringDecrypt("", 0), stringDecrypt("", 0), stringDecrypt("", 0), stringDecrypt("", 0),
			stringDecrypt("", 0), stringDecrypt("", 0)};

	private void onBackClick(View view) {
		onBackPressed();
	}

	/**
	 * Reads each pair of characters as a high and low nibble, found by their positions in an
	 * alphabet string. It then chains XORs over the bytes: with seed 0, keyByte is 0x15, so bytes
	 * b0 and b1 become out0 = b0 ^ 0x4b and out1 = b1 ^ out0 ^ 0x15. Any exception is printed and
	 * yields an empty string.
	 */
	public static String stringDecrypt(String encrypted, int seed) {
		try {
			int decodedLen = encrypted.length() / 2;
			char[] chars = encrypted.toCharArray();
			byte[] decodedBytes = new byte[decodedLen];
			String base16Chars = "";
			for (int i = 0; i < decodedLen; i++) {
				int highNibble = base16Chars.indexOf(chars[i * 2]);
				int lowNibble = base16Chars.indexOf(chars[i * 2 + 1]);
				decodedBytes[i] = (byte) ((highNibble << 4) | lowNibble);
			}
			byte keyByte = (byte) (seed ^ 0x15);
			int result = decodedBytes[0] ^ 0x4b;
			decodedBytes[0] = (byte) result;
			for (int i = 1; i < decodedBytes.length; i++) {
				result = (decodedBytes[i] ^ result) ^ keyByte;
				decodedBytes[i] = (byte) result;
			}
			return new String(decodedBytes, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public void filter(String filterStr) {
		arrayList = new ArrayList<>();
		// Only filters once initActivity has built one entry per split part, since list and
		// listmap1 then have the same size.
		if (listmap1.size() == list.size()) {
			for (int i = 0; i < listmap1.size(); i++) {
				// Both sides are lower-cased, so the substring match ignores case; a missing field
				// is compared as the text null.
				if (String.valueOf(listmap1.get(i).get(stringDecrypt("", 0))).toLowerCase().contains(filterStr.toLowerCase())) {
					arrayList.add(listmap1.get(i));
				}
			}
			adapter.refreshData(arrayList);
		}
	}

	private void onItemClick(View v, HashMap hm, int position) {
		Intent intent = new Intent();
		// Both extras come from the same field of the tapped entry, cut by Utils.JieQu with the
		// marker argument in opposite positions.
		intent.putExtra(stringDecrypt("", 0), Utils.JieQu(context, String.valueOf(hm.get(stringDecrypt("", 0))), stringDecrypt("", 0), ""));
		intent.putExtra(stringDecrypt("", 0), Utils.JieQu(context, String.valueOf(hm.get(stringDecrypt("", 0))), "", stringDecrypt("", 0)));
		intent.putExtra(stringDecrypt("", 0), true);
		intent.setClass(context, PlayerActivity.class);
		startActivity(intent);
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar.with(this).transparentStatusBar()
				.titleBar(binding.toolbar)
				.statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
				.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
				.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 0));
		binding.ctl.setSubtitle(stringDecrypt("", 0));
		binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
		Utils.setBottomViewPadding(binding.rv, 10);
		// A cache this large keeps every bound row view cached instead of handing it back for
		// rebinding.
		binding.rv.setItemViewCacheSize(9999);
		for (int i = 0; i < titles.length; i++) {
			datas[i] = new ArrayList<>();
		}
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		// This local shadows the field of the same name; the grouped list below is reached through
		// this.data.
		String data = stringDecrypt("", 0);

		try {
			list.clear();
			listmap.clear();
			// Replaces list with the split parts, whose count filter later compares against
			// listmap1.
			list = new ArrayList<>(Arrays.asList(data.split(stringDecrypt("", 0))));
			for (int i = 0; i < list.size(); i++) {
				String pinyin = characterParser.getSelling(Utils.JieQu(context, list.get(i), "", stringDecrypt("", 0))).toUpperCase();
				HashMap<String, Object> temp = new HashMap<>();
				// Stores the first letter, the full upper-cased pinyin and the raw entry under
				// three keys.
				temp.put(stringDecrypt("", 0), pinyin.substring(0, 1));
				temp.put(stringDecrypt("", 0), pinyin);
				temp.put(stringDecrypt("", 0), list.get(i));
				listmap1.add(temp);
			}

			// List.sort exists only from API 24, so on older devices entries stay in split order.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				listmap1.sort(pinyinComparator);
			}
			for (HashMap<String, Object> hm : listmap1) {
				HashMap<String, Object> map = new HashMap<>();
				map.put(stringDecrypt("", 0), String.valueOf(hm.get(stringDecrypt("", 0))));
				String first = String.valueOf(hm.get(stringDecrypt("", 0)));
				// An entry whose first letter matches no title lands in no bucket.
				for (int i = 0; i < titles.length; i++) {
					if (first.equals(titles[i])) {
						datas[i].add(map);
						break;
					}
				}
			}
			for (int i = 0; i < titles.length; i++) {
				// Only non-empty buckets are added, each as a map of its title and its bucket
				// list.
				if (datas[i].size() != 0) {
					HashMap<String, Object> map = new HashMap<>();
					map.put(stringDecrypt("", 0), this.titles[i]);
					map.put(stringDecrypt("", 0), datas[i]);
					this.data.add(map);
				}
			}
			// Shares the same list object until filter replaces arrayList with a new one.
			arrayList = listmap1;
			TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
			adapter = new ButtonAdapter(listmap1);
			adapter.setOnItemClickListener((v, hm, position) -> onItemClick(v, hm, position));
			GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
			binding.rv.setLayoutManager(layoutManager);
			binding.rv.setAdapter(adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}

		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				if (!TextUtils.isEmpty(charSequence)) {
					filter(String.valueOf(charSequence));
				} else {
					// An empty box shows the full list again rather than filtering on an empty
					// string.
					adapter.refreshData(listmap1);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
	}

    // The forms that the merged dispatchers call.
    static void onNavigationClick(IptvActivity activity, View view) { activity.onBackClick(view); }
    /**
     * Static forwarders let a caller holding only the activity reach its private click handlers.
     */
    static void showItemOptions(IptvActivity activity, View view, HashMap map, int position) { activity.onItemClick(view, map, position); }
}
