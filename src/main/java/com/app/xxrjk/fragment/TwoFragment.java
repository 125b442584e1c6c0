/*
 * Builds a tabbed pager of app-list pages from the shared FirstActivity.lanzou entries and shows
 * header text taken from FirstActivity.config. onInitView fills the header and shapes two cards.
 * It then starts a background task that turns each lanzou entry into an AppListFragment plus a tab
 * title, and that task posts setupViewPager back to the UI thread. The fragment list and the title
 * list are filled in the same order, so tab position i always names page i. Two cards open the
 * download and search screens.
 */
package com.app.xxrjk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.atlas.DownActivity;
import com.app.atlas.FirstActivity;
import com.app.atlas.SearchAppActivity;
import com.app.xxrjk.adapter.ViewPager2Adapter;
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.FragmentTwoBinding;
import com.app.xxrjk.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

public class TwoFragment extends BaseFragment<FragmentTwoBinding> {

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ViewPager2Adapter mAdapter;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentTwoBinding binding, FragmentActivity activity) {
        // String.valueOf shows a missing config key as the text "null" instead of throwing.
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 2))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 2))));

        Utils.CardViewShape(context, binding.cardOne, 12, 12, 0, 0);
        Utils.CardViewShape(context, binding.cardTwo, 24, 24, 24, 24);

        // The Gson conversion runs off the main thread, and mFragments and titles are only read
        // once the adapter is built after the loop ends.
        Executors.newSingleThreadExecutor().execute(() ->    loadAppLists(binding));

        binding.iconCard.setOnClickListener((v) -> openDownloads(v));
        binding.searchCard.setOnClickListener((v) -> openSearch(v));
    }

    @Override
    public void lazyLoad() {

    }

    private void setupViewPager(FragmentTwoBinding binding) {
        mAdapter = new ViewPager2Adapter(context, mFragments);
        binding.viewpager.setAdapter(mAdapter);
        // Keeps up to two pages on each side of the current one alive, so nearby lists are not
        // rebuilt on every swipe.
        binding.viewpager.setOffscreenPageLimit(2);
        // The mediator calls setTabTitle for every position, so titles must hold at least as many
        // entries as mFragments.
        new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> setTabTitle(tab, position)).attach();
    }

    private void openDownloads(View v) {
        startActivity(new Intent(context, DownActivity.class));
    }

    private void openSearch(View v) {
        startActivity(new Intent(context, SearchAppActivity.class));
    }

    private void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }
    // Decodes an obfuscated hex-encoded string constant.
    public static String stringDecrypt(String InString, int InKey) {
        try {
            String Key = "";
            int Offset = 2;
            int Length = InString.length() / Offset;
            char[] ic = InString.toCharArray();
            byte[] oc = new byte[Length];
            for (int c = 0; c < Length; c++) {
                // Each output byte comes from two input characters: the index of the first in Key
                // gives the high four bits and the index of the second gives the low four bits. A
                // trailing odd character is dropped by the integer division.
                oc[c] = (byte) ((Key.indexOf(ic[c * Offset]) << 4) | Key.indexOf(ic[(c * Offset) + 1]));
            }
            // With InKey 2 the key byte is 2 ^ 0x6d = 0x6f. Each later byte is XORed with it and
            // with the byte before it, which has already been transformed, so the results chain
            // from left to right.
            byte K = (byte) (InKey ^ 0x6d);
            oc[0] = (byte) ((int) (oc[0]) ^ 0x7a);
            for (int c = 1; c < Length; c++) {
                oc[c] = (byte) ((int) (oc[c]) ^ (K ^ (int) (oc[c - 1])));
            }
            return new String(oc, Key);
        } catch (Exception e) {
            // Any exception is printed and the method returns "".
            e.printStackTrace();
        }
        return "";
    }
    private void loadAppLists(FragmentTwoBinding binding) {
        for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
            // Each entry value goes through a JSON round trip into typed collections: a string
            // list and a list of maps. Both are handed to AppListFragment together with the entry
            // index.
            ArrayList list = new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get(i).get(stringDecrypt("", 2))), new TypeToken<ArrayList<String>>() {
            }.getType());
            mFragments.add(new AppListFragment(list, i, (ArrayList) new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get(i).get(stringDecrypt("", 2))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType())));
            titles.add(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 2))));
        }
        // setupViewPager touches views, so it is posted to the UI thread.
        context.runOnUiThread(() -> setupViewPager(binding));
    }
}
