/*
 * Shows each sniffed audio entry as a row holding a file name guessed from a URL value and a
 * readable file size. Map keys and the strings used to clean the size value come from this class's
 * own stringDecrypt, which uses the same chained-XOR scheme as the other adapters with different
 * constants.
 */
package com.app.xxrjk.adapter;

import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.viewbinding.ViewBinding;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemSniffAudioBinding;
import com.app.xxrjk.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class AudioSniffAdapter extends BaseAdapter<HashMap<String, Object>> {
	public AudioSniffAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}

	@Override
	public int getItemViewType(final int position, HashMap<String, Object> _item) {
		// Returning the position gives every row its own view type, so views are not shared
		// between positions.
		return position;
	}

	@Override
	public void onBindView(
			final ViewBinding viewBinding,
			final HashMap<String, Object> _item,
			final int _position,
			final int viewType,
			final ArrayList<HashMap<String, Object>> _list) {

		ItemSniffAudioBinding binding = (ItemSniffAudioBinding) viewBinding;

		// The name is guessed from the URL alone, with no content disposition or MIME type passed.
		binding.name.setText(URLUtil.guessFileName(String.valueOf(_item.get(stringDecrypt("", 56))), null, null));
		// The size text is cleaned by a replace, parsed as a double, rounded to a long and
		// formatted. A value that does not parse throws NumberFormatException here, with nothing
		// to catch it.
		binding.content.setText(Utils.FormetFileSize(Math.round(Double.parseDouble(String.valueOf(_item.get(stringDecrypt("", 56))).replace(stringDecrypt("", 56), stringDecrypt("", 56)))))); // 四舍五入取整
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(final ViewGroup parent, final int viewType) {
		return ItemSniffAudioBinding.class;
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
			byte mask = (byte) (key ^ 0x21);
			byte last = (byte) (bytes[0] ^ 0x54);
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
