/*
 * Shows a full-screen clock that keeps the screen on. A Timer started in initActivity runs a
 * TimeUpdateTask every second to write the time into tickerView and textView. Tapping the root
 * view shows or hides the control layout. The add and minus buttons change the ticker's text size
 * by 10. The color button animates the root background and both text views between two theme
 * colors, and flipping isDarkMode makes the next tap reverse them. onDestroy cancels the shared
 * timer.
 */
package com.app.tool.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.ContextCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityTimeBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Timer;

import com.google.android.material.color.MaterialColors;

/**
 * TimeActivity 是一个用户界面活动，用于显示时间并允许用户调整字号和配色。
 * 这个类扩展了 BaseActivity，并集成了 ActivityTimeBinding 以实现视图绑定。
 */
public class TimeActivity extends BaseActivity<ActivityTimeBinding> {

    private final Timer timer = new Timer(); // 用于安排定时任务的 Timer 对象
    private boolean isDarkMode; // 为 true 时，下次点击将背景切换为前景色

    /**
     * 初始化活动，设置视图与监听器。
     */
    @Override
    @SuppressLint("ResourceAsColor")
    public void initActivity(Bundle savedInstanceState) {
        // 配置沉浸式状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // ImmersionBar applies these settings when init is called, so hideBar and fullScreen must
        // come before init.
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.fullScreen(true);
        immersionBar.init();

        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 设置时间视图的动画插值器
        binding.tickerView.setAnimationInterpolator(new OvershootInterpolator());
        // Restricts the ticker's character list to digits, so changing digits can animate through
        // this list.
        binding.tickerView.setCharacterLists("0123456789");

        // 初始化一个任务来每秒更新时间
        TimeUpdateTask task = new TimeUpdateTask(this);

        // 每秒运行一次任务
        timer.scheduleAtFixedRate(task, 0, 1000);

        // 设置根视图的点击监听器
        binding.getRoot().setOnClickListener(v -> toggleLayoutVisibility(v));

        // 设置 add 按钮的点击监听器
        binding.add.setOnClickListener(v -> increaseTextSize(v));

        // 设置 minus 按钮的点击监听器
        binding.minus.setOnClickListener(v -> decreaseTextSize(v));

        // 根据当前主题设置颜色切换按钮
        if (getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)) {
            // This branch runs whenever uiMode is not exactly night-yes combined with normal type,
            // so night mode on another UI type also lands here; isDarkMode is true, so the first
            // color tap moves the background to the foreground color.
            binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twotone_brightness_4_24));
            isDarkMode = true;
        } else {
            // Night mode: the first color tap takes the restoring branch of toggleTheme.
            binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twotone_brightness_low_24));
            isDarkMode = false;
        }

        // 设置颜色切换按钮的点击监听器
        binding.color.setOnClickListener(v -> toggleTheme(v));
    }

    /**
     * 切换布局的可见性。
     *
     * @param view 被点击的视图。
     */
    private void toggleLayoutVisibility(View view) {
        // Must run before the visibility change, so that AutoTransition records the old layout and
        // animates it to the new one.
        TransitionManager.beginDelayedTransition((ViewGroup) binding.getRoot(), new AutoTransition());
        // Any state other than GONE becomes GONE, so an INVISIBLE layout is hidden rather than
        // shown.
        binding.layout.setVisibility(binding.layout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    /**
     * 增加文本视图的大小。
     *
     * @param view 被点击的视图。
     */
    private void increaseTextSize(View view) {
        // Nothing caps the size; each tap adds 10 to the current value.
        binding.tickerView.setTextSize(binding.tickerView.getTextSize() + 10);
    }

    /**
     * 减小文本视图的大小。
     *
     * @param view 被点击的视图。
     */
    private void decreaseTextSize(View view) {
        // Nothing clamps the result; from a size of 30, three taps reach 0.
        binding.tickerView.setTextSize(binding.tickerView.getTextSize() - 10);
    }

    /**
     * 互换背景色与文字颜色。
     *
     * @param view 被点击的视图。
     */
    private void toggleTheme(View view) {
        // Root animates from colorBackground to the attribute color, while both text views animate
        // the other way, so the colors swap in 800 ms.
        if (isDarkMode) {
            // 背景过渡到前景色，文字过渡到背景色
            binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twotone_brightness_low_24));
            // ObjectAnimator sets the property named by stringDecrypt on the target, through that
            // property's setter, on each frame.
            ObjectAnimator colorFade = ObjectAnimator.ofInt(binding.getRoot(), stringDecrypt("", 98), MaterialColors.getColor(context, android.R.attr.colorBackground, R.color.md_theme_background), MaterialColors.getColor(context, 2130903349, ContextCompat.getColor(context, R.color.md_theme_onBackground)));
            colorFade.setDuration(800);
            // Without ArgbEvaluator, ofInt would interpolate the packed color as one integer,
            // producing unrelated intermediate colors; this blends each channel instead.
            colorFade.setEvaluator(new ArgbEvaluator());
            // No repeat count is set, so the animation runs once, and this mode has no effect.
            colorFade.setRepeatMode(ValueAnimator.RESTART);
            colorFade.start();

            ObjectAnimator colorFade2 = ObjectAnimator.ofInt(binding.tickerView, stringDecrypt("", 98), MaterialColors.getColor(context, 2130903349, ContextCompat.getColor(context, R.color.md_theme_onBackground)), MaterialColors.getColor(context, android.R.attr.colorBackground, R.color.md_theme_background));
            colorFade2.setDuration(800);
            colorFade2.setEvaluator(new ArgbEvaluator());
            colorFade2.setRepeatMode(ValueAnimator.RESTART);
            colorFade2.start();

            ObjectAnimator colorFade3 = ObjectAnimator.ofInt(binding.textView, stringDecrypt("", 98), MaterialColors.getColor(context, 2130903349, ContextCompat.getColor(context, R.color.md_theme_onBackground)), MaterialColors.getColor(context, android.R.attr.colorBackground, R.color.md_theme_background));
            colorFade3.setDuration(800);
            colorFade3.setEvaluator(new ArgbEvaluator());
            colorFade3.setRepeatMode(ValueAnimator.RESTART);
            colorFade3.start();

            // Flipped after starting the animators so the next tap runs the opposite branch.
            isDarkMode = false;
        } else {
            // 恢复原来的背景色与文字颜色
            binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twotone_brightness_4_24));

            // Mirrors the branch above with start and end colors swapped, which returns the
            // background and text views to their original colors.
            ObjectAnimator colorFade = ObjectAnimator.ofInt(binding.getRoot(), stringDecrypt("", 98), MaterialColors.getColor(context, 2130903349, ContextCompat.getColor(context, R.color.md_theme_onBackground)), MaterialColors.getColor(context, android.R.attr.colorBackground, R.color.md_theme_background));
            colorFade.setDuration(800);
            colorFade.setEvaluator(new ArgbEvaluator());
            colorFade.setRepeatMode(ValueAnimator.RESTART);
            colorFade.start();

            ObjectAnimator colorFade2 = ObjectAnimator.ofInt(binding.tickerView, stringDecrypt("", 98), MaterialColors.getColor(context, android.R.attr.colorBackground, R.color.md_theme_background), MaterialColors.getColor(context, 2130903349, ContextCompat.getColor(context, R.color.md_theme_onBackground)));
            colorFade2.setDuration(800);
            colorFade2.setEvaluator(new ArgbEvaluator());
            colorFade2.setRepeatMode(ValueAnimator.RESTART);
            colorFade2.start();

            ObjectAnimator colorFade3 = ObjectAnimator.ofInt(binding.textView, stringDecrypt("", 98), MaterialColors.getColor(context, android.R.attr.colorBackground, R.color.md_theme_background), MaterialColors.getColor(context, 2130903349, ContextCompat.getColor(context, R.color.md_theme_onBackground)));
            colorFade3.setDuration(800);
            colorFade3.setEvaluator(new ArgbEvaluator());
            colorFade3.setRepeatMode(ValueAnimator.RESTART);
            colorFade3.start();

            // Next tap takes the swapping branch again.
            isDarkMode = true;
        }
    }

    /**
     * 离开时停止每秒更新时间的任务。
     */
    @Override
    public void onDestroy() {
        // Stops future runs so the task no longer posts clock updates for this activity; a run
        // already in progress is not interrupted.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Reads h as character pairs and maps each character to a 4-bit value by its index in a lookup
     * string, joining each pair into one byte; an odd final character is ignored. The first byte
     * is XORed with 0x50. Each later byte is XORed with the already decoded previous byte and with
     * k ^ 0x37. Any exception is printed and an empty string is returned.
     */
    public static String stringDecrypt(String h, int k) {
        try {
            int len = h.length() / 2;
            char[] hex = h.toCharArray();
            byte[] buf = new byte[len];
            for (int i = 0; i < buf.length; i++)
                buf[i] = (byte) (("").indexOf(hex[2 * i]) << 4 | ("").indexOf(hex[2 * i + 1]));
            buf[0] = (byte) (buf[0] ^ (byte) 0x50);
            byte KEY = (byte) (k ^ 0x37);
            for (int i = 1; i <= buf.length - 1; i++)
                buf[i] = (byte) (buf[i - 1] ^ buf[i] ^ KEY);
            // Charset is taken by name; an unsupported name throws and is caught below.
            return new String(buf, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // The forms that the merged dispatchers call.
    static void decreaseTextSize(TimeActivity activity, View view) { activity.decreaseTextSize(view); }
    /**
     * Each static form forwards to the private instance method of the activity it is given.
     */
    static void increaseTextSize(TimeActivity activity, View view) { activity.increaseTextSize(view); }
    static void toggleLayoutVisibility(TimeActivity activity, View view) { activity.toggleLayoutVisibility(view); }
    static void toggleTheme(TimeActivity activity, View view) { activity.toggleTheme(view); }
}
