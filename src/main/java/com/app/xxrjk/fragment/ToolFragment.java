/*
 * Shows a grid of tool shortcuts and opens a matching activity when one is tapped. onInitView
 * builds twelve HashMap entries in display order, each holding three decoded strings and an icon
 * Drawable. It wraps them in a ToolAdapter bound to the RecyclerView. The adapter's click callback
 * routes to onToolItemClick, which reads the tapped entry's name back under a decoded key and
 * compares it with a fixed series of decoded labels. Every label lookup and comparison goes
 * through the class's own stringDecrypt, so its key 98 and constants must match the strings passed
 * in.
 */
package com.app.xxrjk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.movie.activity.MovieActivity;
import com.app.music.activity.MusicActivity;
import com.app.atlas.BuyerWelfareActivity;
import com.app.atlas.GameActivity;
import com.app.atlas.MusicKgActivity;
import com.app.atlas.NewsActivity;
import com.app.atlas.QqBindingActivity;
import com.app.atlas.R;
import com.app.atlas.RandomBeautiesActivity;
import com.app.atlas.ShortVideoActivity;
import com.app.atlas.UrlActivity;
import com.app.atlas.VideoParseActivity;
import com.app.xxrjk.adapter.ToolAdapter;
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.FragmentToolBinding;
import com.app.utility.tool.ToolActivity;
import com.just.agentweb.AgentWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToolFragment extends BaseFragment<FragmentToolBinding> {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public AgentWeb mAgentWeb;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentToolBinding binding, FragmentActivity activity) {
        // List order is grid order: item0 is at position 0, and each later entry follows in the
        // order it is added.
        ArrayList<HashMap<String, Object>> mData = new ArrayList<>();
        // Every entry holds the same four fields: three decoded strings, one of them the name
        // onToolItemClick tests, and the icon Drawable.
        HashMap<String, Object> item0 = new HashMap<>();
        item0.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item0.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item0.put(stringDecrypt("", 98), stringDecrypt("", 98));
        // ContextCompat.getDrawable resolves the icon against the fragment's context, so this must
        // run while the fragment is attached.
        item0.put(stringDecrypt("", 98),
                ContextCompat.getDrawable(context, R.drawable.icon_folder));
        mData.add(item0);
        HashMap<String, Object> item1 = new HashMap<>();
        item1.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item1.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item1.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item1.put(stringDecrypt("", 98),
                ContextCompat.getDrawable(context, R.drawable.icon_welfare));
        mData.add(item1);
        HashMap<String, Object> item2 = new HashMap<>();
        item2.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item2.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item2.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item2.put(stringDecrypt("", 98),
                ContextCompat.getDrawable(context, R.drawable.icon_kw));
        mData.add(item2);
        HashMap<String, Object> item3 = new HashMap<>();
        item3.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item3.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item3.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item3.put(stringDecrypt("", 98),
                ContextCompat.getDrawable(context, R.drawable.icon_kg));
        mData.add(item3);
        HashMap<String, Object> item4 = new HashMap<>();
        item4.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item4.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item4.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item4.put(stringDecrypt("", 98),
                ContextCompat.getDrawable(context, R.drawable.icon_movie));
        mData.add(item4);
        HashMap<String, Object> item5 = new HashMap<>();
        item5.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item5.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item5.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item5.put(stringDecrypt("", 98),
                ContextCompat.getDrawable(context, R.drawable.icon_short));
        mData.add(item5);
        HashMap<String, Object> item6 = new HashMap<>();
        item6.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item6.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item6.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item6.put(stringDecrypt("", 98),
                ContextCompat.getDrawable(context, R.drawable.icon_video));
        mData.add(item6);
        HashMap<String, Object> item7 = new HashMap<>();
        item7.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item7.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item7.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item7.put(stringDecrypt("", 98),
                ContextCompat.getDrawable(context, R.drawable.icon_news));
        mData.add(item7);
        // Added between item7 and item8, this entry occupies position 8, which pushes item8, item9
        // and item10 to positions 9, 10 and 11.
        HashMap<String, Object> mTool_game = new HashMap<>();
        mTool_game.put(stringDecrypt("", 98), stringDecrypt("", 98));
        mTool_game.put(stringDecrypt("", 98), stringDecrypt("", 98));
        mTool_game.put(stringDecrypt("", 98), stringDecrypt("", 98));
        mTool_game.put(stringDecrypt("", 98),
                ContextCompat.getDrawable(context, R.drawable.icon_game));
        mData.add(mTool_game);
        HashMap<String, Object> item8 = new HashMap<>();
        item8.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item8.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item8.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item8.put(stringDecrypt("", 98),
                ContextCompat.getDrawable(context, R.drawable.icon_qbcx));
        mData.add(item8);
        HashMap<String, Object> item9 = new HashMap<>();
        item9.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item9.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item9.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item9.put(stringDecrypt("", 98),
                ContextCompat.getDrawable(context, R.drawable.icon_flx));
        mData.add(item9);
        HashMap<String, Object> item10 = new HashMap<>();
        item10.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item10.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item10.put(stringDecrypt("", 98), stringDecrypt("", 98));
        item10.put(stringDecrypt("", 98),
                ContextCompat.getDrawable(context, R.drawable.icon_mnsp));
        mData.add(item10);

        // The lambda adapts the adapter's three-argument click callback to onToolItemClick.
        ToolAdapter toolAdapter = new ToolAdapter(mData);
        toolAdapter.setOnItemClickListener((view, item, position) -> onToolItemClick(view,item,position));
        // With a cache of 999 views, all twelve entries stay cached once created and are not
        // rebound when scrolled back into view.
        binding.rv.setItemViewCacheSize(999);
        binding.rv.setAdapter(toolAdapter);
    }

    /**
     * The target is chosen by comparing the entry's name string, not by position, so reordering
     * mData does not change which activity an entry opens.
     */
    private void onToolItemClick(View view, HashMap item, int position) {
        // String.valueOf yields the text "null" when the entry has no value under this key, so no
        // branch then matches.
        String itemName = String.valueOf(item.get(stringDecrypt("", 98)));
        // Each test is a separate if, not else-if, so every label equal to the name starts its
        // activity in turn.
        if (itemName.equals(stringDecrypt("", 98))) {
            Intent intent = new Intent(context, MusicActivity.class);
            startActivity(intent);
        }
        if (itemName.equals(stringDecrypt("", 98))) {
            Intent kgIntent = new Intent(context, MusicKgActivity.class);
            startActivity(kgIntent);
        }
        if (itemName.equals(stringDecrypt("", 98))) {
            Intent mIntent = new Intent(context, MovieActivity.class);
            startActivity(mIntent);
        }
        if (itemName.equals(stringDecrypt("", 98))) {
            Intent vpIntent = new Intent(context, VideoParseActivity.class);
            startActivity(vpIntent);
        }
        if (itemName.equals(stringDecrypt("", 98))) {
            Intent mIntent = new Intent(context, ShortVideoActivity.class);
            startActivity(mIntent);
        }
        if (itemName.equals(stringDecrypt("", 98))) {
            Intent nsActivity = new Intent(context, NewsActivity.class);
            startActivity(nsActivity);
        }
        if (itemName.equals(stringDecrypt("", 98))) {
            Intent wIntent = new Intent(context, BuyerWelfareActivity.class);
            startActivity(wIntent);
        }
        if (itemName.equals(stringDecrypt("", 98))) {
            Intent nsActivity = new Intent(context, RandomBeautiesActivity.class);
            startActivity(nsActivity);
        }
        if (itemName.equals(stringDecrypt("", 98))) {
            Intent nsActivity = new Intent(context, QqBindingActivity.class);
            startActivity(nsActivity);
        }
        // The game entry, added out of sequence in onInitView, is still matched by name here.
        if (itemName.equals(stringDecrypt("", 98))) {
            Intent mIntent = new Intent(context, GameActivity.class);
            startActivity(mIntent);
        }
        if (itemName.equals(stringDecrypt("", 98))) {
            Intent nsActivity = new Intent(context, UrlActivity.class);
            startActivity(nsActivity);
        }
        // The last branch opens ToolActivity; a name that matches none of the twelve labels starts
        // nothing.
        if (itemName.equals(stringDecrypt("", 98))) {
            Intent cIntent = new Intent(context, ToolActivity.class);
            startActivity(cIntent);
        }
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
            // Each pair of hex characters becomes one byte: the first character's index in the
            // lookup string is shifted into the high four bits and the second fills the low four.
            // An odd trailing character is dropped because length rounds down.
            for (int i = 0; i < length; i++) {
                int index = i * 2;
                int high = "".indexOf(charArray[index]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[index + 1]) | high);
            }
            // Key 98 (0x62) gives a mask of 0x62 ^ 0x7d = 0x1F for every byte after the first.
            byte mask = (byte) (key ^ 0x7d);
            // Worked example: input bytes 0x41, 0x10 decode to 0x41 ^ 0x37 = 0x76, then 0x76 ^
            // 0x10 ^ 0x1F = 0x79. Each output depends on the previous output, so one wrong byte
            // changes everything after it.
            byte current = (byte) (bytes[0] ^ 0x37);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ mask);
                bytes[i] = current;
            }
            // The decoded bytes are turned into text with the named charset; an unknown charset
            // name throws and falls into the catch.
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
