/*
 * Shows a vertically paged video feed in which one shared VideoView is moved into whichever page
 * is selected and started there. initActivity fills the list with 99 entries that all carry the
 * current category, attaches the adapter and a paging layout manager, and builds the player. From
 * then on the page listener drives playAt, both on the first layout and on each page change.
 * Nearing the end of the list or switching the toggle group refills the list for the chosen
 * category. mCurPos records the playing page so that release and reselection affect only it, and
 * the lifecycle methods pause, resume and release that same player.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityXjVideoBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.BeautyVideoAdapter;
import com.app.xxrjk.tool.view.OnViewPagerListener;
import com.app.xxrjk.tool.view.TikTokController;
import com.app.xxrjk.tool.view.TikTokRenderViewFactory;
import com.app.xxrjk.tool.view.ViewPagerLayoutManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

public class BeautyVideoActivity extends BaseActivity<ActivityXjVideoBinding> {
    private BeautyVideoAdapter adapter;
    private ViewPagerLayoutManager manager;
    /**
     * Backs the adapter, and each entry maps a single key to the category value.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private String category = stringDecrypt("", 109);
    private VideoView mVideoView;
    private int mCurPos;
    private TikTokController mController;

    @SuppressLint("NotifyDataSetChanged")
    private void loadVideos(String category) {
        // The list is cleared rather than appended to, so it stays at 99 entries, and
        // notifyDataSetChanged makes the adapter rebind the pages.
        listmap.clear();
        for(int i =0; i<99; i++){
            HashMap<String, Object> map = new HashMap<>();
            map.put(stringDecrypt("", 109), category);
            listmap.add(map);
        }
        // requireNonNull throws if no adapter is set, and initActivity sets one before the
        // listener can call here.
        Objects.requireNonNull(binding.rv.getAdapter()).notifyDataSetChanged();
    }

    private void playAt(int position) {
        // The holder comes from the first attached child rather than from the position, so the
        // selected page is taken to be that child.
        BeautyVideoAdapter.VideoHolder tag = (BeautyVideoAdapter.VideoHolder) binding.rv.getChildAt(0).getTag();
        // Releasing first stops the previous page's playback before the player is moved.
        mVideoView.release();
        mController.addControlComponent(tag.mTikTokView, true);
        tag.title.setText(stringDecrypt("", 109));
        String url = String.valueOf(listmap.get(position).get(stringDecrypt("", 109)));
        mVideoView.setUrl(url);
        // A view that still has a parent cannot be added again, so it is detached from the old
        // page first, and index 0 places it beneath the container's other children.
        Utils.removeViewFormParent(mVideoView);
        tag.mPlayerContainer.addView(mVideoView, 0);
        mVideoView.start();
        // Recording the position lets onPageSelected skip restarting the same page and lets
        // onPageRelease release only the playing one.
        mCurPos = position;
    }

    // Decodes an obfuscated hex string with a chained XOR
    public static String stringDecrypt(String hexString, int BUTTERKNIFE) {
        String qulongkey = "";
        try {
            byte[] bytes = new byte[hexString.length() / 2];
            char[] chars = hexString.toCharArray();
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (("".indexOf(chars[2 * i]) << 4) | "".indexOf(chars[2 * i + 1]));
            }
            // Here k is the argument itself, so 109 gives 0x6D, and the first byte is XORed with
            // 0x72 rather than 0x16.
            byte k = (byte) (0  ^ BUTTERKNIFE);
            bytes[0] = (byte) (bytes[0] ^ 0x72);
            for (int i = 0; i < bytes.length - 1; i++) {
                bytes[i + 1] = (byte) (bytes[i + 1] ^ bytes[i] ^ k);
            }
            return new String(bytes, qulongkey) ;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return qulongkey;
    }
    @Override
    public void initActivity(Bundle _savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        // 33: night mode with the normal UI type
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        Utils.setBottomViewPadding(binding.rv, 0);
        for(int i =0; i<99; i++){
            HashMap<String, Object> map = new HashMap<>();
            map.put(stringDecrypt("", 109), category);
            listmap.add(map);
        }
        adapter = new BeautyVideoAdapter(listmap);
        binding.rv.setAdapter(adapter);
        // A cache far larger than the 99 entries keeps bound pages instead of recycling them, so a
        // page's holder and views survive scrolling away.
        binding.rv.setItemViewCacheSize(9999);
        manager = new ViewPagerLayoutManager(context, RecyclerView.VERTICAL);
        binding.rv.setLayoutManager(manager);
        manager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Waits for the first layout so that child 0 exists when playAt reads it.
                playAt(0); }
            @Override
            public void onPageRelease(boolean isNext, int position) {
                if (mCurPos == position) {
                    mVideoView.release(); }
            }
            @Override
            public void onPageSelected(int position, boolean isNext) {
                // With 99 entries, selecting position 96 triggers a refill three pages before the
                // end.
                if (position == listmap.size()-3){
                    loadVideos(category);
                }
                if (mCurPos == position) return;
                playAt(position); }
        });
        mVideoView = new VideoView(context);
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mVideoView.setLooping(false);
        mController = new TikTokController(context);
        mVideoView.setVideoController(mController);

        // loadVideos runs on every event, including the unchecked event for the previous button,
        // and it reloads whichever category is current.
        binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (checkedId == R.id.b1&&isChecked){
                category = stringDecrypt("", 109);
            }
            if (checkedId == R.id.b2&&isChecked){
                category = stringDecrypt("", 109);
            }
            if (checkedId == R.id.b3&&isChecked){
                category = stringDecrypt("", 109);
            }
            loadVideos(category);
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the shared player's media resources along with the activity.
        mVideoView.release();
    }
    @Override
    public void onPause() {
        super.onPause();
        // The single shared player covers whichever page is current, so pausing and resuming it is
        // enough.
        mVideoView.pause();
    }
    @Override
    public void onResume() {
        super.onResume();
        mVideoView.resume();
    }
}
