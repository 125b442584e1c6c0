/*
 * Builds the home screen from data held statically on FirstActivity. The config map supplies the
 * title, subtitle, body text and scrolling notice, the banner list of maps feeds the carousel, and
 * homeTools feeds the tool grid. Clicks go through static forwarding methods to private handlers,
 * which share a config value through a chooser, open app search, or open a tool item either in
 * BrowserActivity or through an implicit intent built from the item's map. Every map key, intent
 * action and extra name comes from stringDecrypt at run time, so each shown text and intent field
 * depends on that decoding.
 */
package com.app.xxrjk.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.BrowserActivity;
import com.app.atlas.FirstActivity;
import com.app.atlas.SearchAppActivity;
import com.app.xxrjk.adapter.BannerAdapter;
import com.app.xxrjk.adapter.HomeToolsAdapter;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.bean.BannerData;
import com.app.xxrjk.databinding.FragmentOneBinding;
import com.app.xxrjk.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The type argument makes the base fragment hand onInitView an already typed FragmentOneBinding.
 */
public class OneFragment extends BaseFragment<FragmentOneBinding> {

    @Override
    public void onInitView(Bundle bundle, FragmentOneBinding binding, FragmentActivity activity) {
        // String.valueOf turns a missing config entry into the text "null" rather than throwing,
        // so an absent key shows up as literal text.
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 117))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 117))));
        binding.text.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 117))));
        Utils.CardViewShape(context,binding.cardOne,12,12,0,0);
        Utils.CardViewShape(context,binding.cardTwo,24,24,24,24);
        // The lambdas pass this to static forwarders, which call the private handler on that same
        // instance.
        binding.iconCard.setOnClickListener(view -> onIconCardClick(this, view));
        binding.searchCard.setOnClickListener(view -> onSearchCardClick(this, view));
        // All of the banner, transition, tool list and notice setup shares one try, so an
        // exception partway through skips the remaining steps and is only printed.
        try {
            ArrayList<BannerData> bannerDatas = new ArrayList<>();
            // Each banner map becomes one BannerData whose image path, link, title and description
            // are read under decoded keys; with an empty banner list the carousel is never given
            // an adapter.
            for (int i = 0; i < FirstActivity.banner.size(); i++) {
                BannerData data = new BannerData();
                data.setImagePath(String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 117))));
                data.setUrl(String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 117))));
                data.setTitle(String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 117))));
                data.setDesc(String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 117))));
                bannerDatas.add(data);
                // Runs inside the loop, so the carousel gets a new adapter, the fragment lifecycle
                // and the list built so far on each pass; after the last pass it holds every
                // entry.
                binding.banner.setAdapter(new BannerAdapter())
                        .setLifecycleRegistry(getLifecycle())
                        .create(bannerDatas);
            }
            // Animates the layout changes made to the root after this call, such as the tool list
            // and notice being filled in.
            TransitionManager.beginDelayedTransition(
                    binding.getRoot(),
                    new AutoTransition()
            );
            BaseAdapter adapter = new HomeToolsAdapter(FirstActivity.homeTools);
            // Tool items arrive as maps and are cast to raw HashMap to match openItem's parameter.
            adapter.setOnItemClickListener((view, map, i) -> onToolItemClick(this, view, (HashMap) map, i));
            binding.rv.setAdapter(adapter);
            binding.gdtz.setContent(String.valueOf(FirstActivity.config.get(stringDecrypt("", 117))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void lazyLoad() {

    }
    /**
     * Builds an implicit intent whose action, extra name and MIME type are decoded strings, with
     * the extra's value taken from config, and wraps it in a chooser with a decoded title so the
     * user picks the receiving app.
     */
    private void shareConfig(View view) {
        Intent intent = new Intent();
        intent.setAction(stringDecrypt("",117));
        intent.putExtra(
                stringDecrypt("",117),
                String.valueOf(FirstActivity.config.get(stringDecrypt("",117)))
        );
        intent.setType(stringDecrypt("",117));
        startActivity(Intent.createChooser(
                intent,
                stringDecrypt("",117)
        ));
    }

    private void openSearch(View view) {
        startActivity(new Intent(
                context,
                SearchAppActivity.class
        ));
    }

    /**
     * One field of the item map is compared with a decoded constant. On a match the item opens in
     * BrowserActivity with two map values as extras; otherwise another field is parsed as a Uri
     * and sent as data in an implicit intent.
     */
    private void openItem(View view, HashMap map, int i) {
        if (String.valueOf(
                map.get(stringDecrypt("",117))
        ).equals(stringDecrypt("",117))) {
            Intent intent = new Intent(view.getContext(), BrowserActivity.class);
            intent.putExtra(
                    stringDecrypt("",117),
                    String.valueOf(map.get(stringDecrypt("",117)))
            );
            intent.putExtra(
                    stringDecrypt("",117),
                    String.valueOf(map.get(stringDecrypt("",117)))
            );
            startActivity(intent);
        } else {
            // The try covers the implicit launch, so an ActivityNotFoundException, when no app
            // handles the Uri, is printed instead of crashing the fragment.
            try {
                Uri uri = Uri.parse(String.valueOf(
                        map.get(stringDecrypt("",117))
                ));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("",117));
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    // Decodes a hex string whose bytes are chained together with XOR.
    public static String stringDecrypt(String str, int key) {
        String data = "";
        try {
            // Two characters make one byte: each character's index in a digit alphabet gives four
            // bits, the first of the pair supplying the high four.
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = ((byte) (
                        ("".indexOf(chars[i * 2]) << 4)
                                | "".indexOf(chars[i * 2 + 1])
                ));
            }
            // The caller's key is mixed with a per-class constant; for key 117 the secret is 117 ^
            // 46 = 91. The first byte is XORed with 0, so it passes through unchanged.
            byte secret = ((byte) (key ^ 46));
            byte xor = ((byte) (0 ^ bytes[0]));
            bytes[0] = xor;
            // Each output byte is the previous output XOR the current input XOR secret, so
            // decoding must run left to right and one bad byte corrupts everything after it.
            // Example: previous 0x10, input 0x20, secret 0x5B gives 0x10 ^ 0x20 ^ 0x5B = 0x6B.
            for (int i = 1; i < len; i++) {
                xor ^= bytes[i];
                xor ^= secret;
                bytes[i] = xor;
            }
            data = new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If any step threw, the exception was printed and the empty string set at the start is
        // returned.
        return data;
    }
    /**
     * These static forwarders let the listeners in onInitView reach private handlers through an
     * explicit instance.
     */
    public static void onIconCardClick(OneFragment obj, View view) {
        obj.shareConfig(view);
    }

    public static void onSearchCardClick(OneFragment obj, View view) {
        obj.openSearch(view);
    }

    public static void onToolItemClick(OneFragment obj, View view, HashMap map, int i) {
        obj.openItem(view, map, i);
    }
}
