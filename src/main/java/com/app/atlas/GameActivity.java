/*
 * Builds a tabbed screen of GameFragment pages inside a collapsing toolbar. initActivity fills
 * titles and urls with six decoded strings each, creates one fragment per URL that carries that
 * URL in its arguments, and binds the fragments to a ViewPager2. The tabs take their labels from
 * titles by position through applyTabTitle, so tab i shows titles[i] while fragment i holds
 * urls[i]. The two lists must therefore stay the same length and in matching order. A toolbar menu
 * action opens GameSearchActivity.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.xxrjk.adapter.ViewPager2Adapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityGameBinding;
import com.app.xxrjk.fragment.GameFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class GameActivity extends BaseActivity<ActivityGameBinding> {
    
    private List<String> titles = new ArrayList<>();
    private List<String> urls = new ArrayList<>();
    /**
     * Filled once in initActivity, where position i here matches urls[i] and titles[i].
     */
    private List<Fragment> fragments = new ArrayList<>();
    
    private void handleBackClick(View view) {
        onBackPressed();
    }
    
    @SuppressLint({"ResourceAsColor"})
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // uiMode 33 (normal type plus night-yes) is the only configuration that gets light status
        // and navigation icons.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 9));
        binding.toolbar.setNavigationOnClickListener(view ->
                handleBackClick(view));
        titles.add(stringDecrypt("", 9));
        titles.add(stringDecrypt("", 9));
        titles.add(stringDecrypt("", 9));
        titles.add(stringDecrypt("", 9));
        titles.add(stringDecrypt("", 9));
        titles.add(stringDecrypt("", 9));
        urls.add(stringDecrypt("", 9));
        urls.add(stringDecrypt("", 9));
        urls.add(stringDecrypt("", 9));
        urls.add(stringDecrypt("", 9));
        urls.add(stringDecrypt("", 9));
        urls.add(stringDecrypt("", 9));
        // Creates one fragment per URL, so the page count comes from urls and not from titles.
        for (int i = 0; i < urls.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString(stringDecrypt("", 9), urls.get(i));
            Fragment fragment = new GameFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The offscreen limit is set to fragments.size(), six here, so every page is created and
        // kept instead of being loaded on demand.
        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragments);
        // 设置viewPager2预加载页数
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        binding.viewpager.setAdapter(viewPager2Adapter);
        //TabLayout+Viewpager2关联
        new TabLayoutMediator(binding.tab, binding.viewpager, (tab, position) ->
                applyTabTitle(tab, position)).attach();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // onOptionsItemSelected checks for item id 0 to open the search screen, and
        // SHOW_AS_ACTION_ALWAYS keeps the icon in the toolbar.
        menu.add(0, 0, 0, stringDecrypt("", 9)).setIcon(R.drawable.icon_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            startActivity(new Intent(context, GameSearchActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
    
    public static void onBackButtonClick(GameActivity activity, View view) {
        activity.handleBackClick(view);
    }

    /**
     * Static forwarder to applyTabTitle, the same step the TabLayoutMediator callback uses.
     */
    public static void onTabSelected(GameActivity activity, TabLayout.Tab tab, int position) {
        activity.applyTabTitle(tab, position);
    }

    /**
     * position comes from the pager, so titles needs an entry for every fragment, or get throws
     * IndexOutOfBoundsException.
     */
    private void applyTabTitle(final TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }
    
    /**
     * Uses the same hex-and-chain decoding as the other activities' helpers, with this class's own
     * first-byte constant and key base. A failure prints the stack trace and returns an empty
     * string.
     */
    public static String stringDecrypt(String hexString, int keyNumber) {
        String string;
        try {
            int len = hexString.length() / 2;
            char[] hex = hexString.toCharArray();
            byte[] byte_out = new byte[len];
            for (int i = 0; i < len; i++) {
                byte_out[i] = (byte) (((byte) "".indexOf(hex[i * 2]) << 4) | (byte) "".indexOf(hex[i * 2 + 1]));
            }
            byte keyStart = (byte) (118 ^ keyNumber);
            byte[] bytes = byte_out;
            byte_out[0] = (byte) (byte_out[0] ^ 19);
            for (int i2 = 1; i2 < len; i2++) {
                bytes[i2] = (byte) (bytes[i2] ^ bytes[i2 - 1] ^ keyStart);
            }
            string = new String(byte_out, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return string;
    }
}
