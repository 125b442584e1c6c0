/*
 * Binds each app-list entry, a map from string keys to values, into an ItemAppListBinding row with
 * name, size and content text, an icon loaded through Glide, and a slanted label whose visibility
 * and colour depend on the entry's values. Every map key and comparison string is produced by
 * stringDecrypt at bind time. BaseAdapter asks onCreateView for the binding class and then calls
 * onBindView for each row.
 */
package com.app.xxrjk.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoadHelper;
import com.app.atlas.R;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemAppListBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AppListAdapter extends BaseAdapter<HashMap<String, Object>> {

	public AppListAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}

	@Override
	public int getItemViewType(final int position, HashMap<String, Object> _item) {
		// Every row reports view type 0, so all rows share one layout and can reuse each other's
		// recycled views.
		return 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onBindView(
			final ViewBinding viewBinding,
			final HashMap<String, Object> _item,
			final int _position,
			final int viewType,
			final ArrayList<HashMap<String, Object>> _list) {

		ItemAppListBinding binding = (ItemAppListBinding) viewBinding;

		// The displayed name is the stored value with one substring removed.
		binding.name.setText(String.valueOf(_item.get(stringDecrypt("", 103))).replace(stringDecrypt("", 103), ""));
		binding.size.setText((CharSequence) _item.get(stringDecrypt("", 103)));
		// Picks how the icon loads. When a value differs from a reference string, the content text
		// is set and the icon loads either centre-cropped with a 300 ms cross-fade or as a circle
		// from a prefixed path.
		if (!String.valueOf(_item.get(stringDecrypt("", 103))).equals(stringDecrypt("", 103))) {
			binding.content.setText(String.valueOf(_item.get(stringDecrypt("", 103))));
			if (String.valueOf(_item.get(stringDecrypt("", 103))).contains(stringDecrypt("", 103))) {
				ImageLoadHelper.crossFade(300, true, Glide.with(this.context)
						.load(String.valueOf(_item.get(stringDecrypt("", 103))))
						.centerCrop())
						.into(binding.imageview1);
			} else {
				// Prefix plus stored value is loaded as a 200x200 circle with no animation, cached
				// in memory and on disk.
				Glide.with(this.context)
						.load(stringDecrypt("", 103) + _item.get(stringDecrypt("", 103)))
						.apply(new RequestOptions()
								.circleCrop()
								.dontAnimate()
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.skipMemoryCache(false)
								.override(200, 200))
						.into(binding.imageview1);
			}
		} else {
			Glide.with(this.context)
					.load(stringDecrypt("", 103) + _item.get(stringDecrypt("", 103)))
					.apply(new RequestOptions()
							.circleCrop()
							.dontAnimate()
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.skipMemoryCache(false)
							.override(200, 200))
					.into(binding.imageview1);
		}
		// A second test can start another load into the same image view, which replaces the
		// earlier request, and shows the label on a red background.
		if (String.valueOf(_item.get(stringDecrypt("", 103))).equals(stringDecrypt("", 103)) && !String.valueOf(_item.get(stringDecrypt("", 103))).contains(stringDecrypt("", 103))) {
			Glide.with(this.context)
					.load(String.valueOf(_item.get(stringDecrypt("", 103))))
					.apply(new RequestOptions()
							.circleCrop()
							.dontAnimate()
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.skipMemoryCache(false)
							.override(200, 200))
					.into(binding.imageview1);
			binding.st.setVisibility(View.VISIBLE);
			binding.st.setText(stringDecrypt("", 103));
			binding.st.postInvalidate();
			binding.st.setSlantedBackgroundColor(ContextCompat.getColor(this.context, R.color.red));
		} else {
			// Otherwise the label appears on the primary colour when either substring test
			// matches. Setting GONE in the last branch matters because a recycled row may still
			// show the label from an earlier item.
			if (String.valueOf(_item.get(stringDecrypt("", 103))).contains(stringDecrypt("", 103)) || String.valueOf(_item.get(stringDecrypt("", 103))).contains(stringDecrypt("", 103))) {
				binding.st.setVisibility(View.VISIBLE);
				binding.st.setText(stringDecrypt("", 103));
				binding.st.postInvalidate();
				binding.st.setSlantedBackgroundColor(ContextCompat.getColor(this.context, R.color.color_primary));
			} else {
				binding.st.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(final ViewGroup parent, final int viewType) {
		return ItemAppListBinding.class;
	}

	/**
	 * Reads data two characters at a time, each character's position in a lookup string giving one
	 * 4-bit half of a byte, then undoes a chain in which every byte was XORed with the previous
	 * plain byte and a mask derived from key.
	 */
	public static String stringDecrypt(String data, int key) {
		try {
			int length = data.length() / 2;
			char[] chars = data.toCharArray();
			byte[] bytes = new byte[length];
			for (int i = 0; i < length; i++) {
				int index = i * 2;
				int high = "".indexOf(chars[index]) << 4;
				bytes[i] = (byte) ("".indexOf(chars[index + 1]) | high);
			}
			// Each byte is chained with the previous decoded byte and the key mask
			byte mask = (byte) (key ^ 0x52);
			// The first byte uses a fixed constant instead of the chain.
			byte last = (byte) (bytes[0] ^ 0x73);
			bytes[0] = last;
			for (int i = 1; i < length; i++) {
				// With mask m, encoded byte e1 and plain byte p0, the next plain byte is p1 = p0 ^
				// e1 ^ m, so each output depends on all bytes before it.
				last = (byte) (last ^ bytes[i] ^ mask);
				bytes[i] = last;
			}
			// Any exception is printed and an empty string returned rather than thrown to the
			// caller.
			return new String(bytes, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
