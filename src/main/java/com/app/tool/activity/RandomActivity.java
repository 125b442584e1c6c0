/*
 * Generates random integers. The user enters a lower and an upper bound and picks a count on a
 * slider. generate checks the fields, draws that many integers from the inclusive range and shows
 * them in a two-column staggered grid, where tapping an item copies its value to the clipboard.
 * Editing a field clears its error, and the clear button empties both fields and the list. listmap
 * holds the rows shared between generate and clearInput.
 */
package com.app.tool.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityRandomBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.AbbreviationAdapter;
import com.app.xxrjk.tool.adapter.IptvAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class RandomActivity extends BaseActivity<ActivityRandomBinding> {
    /**
     * generate reassigns it for each row, so after a run it refers only to the last row's map.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * One map per generated number, each holding the number as a string under a single key;
     * generate rebuilds it and clearInput empties it.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar of = ImmersionBar.with(this);
        of.transparentStatusBar();
        of.titleBar(binding.toolbar);
        // 33 即普通设备的夜间模式
        of.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        // The navigation bar icons use the same day/night test as the status bar font.
        of.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        of.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 102));
        binding.ctl.setSubtitle(stringDecrypt("", 102));
        binding.toolbar.setNavigationOnClickListener(this::goBack);
        Utils.setBottomViewPadding(binding.linear, 10);
        // Up to 9999 item views are kept cached, so views scrolled away are reused without
        // rebinding.
        binding.rv.setItemViewCacheSize(9999);
        // Slider labels show whole numbers only.
        binding.seekbar1.setLabelFormatter(RandomActivity::formatLabel);
        binding.textInputEditText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Removes the error as soon as the user edits, so a stale message does not stay
                // after a correction.
                binding.textInputLayout1.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.textInputEditText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.textInputLayout2.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.button1.setOnClickListener(this::clearInput);

        binding.button2.setOnClickListener(this::generate);
    }

    private void clearInput(View view) {
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        binding.textInputEditText1.setText("");
        binding.textInputEditText2.setText("");
        listmap.clear();
        // A new IptvAdapter over the now-empty list clears the grid; generate later installs an
        // AbbreviationAdapter.
        binding.rv.setAdapter(new IptvAdapter(listmap));
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Truncates toward zero, so 7.9 shows as "7".
     */
    private static String formatLabel(final float value) {
        return String.valueOf((int) value);
    }

    /**
     * Copies the value stored under the row key in the tapped item's map, then confirms with a
     * toast.
     */
    private void copyToClipboard(View view, View view2, HashMap<String, Object> map, int pos) {
        ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(stringDecrypt("", 102));
        ClipData mClipData = ClipData.newPlainText(stringDecrypt("", 102), (CharSequence) map.get(stringDecrypt("", 102)));
        cm.setPrimaryClip(mClipData);
        Toast.makeText(context,stringDecrypt("", 102), Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks run in order (lower empty, upper empty, lower greater than upper), and each sets an
     * error and returns, so only the first failure is shown.
     */
    private void generate(View view) {
        if (TextUtils.isEmpty(binding.textInputEditText1.getText())) {
            binding.textInputLayout1.setError(stringDecrypt("", 102));
            binding.textInputLayout1.setErrorEnabled(true);
            return;
        } else if (TextUtils.isEmpty(binding.textInputEditText2.getText())) {
            binding.textInputLayout2.setError(stringDecrypt("", 102));
            binding.textInputLayout2.setErrorEnabled(true);
            return;
        } else if (Double.parseDouble(String.valueOf(binding.textInputEditText1.getText())) > (Double.parseDouble(String.valueOf(binding.textInputEditText2.getText())))) {
            binding.textInputLayout2.setError(stringDecrypt("", 102));
            binding.textInputLayout2.setErrorEnabled(true);
            return;
        }

        try {
            map.clear();
            listmap.clear();
            // The array length is the slider value truncated to int.
            String[] num = new String[(int) binding.seekbar1.getValue()];
            for (int i = 0; i < (int) binding.seekbar1.getValue(); i++) {
                // nextInt(upper - lower + 1) returns 0 to upper - lower, and adding lower makes
                // the range inclusive; with lower 3 and upper 7, nextInt(5) gives 0–4, so the
                // results are 3–7.
                num[i] = String.valueOf(new Random().nextInt(Integer.parseInt(String.valueOf(binding.textInputEditText2.getText())) - Integer.parseInt(String.valueOf(binding.textInputEditText1.getText())) + 1) + (Integer.parseInt(String.valueOf(binding.textInputEditText1.getText()))));
            }
            for (String s : num) {
                // Each number gets a fresh map, so rows do not share one object.
                map = new HashMap<>();
                map.put(stringDecrypt("", 102), s);
                listmap.add(map);
            }
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.rv.setVisibility(View.VISIBLE);
            // Two vertical columns.
            binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            AbbreviationAdapter mRecyclerViewAdapter = new AbbreviationAdapter(listmap);
            // The click listener receives the tapped item's map, which copyToClipboard reads.
            mRecyclerViewAdapter.setOnItemClickListener((itemView, item, position) -> copyToClipboard(view, itemView, item, position));

            binding.rv.setAdapter(mRecyclerViewAdapter);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same hex-and-chained-XOR scheme as the other screens, with its own constants: the
     * key byte is 102 ^ 98 = 4, and the first byte is XORed with 46.
     */
    public static String stringDecrypt(String keyParam, int keyseedParam) {
        try {
            int hexStringLength = keyParam.length() / 2;
            char[] hexChars = keyParam.toCharArray();
            byte[] data = new byte[hexStringLength];
            for (int i = 0; i < hexStringLength; ++i) {
                int pos = i * 2;
                data[i] = (byte) (("".indexOf(hexChars[pos]) << 4) | ("".indexOf(hexChars[pos + 1])));
            }
            byte keycode = (byte) (keyseedParam ^ 98);
            data[0] ^= 46;
            for (int i = 1; i < hexStringLength; ++i) {
                data[i] ^= data[i - 1] ^ keycode;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // The forms that the merged dispatchers call.
    static void goBack(RandomActivity activity, View view) { activity.goBack(view); }
    /**
     * Static forwarders, with the activity as their first argument, that reach the private click
     * and label handlers.
     */
    static void onClearClick(RandomActivity activity, View view) { activity.clearInput(view); }
    static void onGenerateClick(RandomActivity activity, View view) { activity.generate(view); }

    static String formatSeekbarLabel(float value) { return formatLabel(value); }
}
