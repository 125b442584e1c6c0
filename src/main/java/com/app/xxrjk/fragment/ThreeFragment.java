/*
 * Builds a tabbed screen whose first tab is the tool grid and whose other tabs each show one entry
 * of FirstActivity.inform. The header text comes from FirstActivity.config. A worker thread fills
 * the parallel fragments and titles lists, then hands off to the UI thread to attach them to a
 * ViewPager2 and its TabLayout.
 */
package com.app.xxrjk.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.atlas.FirstActivity;
import com.app.xxrjk.adapter.ViewPager2Adapter;
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.FragmentThreeBinding;
import com.app.xxrjk.utils.Utils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.just.agentweb.AgentWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import com.google.gson.Gson;

public class ThreeFragment extends BaseFragment<FragmentThreeBinding> {

    /**
     * Index-aligned with titles: position i of titles labels position i of fragments, so both
     * lists must always grow together.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public AgentWeb mAgentWeb;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentThreeBinding binding, FragmentActivity activity) {
        // String.valueOf turns a missing config value into the text "null" instead of throwing.
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 121))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 121))));

        Utils.CardViewShape(context,binding.cardOne,12,12,0,0);
        Utils.CardViewShape(context,binding.cardTwo,24,24,24,24);

        // setupViewPager is posted only from inside this task, after loadInformTabs has returned,
        // so the adapter is built from the finished lists.
        Executors.newSingleThreadExecutor().execute(()->{
            loadInformTabs(binding);
            context.runOnUiThread(() -> {
                setupViewPager(binding);
            });
        });

        binding.iconCard.setOnClickListener(this::shareApp);
    }

    private void loadInformTabs(FragmentThreeBinding binding) {
        // The fixed first tab is added before the loop, so position 0 is the ToolFragment and
        // inform entry i lands at position i + 1.
        titles.add(stringDecrypt("", 121));
        fragments.add(new ToolFragment());
        for (int i = 0; i < FirstActivity.inform.size(); i++) {
            Bundle bundle = new Bundle();
            // Gson serialises the entry's field to JSON for the tab; a null field becomes the JSON
            // text null.
            bundle.putString(stringDecrypt("", 121),
                    new Gson().toJson(FirstActivity.inform.get(i).get(stringDecrypt("", 121))));
            Fragment fragment = new InformFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add(String.valueOf(FirstActivity.inform.get(i).get(stringDecrypt("", 121))));
        }
    }

    private void setupViewPager(FragmentThreeBinding binding) {
        ViewPager2Adapter adapter = new ViewPager2Adapter(context, fragments);
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setOffscreenPageLimit(3);
        new TabLayoutMediator(binding.tabs, binding.viewpager,
                (tab, position) -> tab.setText(titles.get(position))).attach();
    }

    private void shareApp(View view) {
        Utils.shareApp(context);
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Decodes a hex encoded string whose bytes are XOR-chained with the given key.
     */
    public static String stringDecrypt(String ciphertext, int key) {
        try {
            int length = ciphertext.length() / 2;
            char[] charArray = ciphertext.toCharArray();
            byte[] bytes = new byte[length];
            // Each byte comes from two characters: the first's position in the lookup string gives
            // the high four bits, the second's the low four; an odd trailing character is ignored.
            for (int i = 0; i < length; i++) {
                int index = i * 2;
                int high = "".indexOf(charArray[index]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[index + 1]) | high);
            }
            // Key 121 (0x79) gives mask 0x5F; input bytes 0x41, 0x10 decode to 0x78, then 0x78 ^
            // 0x10 ^ 0x5F = 0x37.
            byte mask = (byte) (key ^ 0x26);
            byte current = (byte) (bytes[0] ^ 0x39);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ mask);
                bytes[i] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
