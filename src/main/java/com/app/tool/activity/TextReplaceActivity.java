/*
 * Builds a find-and-replace screen. initActivity sets up the bars and toolbar titles, wires the
 * back arrow, and attaches both an insets listener and a click listener to the floating button. A
 * click replaces every occurrence of the second field's text within the first field's text with
 * the third field's text and shows the result. The insets listener keeps the button clear of the
 * bottom system bar, and strings come from stringDecrypt with key 98.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.transition.TransitionManager;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityTextReplaceBinding;
import com.app.utility.tool.Utils;
import com.google.android.material.internal.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 名称：文本替换Activity
 *
 * 简介：用于实现文本替换功能
 */
public class TextReplaceActivity extends BaseActivity<ActivityTextReplaceBinding> {


    /**
     * 初始化视图和数据
     *
     * @param savedInstanceState 可能包含此视图之前状态的捆绑。
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 创建一个immersionBar实例并设置相关参数
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        // 将toolbar与immersionBar关联起来
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        // 将Toolbar与ActionBar关联起来
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 98));
        binding.ctl.setSubtitle(stringDecrypt("", 98));
        binding.toolbar.setNavigationOnClickListener(v -> handleBack(v));
        Utils.setBottomViewPadding(binding.linear,10);

        // The listener runs when window insets reach the button, so its margins follow changes to
        // the bottom system bar.
        ViewUtils.doOnApplyWindowInsets(binding.fab, (v, insets, initialPadding) -> handleWindowInsets(v, insets, initialPadding));
        binding.fab.setOnClickListener(v -> handleReplace(v));
    }

    private void handleBack(View view) {
        onBackPressed();
    }

    private void handleReplace(View view) {
        TransitionManager.beginDelayedTransition(binding.getRoot());
        // String.replace swaps every literal, non-regex occurrence, so the input "a-b-c" with "-"
        // and "+" shows "a+b+c".
        binding.textview.setText(String.valueOf(binding.textInputEditText1.getText()).replace(String.valueOf(binding.textInputEditText2.getText()), String.valueOf(binding.textInputEditText3.getText())));
        // The toast appears even when nothing was found to replace.
        Toast.makeText(context, stringDecrypt("", 98) , Toast.LENGTH_SHORT).show();
    }

    private WindowInsetsCompat handleWindowInsets(View v, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        CoordinatorLayout.LayoutParams towritemm = (CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
        // Three sides get a fixed 20dp margin and the bottom adds the system-window bottom inset.
        // At density 3, 20dp is 60px, so a 48px inset gives a 108px bottom margin; the cast
        // truncates dpToPx's float result.
        towritemm.setMargins((int) ViewUtils.dpToPx(context, 20),(int) ViewUtils.dpToPx(context, 20),(int) ViewUtils.dpToPx(context, 20),insets.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, 20));
        // Returning the insets unconsumed lets other views still receive them.
        return insets;
    }

    /**
     * 解密混淆的字符串
     */
    public static String stringDecrypt(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Same decoding as in SpecialTextActivity with its own constants: the mask is 98 ^
            // 0x4B = 0x29 and the first byte is XORed with 0x4D.
            byte mask = (byte) (key ^ 0x4b);
            byte current = (byte) (bytes[0] ^ 0x4d);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The back arm of the movie ToolClickDispatcher. */
    public static void onBackClick(TextReplaceActivity activity, View view) {
        activity.handleBack(view);
    }
    // The forms that the merged dispatchers call.
    static void onReplaceClick(TextReplaceActivity activity, View view) { activity.handleReplace(view); }
    /**
     * These forwarders are package-private, unlike the public onBackClick, so only classes in this
     * package can call them.
     */
    static WindowInsetsCompat applyFabInsets(TextReplaceActivity activity, View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) { return activity.handleWindowInsets(view, insets, initialPadding); }
}
