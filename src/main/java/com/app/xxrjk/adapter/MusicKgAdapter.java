/*
 * Lists ranked entries with a name, a subtitle, a 1-based rank number and a "more" button. A
 * selected index is kept and changed through setSelection, which refreshes the old and new rows.
 * The more-button listener is supplied from outside through setOnMoreClickListener, and it is
 * wired to rows only when they are bound.
 */
package com.app.xxrjk.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemMusicBangListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;

public class MusicKgAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * -1 means no row is selected; getSelection returns this index.
     */
    private int selected = -1;
    /**
     * May stay null. It is read on each bind, so it should be set before rows are bound.
     */
    private OnMoreClickListener onMoreClickListener;

    /**
     * Callback for the per-row more button. It receives the clicked view, the row's map and the
     * position captured at bind time.
     */
    public interface OnMoreClickListener {
        void onClick(View v, HashMap<String, Object> item, int position);
    }

    public MusicKgAdapter(ArrayList<HashMap<String, Object>> _data) {
        super(_data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicBangListBinding.class;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(final int position) {
        // Setting the current selection again does nothing. Otherwise the previous row is
        // refreshed first, and then the new one.
        if (selected != position) {
            final int last = selected;
            notifyItemChanged(last);
            selected = position;
            notifyItemChanged(position);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(
            ViewBinding _binding,
            HashMap<String, Object> _data,
            int _position,
            int _viewType,
            ArrayList<HashMap<String, Object>> _list) {
        ItemMusicBangListBinding binding = (ItemMusicBangListBinding) _binding;

        // Name and subtitle come from keys decoded with key 24. A missing key shows "null".
        binding.name.setText(String.valueOf(_data.get(stringDecrypt("", 24))));
        binding.content.setText(String.valueOf(_data.get(stringDecrypt("", 24))));
        // Displays the position plus one, so the first row shows "1".
        binding.text.setText(String.valueOf(_position + 1));
        // MaterialColors looks up the theme attribute with this numeric id. It falls back to
        // color_onBackground when the theme does not define it.
        binding.name.setTextColor(
                MaterialColors.getColor(context, 2130903349, ContextCompat.getColor(context, R.color.color_onBackground)));
        binding.content.setTextColor(
                MaterialColors.getColor(context, 2130903349, ContextCompat.getColor(context, R.color.color_onBackground)));

        // Rows bound before a listener is set get no click handler until they are bound again.
        // Once set, a handler is not cleared by this code.
        if (onMoreClickListener != null) {
            binding.more.setOnClickListener(
                    v -> {
                        // The lambda uses the bind-time position and map, so it reports the row as
                        // it was when last bound.
                        onMoreClickListener.onClick(v, _data, _position);
                    });
        }
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    public int getSelection() {
        return selected;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }
	// Hex-decodes the input and reverses the chained XOR keyed by key.
	public static String stringDecrypt(String input, int key) {
    try {
        int len = input.length() / 2;
        char[] chars = input.toCharArray();
        byte[] data = new byte[len];
        for (int i = 0; i < len; i++) {
            int high = "".indexOf(chars[i * 2]) << 4;
            int low = "".indexOf(chars[i * 2 + 1]);
            data[i] = (byte) (high | low);
        }

        // For key 24 (0x18) this gives 0x18 ^ 0x64 = 0x7C.
        byte encKey = (byte) (key ^ 0x64);
        byte multiplier = (byte) (data[0] ^ 0x70);

        data[0] = multiplier;

        for (int i = 1; i < len; i++) {
            // Chained XOR: each decoded byte feeds the next.
            multiplier = (byte) (data[i] ^ multiplier ^ encKey);
            data[i] = multiplier;
        }

        return new String(data, "");
    } catch (Exception e) {
        // Errors are printed, and the fallback literal is returned.
        e.printStackTrace();
        return "";
    }
}
}
