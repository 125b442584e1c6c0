/*
 * Stands in for BannerViewPager's com.zhpan.bannerview.BannerViewPager (the library is on JitPack
 * only, not served by the registry). Only the members the app calls: a ViewPager2 that shows one
 * page per item of the adapter and turns to the next page every three seconds while its
 * lifecycle is resumed, back to the first after the last.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private static final long INTERVAL = 3000;

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };
    private BaseBannerAdapter<T> adapter;
    private Lifecycle lifecycle;
    private final DefaultLifecycleObserver observer = new DefaultLifecycleObserver() {
        @Override
        public void onResume(LifecycleOwner owner) {
            startLoop();
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            stopLoop();
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            stopLoop();
            owner.getLifecycle().removeObserver(this);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Turns pages only while this lifecycle is resumed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (this.lifecycle != null) {
            this.lifecycle.removeObserver(observer);
        }
        this.lifecycle = lifecycle;
        lifecycle.addObserver(observer);
        return this;
    }

    /** Shows the items, from the first page. */
    public void create(List<T> data) {
        adapter.setData(data);
        viewPager.setAdapter(adapter);
        if (lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            startLoop();
        }
    }

    private void startLoop() {
        stopLoop();
        handler.postDelayed(turnPage, INTERVAL);
    }

    private void stopLoop() {
        handler.removeCallbacks(turnPage);
    }
}
