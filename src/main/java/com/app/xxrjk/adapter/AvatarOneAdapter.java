/*
 * Binds avatar entries into rows with a text label and an image loaded centre-cropped, with a 300
 * ms cross-fade, at immediate priority. Map keys come from this class's stringDecrypt, which uses
 * the chained-XOR scheme with its own constants, so its encoded strings decode correctly only
 * here.
 */
package com.app.xxrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoadHelper;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemAvatarOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class AvatarOneAdapter extends BaseAdapter<HashMap<String, Object>> {

	public AvatarOneAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}

	@Override
	public int getItemViewType(final int position, HashMap<String, Object> _item) {
		// Each position gets its own view type, so rows are not recycled across positions.
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onBindView(
			final ViewBinding viewBinding,
			final HashMap<String, Object> _item,
			final int _position,
			final int viewType,
			final ArrayList<HashMap<String, Object>> _list) {

		ItemAvatarOneBinding binding = (ItemAvatarOneBinding) viewBinding;

		binding.text.setText(String.valueOf(_item.get(stringDecrypt("", 22))));
		// In Glide, Integer.MIN_VALUE for both sizes means the original image size. The image
		// therefore loads at full source resolution, not the view's size. IMMEDIATE priority moves
		// this request ahead of lower-priority queued ones.
		ImageLoadHelper.crossFade(300, true, Glide.with(this.context)
					.load(String.valueOf(_item.get(stringDecrypt("", 22))))
					.centerCrop()
					.override(Integer.MIN_VALUE, Integer.MIN_VALUE)
					.priority(Priority.IMMEDIATE))
					.into(binding.image);
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(final ViewGroup parent, final int viewType) {
		return ItemAvatarOneBinding.class;
	}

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
			byte mask = (byte) (key ^ 0x3c);
			// The first byte is recovered with 0x76, and the rest are chained through the mask
			// from key ^ 0x3c.
			byte last = (byte) (bytes[0] ^ 0x76);
			bytes[0] = last;
			for (int i = 1; i < length; i++) {
				last = (byte) (last ^ bytes[i] ^ mask);
				bytes[i] = last;
			}
			return new String(bytes, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
