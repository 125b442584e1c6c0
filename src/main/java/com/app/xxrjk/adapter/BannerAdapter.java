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

import u633u62eufeabufebd.ufeafu643u639u636_2;

import u644ufeb1u643ufed5.ufeddu628u640u642_2;

import ufeabufecdu630u635.ufeb5ufeb1ufeedu639_2;

import ufeafufee9ufe8fufec1.ufe9du645u62dufeaf_2;

public class BannerAdapter extends BaseBannerAdapter<BannerData> {

    @Override
    public void bindData(BaseViewHolder<BannerData> holder, BannerData data, int position, int pageSize) {
        MaterialCardView cardview = (MaterialCardView) holder.findViewById(R.id.cardview);
        AppCompatImageView imageview = (AppCompatImageView) holder.findViewById(R.id.imageview1);
        AppCompatTextView title = (AppCompatTextView) holder.findViewById(R.id.title);

        // Resolve the request manager of the fragment or activity that hosts the image view
        ufeafu643u639u636_2 retriever = Glide.بﺙذن(imageview.getContext());
        RequestManager requestManager;
        if (!ufe9du645u62dufeaf_2.ﻝجﻭق()) {
            if (imageview.getContext() == null) {
                throw new NullPointerException("");
            }
            Activity activity = ufeafu643u639u636_2.ﻝبـق(imageview.getContext());
            if (activity != null) {
                if (activity instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    Fragment fragment = null;
                    ArrayMap<View, Fragment> viewToFragment = retriever.ﺵبهﺩ;
                    viewToFragment.clear();
                    ufeafu643u639u636_2.بﺙذن(viewToFragment, fragmentActivity.getSupportFragmentManager().getFragments());
                    View content = fragmentActivity.findViewById(android.R.id.content);
                    for (View current = imageview; !current.equals(content); current = (View) current.getParent()) {
                        fragment = viewToFragment.get(current);
                        if (fragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    viewToFragment.clear();
                    requestManager = fragment != null ? retriever.فمضﺝ(fragment)
                            : retriever.ﻭﻍﺫﻉ(fragmentActivity);
                } else {
                    android.app.Fragment fragment = null;
                    ArrayMap<View, android.app.Fragment> viewToFragment = retriever.ﻍبﺯﺫ;
                    viewToFragment.clear();
                    retriever.ﺯﺵتﻝ(activity.getFragmentManager(), viewToFragment);
                    View content = activity.findViewById(android.R.id.content);
                    for (View current = imageview; !current.equals(content); current = (View) current.getParent()) {
                        fragment = viewToFragment.get(current);
                        if (fragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    viewToFragment.clear();
                    requestManager = fragment == null ? retriever.ثيغه(activity)
                            : retriever.ﺙلﺩج(fragment);
                }
            } else {
                requestManager = retriever.ﻝجﻭق(imageview.getContext().getApplicationContext());
            }
        } else {
            requestManager = retriever.ﻝجﻭق(imageview.getContext().getApplicationContext());
        }

        requestManager.load(data.getImagePath())
                .غﻝزث(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .ضتﻭذ(ufeb5ufeb1ufeedu639_2
                        .ﺯﺵتﻝ(new ufeddu628u640u642_2(300, true)))
                .طكزﺹ(imageview);

        title.setText(data.getTitle());

        cardview.setOnClickListener(new NavigationClickListener(5, data));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    private static void launchBanner(BannerData data, View view) {
        if (String.valueOf(data.getDesc()).equals(stringDecrypt("", 112))) {
            Intent in = new Intent(view.getContext(), BrowserActivity.class);
            in.putExtra(stringDecrypt("", 112), String.valueOf(data.getTitle()));
            in.putExtra(stringDecrypt("", 112), String.valueOf(data.getUrl()));
            view.getContext().startActivity(in);
        } else {
            Intent intent;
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

    public static void openBanner(BannerData data, View view) {
        launchBanner(data, view);
    }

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
