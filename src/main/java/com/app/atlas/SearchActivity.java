/*
 * Hosts a search screen where a mode picked from a pop-up switch list decides which set of result
 * pages a query opens. initActivity styles the system bars, wires the text field, switch list and
 * buttons, then calls switchTab once; switchTab rebuilds the shared titles and fragments lists and
 * attaches a new ViewPager2 adapter and TabLayoutMediator for the chosen mode. Tab labels are read
 * back from titles by position, so both lists must be filled in the same order. Labels, map keys
 * and a system service name come from stringDecrypt at run time. The web fragment kept in
 * sniffWebFragment is used again by back handling and by onDestroy.
 */
package com.app.atlas;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.adapter.SwitchListAdapter;
import com.app.xxrjk.adapter.ViewPager2Adapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivitySearchBinding;
import com.app.xxrjk.fragment.HlxAppFragment;
import com.app.xxrjk.fragment.HlxSqAppFragment;
import com.app.xxrjk.fragment.MusicOneFragment;
import com.app.xxrjk.fragment.MusicTwoFragment;
import com.app.xxrjk.fragment.SniffAudioFragment;
import com.app.xxrjk.fragment.SniffImageFragment;
import com.app.xxrjk.fragment.SniffVideoFragment;
import com.app.xxrjk.fragment.SniffWebFragment;
import com.app.xxrjk.fragment.StickerFragment;
import com.app.xxrjk.fragment.VxatAppFragment;
import com.app.xxrjk.fragment.WallFragment;
import com.app.xxrjk.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {
    /**
     * Both lists are cleared and refilled on every switchTab call; position i in titles labels the
     * page at position i in fragments.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Fields keep the fragments of the latest build for their mode; a field is not cleared when
     * another mode is built, so it may still hold an instance from an earlier search.
     */
    public HlxAppFragment hlxAppFragment;
    public HlxSqAppFragment hlxSqAppFragment;
    public MusicOneFragment musicOneFragment;
    public MusicTwoFragment musicTwoFragment;
    public SniffAudioFragment sniffAudioFragment;
    public SniffImageFragment sniffImageFragment;
    public SniffVideoFragment sniffVideoFragment;
    public SniffWebFragment sniffWebFragment;
    public StickerFragment stickerFragment;
    public VxatAppFragment vxatAppFragment;
    public WallFragment wallFragment1;
    public WallFragment wallFragment2;

    public ActivitySearchBinding getBinding() {
        return binding;
    }

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.statusBarColor(R.color.color_background);
        immersionBar.transparentNavigationBar();
        // uiMode holds several bit fields, and the whole value is compared with 33, so dark status
        // text and dark navigation icons are used unless the combined mode equals exactly that
        // value.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            // 此处使用独立的解密参数
            public String stringDecrypt(String enString, int number) {
                try {
                    // An odd trailing character is dropped because len truncates; an input shorter
                    // than two characters gives len 0, and reading bytes[0] below throws, so the
                    // catch branch returns.
                    int len = enString.length() / 2;
                    char[] chars = enString.toCharArray();
                    byte[] bytes = new byte[len];
                    for (int i = 0; i < len; i++) {
                        int pos = i * 2;
                        int h = "".indexOf(chars[pos]) << 4;
                        int l = "".indexOf(chars[pos + 1]);
                        bytes[i] = (byte) (h | l);
                    }
                    // Each byte is XORed with the previous decoded byte and the mask, so every
                    // output byte depends on all bytes before it.
                    byte mask = (byte) (number ^ 1);
                    byte pre = (byte) (0x41 ^ bytes[0]);
                    bytes[0] = pre;
                    for (int i = 1; i < len; i++) {
                        pre = (byte) (pre ^ bytes[i] ^ mask);
                        bytes[i] = pre;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // An emptied field both changes the label and hides the results, so leftover tabs
                // never show for a blank query.
                if (TextUtils.isEmpty(s)) {
                    binding.searchText.setText(stringDecrypt("", 25));
                    // beginDelayedTransition must run before the visibility changes so that
                    // AutoTransition captures the start state and animates the collapse of
                    // appBarLayout.
                    TransitionManager.beginDelayedTransition(binding.appBarLayout,
                            new AutoTransition());
                    binding.tabs.setVisibility(View.GONE);
                    binding.viewpager.setVisibility(View.GONE);
                } else {
                    binding.searchText.setText(stringDecrypt("", 25));
                }
            }
        });

        // Three parallel arrays of six entries; entry i of each array becomes one value in the
        // i-th map built below.
        String[] strings = {stringDecrypt("", 110), stringDecrypt("", 110), stringDecrypt("", 110), stringDecrypt("", 110), stringDecrypt("", 110), stringDecrypt("", 110)};
        String[] strings1 = {stringDecrypt("", 110), stringDecrypt("", 110), stringDecrypt("", 110), stringDecrypt("", 110), stringDecrypt("", 110), stringDecrypt("", 110)};
        String[] strings2 = {stringDecrypt("", 110), stringDecrypt("", 110), stringDecrypt("", 110), stringDecrypt("", 110), stringDecrypt("", 110), stringDecrypt("", 110)};

        ArrayList<HashMap<String, Object>> objects = new ArrayList<>();

        // Builds one map per switch-list row with three fixed keys; the adapter and
        // onSwitchItemClick read the row values back through the same keys.
        for (int i = 0; i < 6; ++i) {
            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
            stringObjectHashMap.put(stringDecrypt("", 110), strings[i]);
            stringObjectHashMap.put(stringDecrypt("", 110), strings1[i]);
            stringObjectHashMap.put(stringDecrypt("", 110), strings2[i]);
            objects.add(stringObjectHashMap);
        }

        SwitchListAdapter listAdapter = new SwitchListAdapter(objects);
        listAdapter.setOnItemClickListener((view, map, position) -> onSwitchItemClick(listAdapter, view, map, position));
        binding.switchRv.setAdapter(listAdapter);

        binding.switchLayout.setOnClickListener(this::onSwitchCardClose);
        binding.switchButton.setOnClickListener(this::onSwitchButtonClick);
        binding.searchText.setOnClickListener(this::onSearchIconClick);

        // The listener handles only the keyboard's search action; returning true marks it
        // consumed, and other actions return false to fall through to default handling.
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The guard checks the label in searchText, not the typed query; an empty query
                // still reaches switchTab, which then hides the pages.
                if (!TextUtils.isEmpty(String.valueOf(binding.searchText.getText()))) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(stringDecrypt("", 110));
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    binding.tabs.setVisibility(View.VISIBLE);
                    switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));
                }

                return true;
            }
            return false;
        });
        // Runs once at start with the current button label and field text, so the initial
        // visibility of tabs and pages follows whether the field already holds text.
        switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));
        initData();
    }

    private void initData() {
    }

    @Override
    public void onBackPressed() {
        // Only in the mode that owns the web page, and only while page 0 is showing, is back
        // offered to mAgentWeb first; every other path closes the activity.
        if (binding.switchButton.getText().equals(stringDecrypt("", 110))) {
            if (sniffWebFragment != null) {
                if (binding.viewpager.getCurrentItem() == 0) {
                    // A false return means the web view had nothing to go back to, so the activity
                    // finishes.
                    if (sniffWebFragment.mAgentWeb.back()) {
                        // back() has already gone back one page
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Turns each pair of characters into one byte: the lookup index of the first gives the high
     * four bits and the second the low four. The bytes are then unchained with seed 0x4E and mask
     * number ^ 0x5A, so for 110 the mask is 52 (0x34). Example: input bytes 0x10, 0x20 give
     * 0x4E^0x10 = 0x5E, then 0x5E^0x20^0x34 = 0x4A. Any exception is printed and the fallback
     * string is returned instead.
     */
    public static String stringDecrypt(String enString, int number) {
        try {
            // 字符串转Byte数组
            int len = enString.length() / 2;
            char[] chars = enString.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2; // 两个字符描述一个字节
                int h = "".indexOf(chars[pos]) << 4;
                int l = "".indexOf(chars[pos + 1]);
                int a = h | l;
                bytes[i] = (byte) a;
            }
            // 解密
            byte mask = (byte) (number ^ 0x5A);
            // The first byte uses only the seed; the loop then folds in the mask from index 1
            // onward.
            int i = 0;
            byte pre = (byte) (0x4E ^ bytes[i]);
            bytes[i++] = pre;
            while (i < len) {
                pre = (byte) (pre ^ bytes[i] ^ mask);
                bytes[i++] = pre;
            }
            // The byte array is decoded with the charset named by the literal; an unknown name
            // throws and lands in the catch.
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


/**
 * Rebuilds the result pages from scratch: both lists are emptied first so pages from the previous
 * mode or query never remain alongside the new ones.
 */
private void switchTab(String title, String url) {
    titles.clear();
    fragments.clear();
    // A blank query hides both tabs and pager and attaches no adapter, leaving the previous
    // adapter on the hidden pager.
    if (TextUtils.isEmpty(url)) {
        binding.tabs.setVisibility(View.GONE);
        binding.viewpager.setVisibility(View.GONE);
    } else {
        binding.tabs.setVisibility(View.VISIBLE);
        binding.viewpager.setVisibility(View.VISIBLE);
        // The four checks are separate ifs, not else-if; each branch that matches appends to the
        // same lists and attaches its own adapter and mediator.
        if (title.equals(stringDecrypt("", 110))) {
            titles.add(stringDecrypt("", 110));
            titles.add(stringDecrypt("", 110));
            titles.add(stringDecrypt("", 110));
            titles.add(stringDecrypt("", 110));

            // Only the web page receives the query; the image, video and audio pages are built
            // without it.
            sniffWebFragment = new SniffWebFragment(url);
            sniffImageFragment = new SniffImageFragment();
            sniffVideoFragment = new SniffVideoFragment();
            sniffAudioFragment = new SniffAudioFragment();

            fragments.add(sniffWebFragment);
            fragments.add(sniffImageFragment);
            fragments.add(sniffVideoFragment);
            fragments.add(sniffAudioFragment);

            ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
            // Setting the limit to the page count keeps every page created and alive, so switching
            // tabs does not recreate a fragment.
            binding.viewpager.setOffscreenPageLimit(fragments.size());
            binding.viewpager.setAdapter(adapter);
            // Swiping is turned off in this mode, so pages change only through tab taps; the other
            // modes leave it on.
            binding.viewpager.setUserInputEnabled(false);
            // The mediator calls bindTabTitleFive once per page, which reads titles by the same
            // index, so titles must already be filled at this point.
            new TabLayoutMediator(binding.tabs, binding.viewpager, this::bindTabTitleFive).attach();
        }

        if (title.equals(stringDecrypt("", 110))) {
            titles.add(stringDecrypt("", 110));
            titles.add(stringDecrypt("", 110));

            musicOneFragment = new MusicOneFragment(url);
            musicTwoFragment = new MusicTwoFragment(url);

            fragments.add(musicOneFragment);
            fragments.add(musicTwoFragment);

            ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
            binding.viewpager.setOffscreenPageLimit(fragments.size());
            binding.viewpager.setAdapter(adapter);
            binding.viewpager.setUserInputEnabled(true);
            new TabLayoutMediator(binding.tabs, binding.viewpager, this::bindTabTitleSix).attach();
        }

        if (title.equals(stringDecrypt("", 110))) {
            titles.add(stringDecrypt("", 110));
            titles.add(stringDecrypt("", 110));
            titles.add(stringDecrypt("", 110));

            // The two WallFragment pages differ only by the boolean flag passed with the query.
            wallFragment1 = new WallFragment(url, false);
            wallFragment2 = new WallFragment(url, true);
            stickerFragment = new StickerFragment(url);

            fragments.add(wallFragment1);
            fragments.add(wallFragment2);
            fragments.add(stickerFragment);

            ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
            binding.viewpager.setOffscreenPageLimit(fragments.size());
            binding.viewpager.setAdapter(adapter);
            binding.viewpager.setUserInputEnabled(true);
            new TabLayoutMediator(binding.tabs, binding.viewpager, this::bindTabTitleSeven).attach();
        }

        if (title.equals(stringDecrypt("", 110))) {
            titles.add(stringDecrypt("", 110));
            titles.add(stringDecrypt("", 110));
            titles.add(stringDecrypt("", 110));

            vxatAppFragment = new VxatAppFragment(url);
            hlxAppFragment = new HlxAppFragment(url);
            hlxSqAppFragment = new HlxSqAppFragment(url);

            fragments.add(vxatAppFragment);
            fragments.add(hlxAppFragment);
            fragments.add(hlxSqAppFragment);

            ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
            binding.viewpager.setOffscreenPageLimit(fragments.size());
            binding.viewpager.setAdapter(adapter);
            binding.viewpager.setUserInputEnabled(true);
            new TabLayoutMediator(binding.tabs, binding.viewpager, this::bindTabTitleEight).attach();
        }
    }
}



/**
 * Closes the switch overlay, copies the chosen row's label onto the button and its hint onto the
 * field, marks the row selected and rebuilds pages for the current query under the new mode.
 */
private void onSwitchItemClick(SwitchListAdapter adapter, View view, HashMap<String, Object> map, int i) {
    binding.switchLayout.setVisibility(View.INVISIBLE);
    // The animation runs from switchCard to switchButton, the reverse of onSwitchButtonClick,
    // passing 400 as the last argument.
    Utils.setTransform(binding.getRoot(), binding.switchCard, binding.switchButton, 400);
    binding.switchButton.setText(String.valueOf(map.get(stringDecrypt("", 110))));
    binding.searchEdit.setHint(String.valueOf(map.get(stringDecrypt("", 110))));
    adapter.setSelection(i);
    // The new mode's title comes straight from the map rather than from the button text set just
    // above.
    switchTab(String.valueOf(map.get(stringDecrypt("", 110))), String.valueOf(binding.searchEdit.getText()));
}

    /**
     * Tapping outside the card hides the overlay and plays the card-to-button animation without
     * changing mode.
     */
    private void onSwitchCardClose(View view) {
        binding.switchLayout.setVisibility(View.INVISIBLE);

        Utils.setTransform(binding.getRoot(), binding.switchCard, binding.switchButton, 400);
    }

    private void onSwitchButtonClick(View view) {
        // The keyboard is hidden before the overlay opens so it does not cover the switch card.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(stringDecrypt("", 110));
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        binding.switchLayout.setVisibility(View.VISIBLE);

        Utils.setTransform(binding.getRoot(), binding.switchButton, binding.switchCard, 400);
    }


    private void onSearchIconClick(View view) {
        // The label set by the text watcher decides the action: one value runs the search the same
        // way as the keyboard search action, any other value acts as a back press.
        if (binding.searchText.getText().equals(stringDecrypt("", 110))) {
            if (!TextUtils.isEmpty(String.valueOf(binding.searchText.getText()))) {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(stringDecrypt("", 110));
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
                binding.tabs.setVisibility(View.VISIBLE);
                switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));
            }
        } else {
            this.onBackPressed();
        }
    }

    /**
     * The four title binders have identical bodies; each simply maps tab position i to
     * titles.get(i).
     */
    private void bindTabTitleFive(TabLayout.Tab tab, int i) {
        tab.setText(titles.get(i));
    }

    private void bindTabTitleSix(TabLayout.Tab tab, int i) {
        tab.setText(titles.get(i));
    }

    private void bindTabTitleSeven(TabLayout.Tab tab, int i) {
        tab.setText(titles.get(i));
    }

    private void bindTabTitleEight(TabLayout.Tab tab, int i) {
        tab.setText(titles.get(i));
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released while the
        // fragment is still reachable; only the instance held in the field is destroyed.
        if (sniffWebFragment != null) {
            sniffWebFragment.mAgentWeb.getWebCreator().getWebView().destroy();
        }
        super.onDestroy();
    }

    /**
     * Static forwarders take the activity explicitly and call the matching private instance
     * method.
     */
    static void onSwitchItemClick(SearchActivity activity, SwitchListAdapter adapter, View view, HashMap<String, Object> map, int i) {
        activity.onSwitchItemClick(adapter, view, map, i);
    }

    static void onSwitchCardClose(SearchActivity activity, View view) {
        activity.onSwitchCardClose(view);
    }

    static void onSwitchButtonClick(SearchActivity activity, View view) {
        activity.onSwitchButtonClick(view);
    }

    static void onSearchIconClick(SearchActivity activity, View view) {
        activity.onSearchIconClick(view);
    }

    static void bindTabTitleFive(SearchActivity activity, TabLayout.Tab tab, int i) {
        activity.bindTabTitleFive(tab, i);
    }

    static void bindTabTitleSeven(SearchActivity activity, TabLayout.Tab tab, int i) {
        activity.bindTabTitleSeven(tab, i);
    }

    static void bindTabTitleEight(SearchActivity activity, TabLayout.Tab tab, int i) {
        activity.bindTabTitleEight(tab, i);
    }
}
