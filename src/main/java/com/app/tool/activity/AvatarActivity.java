/*
 * Sets up a screen that pages between six AvatarFragment instances under matching tabs, after
 * styling the status and navigation bars around a collapsing toolbar. Fragment arguments, tab
 * titles and toolbar text all come from stringDecrypt, which turns a two-characters-per-byte
 * string into text with a chained XOR keyed by its index argument.
 */
package com.app.tool.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.xxrjk.adapter.ViewPager2Adapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityAvatarBinding;
import com.app.xxrjk.tool.fragment.AvatarFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class AvatarActivity extends BaseActivity<ActivityAvatarBinding> {

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status-bar text and dark navigation icons are requested for every uiMode value
        // except 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 2));
        binding.ctl.setSubtitle(stringDecrypt("", 2));
        binding.toolbar.setNavigationOnClickListener(
                view -> onNavigationClick(view));
        // The title and fragment lists are index-aligned, so a new page needs a matching title or
        // applyTabTitle will read past the title list.
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        ArrayList<String> mTitleList = new ArrayList<>();
        mTitleList.add(stringDecrypt("", 2));
        mTitleList.add(stringDecrypt("", 2));
        mTitleList.add(stringDecrypt("", 2));
        mTitleList.add(stringDecrypt("", 2));
        mTitleList.add(stringDecrypt("", 2));
        mTitleList.add(stringDecrypt("", 2));
        mFragmentList.add(new AvatarFragment(
                stringDecrypt("", 2)));
        mFragmentList.add(new AvatarFragment(
                stringDecrypt("", 2)));
        mFragmentList.add(new AvatarFragment(
                stringDecrypt("", 2)));
        mFragmentList.add(new AvatarFragment(
                stringDecrypt("", 2)));
        mFragmentList.add(new AvatarFragment(
                stringDecrypt("", 2)));
        mFragmentList.add(new AvatarFragment(
                stringDecrypt("", 2)));
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, mFragmentList);
        binding.viewPager.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive, so neighbouring tabs are not
        // rebuilt on each swipe.
        binding.viewPager.setOffscreenPageLimit(2);
        TabLayoutMediator mTabLayoutMediator =
                new TabLayoutMediator(
                        binding.tab,
                        binding.viewPager,
                        (tab, position) -> applyTabTitle(mTitleList, tab, position));
        // attach() creates one tab per adapter item, so it has to run after setAdapter above.
        mTabLayoutMediator.attach();
    }

    /**
     * Goes back when the toolbar's navigation icon is clicked.
     */
    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private static void applyTabTitle(
            List list, TabLayout.Tab tab, int position) {
        tab.setText((CharSequence) list.get(position));
    }

    /**
     * Package-visible static bridges that forward to the private handlers.
     */
    static void configureTab(List list, TabLayout.Tab tab, int position) {
        applyTabTitle(list, tab, position);
    }

    static void onNavigationClick(AvatarActivity activity, View view) {
        activity.onNavigationClick(view);
    }

    /**
     * Decodes an obfuscated string literal.
     */
    public static String stringDecrypt(final String string, final int index) {
        try {
            // Each pair of input characters yields one byte, so an odd trailing character is
            // dropped; empty input gives a zero-length array, and the data[0] access below throws
            // into the catch.
            byte data[] = new byte[string.length() / 2];
            char tmp[] = string.toCharArray();
            for (int i = 0; i < data.length; i++) {
                // The first character of a pair supplies the high four bits and the second the low
                // four bits, each as its position in the lookup string.
                data[i] =
                        (byte)
                                ("".indexOf(tmp[2 * i]) << 4
                                        | ""
                                        .indexOf(tmp[2 * i + 1]));
            }
            // With index 2 the key byte is 2 ^ 0x57 = 0x55.
            final byte group[] = new byte[] {(byte) (index ^ 0x57)};
            data[0] ^= (byte) 0x2c;
            for (int i = 1; i < data.length; i++) {
                // Each byte is XORed with the already-decoded previous byte and the key, so
                // decoding must run left to right.
                data[i] ^= data[i - 1] ^ group[0];
            }
            return new String(data, "");
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return "";
        }
    }
}
