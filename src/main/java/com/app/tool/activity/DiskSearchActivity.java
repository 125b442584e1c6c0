/*
 * Builds a search screen with a text field, a floating action button and three tabbed pages, each
 * one a separate fragment that gets the same query. initActivity sets up the immersive bars and
 * toolbar, lifts the button clear of the bottom inset, then creates the fragments, hands them to a
 * ViewPager2 adapter and labels each tab by position from the titles list. Pressing the button
 * sends the typed text to every fragment's refresh, or flags an empty field with an error that the
 * next edit clears. The static helpers repeat the lambdas' bodies in forms that take the activity
 * as a parameter.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import android.view.View;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;

import com.app.xxrjk.adapter.ViewPager2Adapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityDiskSearchBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.fragment.PanFourFragment;
import com.app.xxrjk.tool.fragment.PanThreeFragment;
import com.app.xxrjk.tool.fragment.PanTwoFragment;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class DiskSearchActivity extends BaseActivity<ActivityDiskSearchBinding> {
    private PanTwoFragment panTwoFragment;
    private PanThreeFragment panThreeFragment;
    private PanFourFragment panFourFragment;
    /**
     * fragments and titles are filled in the same order, so entry i of titles names page i; the
     * tab mediator relies on that pairing.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    @SuppressLint("RestrictedApi")
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar b = ImmersionBar.with(this);
        b.transparentStatusBar();
        b.titleBar(binding.toolbar);
        // Dark status-bar text and dark navigation icons are used unless the configuration's
        // uiMode equals exactly 33; any other value counts as light here.
        b.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        b.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        b.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 34));
        binding.ctl.setSubtitle(stringDecrypt("", 34));
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Keep the fab above the system navigation bar
        ViewUtils.doOnApplyWindowInsets(binding.fab, (v, w, p) -> {
            CoordinatorLayout.LayoutParams paramsLB = (CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
            // Worked example: on a screen of density 2.0, 20 dp is 40 px, so with a 48 px bottom
            // inset the margins become 40, 40, 40 and 88.
            paramsLB.setMargins((int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), w.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, 20));
            return w;
        });
        titles.add(stringDecrypt("", 34));
        titles.add(stringDecrypt("", 34));
        titles.add(stringDecrypt("", 34));
        panTwoFragment = new PanTwoFragment();
        panThreeFragment = new PanThreeFragment();
        panFourFragment = new PanFourFragment();
        fragments.add(panTwoFragment);
        fragments.add(panThreeFragment);
        fragments.add(panFourFragment);
        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragments);
        // With three pages, a limit of 2 keeps every page within reach of whichever one is shown,
        // so switching tabs does not drop any of the three.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.viewpager.setAdapter(viewPager2Adapter);
        new TabLayoutMediator(binding.tab, binding.viewpager, (tab, position) -> {
            tab.setText(titles.get(position));
        }).attach();
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error that an empty submit raised, so the warning goes away
                // as soon as the user types.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.fab.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                // While a VPN is connected the click does nothing and shows no message.
                if (!Utils.isVPNConnected(context)) {
                    // The refresh calls go to the same instances held in the fields, which are the
                    // ones given to the adapter.
                    panTwoFragment.refresh(String.valueOf(binding.textInputEditText.getText()));
                    panThreeFragment.refresh(String.valueOf(binding.textInputEditText.getText()));
                    panFourFragment.refresh(String.valueOf(binding.textInputEditText.getText()));
                }
            } else {
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError(stringDecrypt("", 34));
            }
        });
    }

    /**
     * Reads the input as pairs of characters, making one byte per pair from each character's index
     * in s as high and low nibble. It then unmasks the first byte with a fixed constant and each
     * later byte with the already unmasked byte before it and a key derived from the argument. Any
     * exception is printed and swallowed, and s is returned as it stood at that point.
     */
    public static String stringDecrypt(String EncodeStr, int key) {
        String s = "";
        try {
            byte[] buf = new byte[EncodeStr.length() / 2];
            char[] cs = EncodeStr.toCharArray();
            for (int i = 0; i < buf.length; i++) {
                buf[i] = (byte) ((s.indexOf(cs[2 * i]) << 4) | s.indexOf(cs[2 * i + 1]));
            }
            // With key 34: 34 ^ 0x0f is 0x22 ^ 0x0f = 0x2d, so k is 45.
            byte k = (byte) (key ^ 0x0f);
            buf[0] = (byte) (buf[0] ^ 0x29);
            for (int i = 1; i < buf.length; i++) {
                // Because the byte before is already unmasked, one wrong byte corrupts every byte
                // after it.
                buf[i] = (byte) (buf[i] ^ buf[i - 1] ^ k);
            }
            s = new String(buf, "".trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Both back helpers forward to onBackPressed, as the toolbar navigation listener does.
     */
    static void goBack(DiskSearchActivity activity, View view) {
        activity.onBackPressed();
    }

    static void handleBackClick(DiskSearchActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Computes the same margins as the inset lambda in initActivity, reaching the fab and context
     * through the activity, and returns the insets unchanged so later listeners still receive
     * them.
     */
    static WindowInsetsCompat applyFabInsets(DiskSearchActivity activity, View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        CoordinatorLayout.LayoutParams paramsLB = (CoordinatorLayout.LayoutParams) activity.binding.fab.getLayoutParams();
        paramsLB.setMargins((int) ViewUtils.dpToPx(activity.context, 20), (int) ViewUtils.dpToPx(activity.context, 20), (int) ViewUtils.dpToPx(activity.context, 20), insets.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(activity.context, 20));
        return insets;
    }

    /**
     * position must be below the size of titles, which holds while titles has one entry per
     * fragment.
     */
    static void bindTabTitle(DiskSearchActivity activity, TabLayout.Tab tab, int position) {
        tab.setText(activity.titles.get(position));
    }
}
