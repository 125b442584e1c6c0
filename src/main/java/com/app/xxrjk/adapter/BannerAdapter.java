/*
 * Fills the pages of a zhpan banner view from BannerData. Each page shows an image with a
 * cross-fade and a title, and its card gets a click listener. launchBanner compares the desc field
 * with a decoded string. On a match it opens BrowserActivity with title and URL extras. Otherwise
 * it sends an intent that has a decoded action and the banner URL as data. openBanner is the
 * public way to reach it.
 */
package com.app.xxrjk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.music.adapter.NavigationClickListener;
import com.app.atlas.BrowserActivity;
import com.app.atlas.R;
import com.app.xxrjk.bean.BannerData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class BannerAdapter extends BaseBannerAdapter<BannerData> {

    @Override
    public void bindData(BaseViewHolder<BannerData> holder, BannerData data, int position, int pageSize) {
        MaterialCardView cardview = (MaterialCardView) holder.findViewById(R.id.cardview);
        AppCompatImageView imageview = (AppCompatImageView) holder.findViewById(R.id.imageview1);
        AppCompatTextView title = (AppCompatTextView) holder.findViewById(R.id.title);

        // The request manager of the fragment or activity that hosts the image view
        RequestManager requestManager = Glide.with(imageview);
        // The image loads at full source size. setCrossFadeEnabled makes the old drawable fade out
        // while the new one fades in over 300 ms.
        requestManager.load(data.getImagePath())
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .transition(DrawableTransitionOptions
                        .with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                .into(imageview);

        title.setText(data.getTitle());

        // Card clicks are handed to a NavigationClickListener built with 5 and this page's data.
        cardview.setOnClickListener(new NavigationClickListener(5, data));
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every page uses the same layout whatever the view type.
        return R.layout.item_banner;
    }

    private static void launchBanner(BannerData data, View view) {
        // String.valueOf turns a null desc into "null", so the comparison cannot throw.
        if (String.valueOf(data.getDesc()).equals(stringDecrypt("", 112))) {
            Intent in = new Intent(view.getContext(), BrowserActivity.class);
            in.putExtra(stringDecrypt("", 112), String.valueOf(data.getTitle()));
            in.putExtra(stringDecrypt("", 112), String.valueOf(data.getUrl()));
            view.getContext().startActivity(in);
        } else {
            Intent intent;
            // The external intent is wrapped so that an exception, such as no activity handling
            // the action or a null URL reaching Uri.parse, is printed instead of crashing. The
            // BrowserActivity branch has no such guard.
            try {
                intent = new Intent();
                intent.setAction(stringDecrypt("", 112));
                intent.setData(Uri.parse(data.getUrl()));
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Public entry that just delegates to the private launchBanner.
     */
    public static void openBanner(BannerData data, View view) {
        launchBanner(data, view);
    }

    /**
     * Decodes with the chained-XOR scheme shared by the adapters, here with mask key ^ 0x10 and
     * first-byte constant 0xa. Failures are printed and an empty string is returned.
     */
    public static String stringDecrypt(String data, int key) {
        try {
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int index = i * 2;
                int high = "".indexOf(chars[index]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[index + 1]) | high);
            }
            // Each byte is chained with the previous decoded byte and the key mask
            byte mask = (byte) (key ^ 0x10);
            byte last = (byte) (bytes[0] ^ 0xa);
            bytes[0] = last;
            for (int i = 1; i < length; i++) {
                last = (byte) (last ^ bytes[i] ^ mask);
                bytes[i] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
