/*
 * Shows a collapsing-toolbar screen with a tab strip over a ViewPager2 of five HotSearchFragment
 * pages, each built from one entry of the url array. initActivity does all setup in one pass: bar
 * styling, toolbar and back handling, then pages, adapter and tab mediator. Visible strings come
 * from stringDecrypt, and two static forwarders repeat the back-button and tab-title lambdas.
 */
package com.app.tool.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.app.xxrjk.adapter.ViewPager2Adapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityHotSearchBinding;
import com.app.xxrjk.tool.fragment.HotSearchFragment;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import android.view.View;
import com.google.android.material.tabs.TabLayout;
import java.util.List;

public class HotSearchActivity extends BaseActivity<ActivityHotSearchBinding> {

    private String[] url = new String[]{stringDecrypt("", 69), stringDecrypt("", 69), stringDecrypt("", 69), stringDecrypt("", 69), stringDecrypt("", 69), stringDecrypt("", 69)};

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status-bar text is chosen unless uiMode equals exactly 33; any other value keeps
        // dark text. The same test drives the navigation icons below.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 69));
        binding.ctl.setSubtitle(stringDecrypt("", 69));
        binding.toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> title = new ArrayList<>();
        title.add(stringDecrypt("", 69));
        title.add(stringDecrypt("", 69));
        title.add(stringDecrypt("", 69));
        title.add(stringDecrypt("", 69));
        title.add(stringDecrypt("", 69));
        // Page i receives url[i] for i from 0 to 4, so this order must match the title order
        // above.
        fragmentList.add(new HotSearchFragment(url[0]));
        fragmentList.add(new HotSearchFragment(url[1]));
        fragmentList.add(new HotSearchFragment(url[2]));
        fragmentList.add(new HotSearchFragment(url[3]));
        fragmentList.add(new HotSearchFragment(url[4]));
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragmentList);
        binding.viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive, so nearby fragments are not
        // rebuilt on every swipe.
        binding.viewPager.setOffscreenPageLimit(2);
        // Tab i gets title.get(i), which works only while title and fragmentList hold the same
        // number of entries.
        new TabLayoutMediator(binding.tab, binding.viewPager, (tab, i) -> tab.setText(title.get(i))).attach();
    }

    // Decodes a hex-encoded, XOR-chained string.
    public static String stringDecrypt(String str, int seed) {
        // Each pair of input characters becomes one byte: the first character's index in the
        // lookup string gives the high four bits and the second gives the low four. The first byte
        // is XORed with 117, and each later byte with the previous decoded byte and key; seed 69
        // gives key 34 ^ 69 = 103. Any exception is printed and yields an empty result.
        try {
            int length = str.length();
            int half = length / 2;
            byte[] bytes = new byte[half];
            String punc = "";
            for (int i = 0; i < half; i++) {
                bytes[i] = (byte) (punc.indexOf(str.charAt(i * 2)) << 4 | punc.indexOf(str.charAt(i * 2 + 1)));
            }
            byte key = (byte) (34 ^ seed);
            byte pre = (byte) (117 ^ bytes[0]);
            bytes[0] = pre;
            for (int i2 = 1; i2 < half; i2++) {
                bytes[i2] = (byte) (pre ^ bytes[i2] ^ key);
                pre = bytes[i2];
            }
            return new String(bytes, "");
        } catch (Exception e4) {
            e4.printStackTrace();
            return "";
        }
    }

    // The forms that the merged dispatchers call.
    static void onBackClick(HotSearchActivity activity, View view) { activity.onBackPressed(); }

    /**
     * Sets the same tab text as the mediator lambda, reading the raw list by position.
     */
    static void configureTab(List title, TabLayout.Tab tab, int position) { tab.setText((CharSequence) title.get(position)); }
}
