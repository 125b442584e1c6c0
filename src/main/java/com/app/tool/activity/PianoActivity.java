/*
 * Full-screen landscape piano whose visible range follows a 0–100 seek bar. Arrow buttons step
 * that bar, and a music button starts auto-play. The activity listens for piano, auto-play and
 * audio-loading events, as well as seek bar and button events. Every progress change, including
 * those made by the arrows, is forwarded to the piano's scroll. The step size is worked out lazily
 * on the first button click, and auto-play is released in onDestroy.
 */
package com.app.tool.activity;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityPianoBinding;
import com.chengtao.pianoview.view.PianoView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import com.chengtao.pianoview.utils.AudioUtils;
import com.chengtao.pianoview.listener.OnPianoAutoPlayListener;
import com.chengtao.pianoview.listener.OnPianoListener;
import com.chengtao.pianoview.listener.OnLoadAudioListener;
import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano;

public class PianoActivity extends BaseActivity<ActivityPianoBinding> implements OnPianoListener,OnPianoAutoPlayListener, SeekBar.OnSeekBarChangeListener,View.OnClickListener, OnLoadAudioListener {
    /**
     * Thumb offset in dp, converted to pixels in initActivity; at 320 dpi it becomes -40 px.
     */
    private static final float SEEKBAR_OFFSET_SIZE = -20.0f;
    /**
     * Percentage of the whole piano visible at once. The value 0 means not computed yet, and while
     * it stays 0 the arrows jump straight to either end.
     */
    private int scrollProgress = 0;
    private boolean isPlay = false;
    private final ArrayList<AutoPlayEntity> litterStarList = null;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar barManager = ImmersionBar.with(this);
        barManager.hideBar(BarHide.FLAG_HIDE_BAR);
        barManager.fullScreen(true);
        barManager.init();


        // Caps the piano view's simultaneous sound streams at 10.
        binding.pv.setSoundPollMaxStream(10);
        binding.sb.setThumbOffset((int) convertDpToPixel(SEEKBAR_OFFSET_SIZE));
        binding.pv.setPianoListener(this);
        binding.pv.setAutoPlayListener(this);
        binding.pv.setLoadAudioListener(this);  //监听钢琴载入声音
        binding.sb.setOnSeekBarChangeListener(this);
        binding.ivRightArrow.setOnClickListener(this);
        binding.ivLeftArrow.setOnClickListener(this);
        binding.ivMusic.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Computed only while still 0, so a failed attempt is retried on the next click.
        if (scrollProgress == 0) {
            try {
                // Uses integer arithmetic: a layout width of 300 and a piano width of 1200 give
                // 100*300/1200 = 25. A zero piano width throws, is caught and leaves 0.
                scrollProgress = 100 * binding.pv.getLayoutWidth() / binding.pv.getPianoWidth();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int id = v.getId();
        if (id == R.id.iv_left_arrow) {
            // With a step of 25, progress 30 moves to 5; progress 10 would reach -15 and is
            // clamped to 0.
            int target = scrollProgress == 0 ? 0 :
                    binding.sb.getProgress() - scrollProgress;
            if (target < 0) target = 0;
            // setProgress triggers onProgressChanged, which scrolls the piano, so the arrows need
            // no scroll call of their own.
            binding.sb.setProgress(target);

        } else if (id == R.id.iv_right_arrow) {
            // Progress 90 plus 25 gives 115, which is clamped to 100.
            int target = scrollProgress == 0 ? 100 :
                    binding.sb.getProgress() + scrollProgress;
            if (target > 100) target = 100;
            binding.sb.setProgress(target);

        } else if (id == R.id.iv_music) {
            //如果当前没有播放音乐
            if (!isPlay) {
                PianoView pv = binding.pv;
                ArrayList<AutoPlayEntity> litterStarList = this.litterStarList;
                //防止重复点击播放
                // 启动自动播放线程，传入音符列表
                pv.autoPlay(litterStarList);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases auto-play after the base class teardown.
        binding.pv.releaseAutoPlay();
    }

    private float convertDpToPixel(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Scales by dpi/160, so at 480 dpi -20 dp maps to -60 px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Same chained-XOR decoding as the phone screen but with its own constants; every call in this
     * class passes seed 5.
     */
    public static String stringDecrypt(String str, int seed) {
        try {
            int byteLength = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[byteLength];
            for (int i = 0; i < byteLength; i++) {
                int highNibble = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) (highNibble | "".indexOf(chars[i * 2 + 1]));
            }
            byte key = (byte) (38 ^ seed);
            byte prev = (byte) (bytes[0] ^ 102);
            bytes[0] = prev;
            for (int i = 1; i < byteLength; i++) {
                byte b = bytes[i];
                byte decoded = (byte) (prev ^ b ^ key);
                prev = decoded;
                bytes[i] = decoded;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // ---------------------------------------- interface -------------------------------------------

    @Override
    public void onPianoAutoPlayStart() {
        Toast.makeText(this, stringDecrypt("", 5), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPianoAutoPlayEnd() {
        Toast.makeText(this, stringDecrypt("", 5), Toast.LENGTH_SHORT).show();
        // Clears the flag once playback finishes, so the music button can start play again.
        isPlay = false;
    }

    @Override
    public void onPianoClick(Piano.PianoKeyType key, Piano.PianoVoice keyInfo, int index, int remain) {
        
    }

    @Override
    public void onPianoInitFinish() {
        
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Called for user drags and for programmatic setProgress alike, so both paths move the
     * keyboard.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        //钢琴视图实例.拖动到()*/ 参数表示拖动进度 0-100
        binding.pv.scroll(progress);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onResume() {
        // Landscape is requested only when it is not already set, which avoids a needless
        // orientation request on every resume.
        if (getRequestedOrientation() != SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }

    /**
     * Audio-loading start, error and finish each just show a short toast; progress updates are
     * ignored.
     */
    @Override
    public void loadPianoAudioStart() {
        Toast.makeText(context ,stringDecrypt("", 5),Toast.LENGTH_SHORT).show();

    }

    @Override
    public void loadPianoAudioProgress(int percent) {

    }

    @Override
    public void loadPianoAudioError(Exception e) {
        Toast.makeText(context ,stringDecrypt("", 5),Toast.LENGTH_SHORT).show();

    }

    @Override
    public void loadPianoAudioFinish() {
        Toast.makeText(context ,stringDecrypt("", 5),Toast.LENGTH_SHORT).show();

    }
}
