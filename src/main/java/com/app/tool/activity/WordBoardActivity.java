/*
 * Editor screen for a large text board. The user types text, picks a text colour and a background
 * colour in picker dialogs, and sets a size with a slider. Setup styles the bars and toolbar,
 * attaches click listeners and keeps the floating button clear of the bottom system inset. Picked
 * colours are stored in two fields and shown in swatch views. The show action checks for empty
 * input and then starts WordBoardShowActivity with the text, both colours and the integer size as
 * extras. The public static methods at the end forward to the private ones.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityWordBoardBinding;
import com.app.utility.tool.Utils;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.slider.Slider;
import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;


public class WordBoardActivity extends BaseActivity<ActivityWordBoardBinding> {
    /**
     * Default background colour; it is sent unchanged if no colour is picked, and matches the
     * fallback used by the show screen.
     */
    private int backColor = Color.BLACK;
    private int textColor = Color.WHITE;

    @Override
    @SuppressLint("RestrictedApi")
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(this.binding.toolbar);
        // uiMode 33 is UI_MODE_TYPE_NORMAL (0x01) combined with UI_MODE_NIGHT_YES (0x20), so dark
        // bar icons are used unless the configuration is exactly normal-plus-night; for example 17
        // (normal, night off) gives dark icons.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(this.binding.toolbar);
        this.binding.ctl.setTitle(stringDecrypt("", 41));
        this.binding.ctl.setSubtitle(stringDecrypt("", 41));
        this.binding.toolbar.setNavigationOnClickListener(new ActivityClickDispatcher2(this, 10));
        Utils.setBottomViewPadding(this.binding.linear, 10);
        ViewUtils.doOnApplyWindowInsets(this.binding.fab, new ProgressInsetsListener(3, this));
        // Typing anything clears the error that onShowClick sets for empty input, so the error
        // goes away once the user starts editing.
        this.binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                WordBoardActivity.this.binding.textInputLayout.setErrorEnabled(false);
            }
        });
        this.binding.selectColor1.setOnClickListener(new ActivityClickListener(this, 12));
        this.binding.selectColor2.setOnClickListener(new ActivityClickDispatcher(11, this));
        // The slider label shows only the integer part of the value, e.g. 35.7 appears as "35".
        this.binding.seekbar1.setLabelFormatter(WordBoardActivity::formatLabel);
        this.binding.seekbar1.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {
            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
            }
        });
        this.binding.fab.setOnClickListener(new ActivityClickListener2(10, this));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Puts a 20 dp margin on every side of the button and adds the system bottom inset to the
     * bottom margin; with 40 px for 20 dp and a 48 px inset the bottom margin is 88 px. The insets
     * are returned unchanged, so other views still receive them.
     */
    private WindowInsetsCompat onApplyInsets(View v, final WindowInsetsCompat insets, final ViewUtils.RelativePadding initialPosition) {
        ((CoordinatorLayout.LayoutParams) this.binding.fab.getLayoutParams()).setMargins((int) ViewUtils.dpToPx(this.context, 20), (int) ViewUtils.dpToPx(this.context, 20), (int) ViewUtils.dpToPx(this.context, 20), insets.getSystemWindowInsetBottom() + ((int) ViewUtils.dpToPx(this.context, 20)));
        return insets;
    }

    private void onTextColorClick(View view) {
        // The dialog opens on the current text colour. Presets are turned off and the alpha slider
        // is shown, so the chosen colour can be translucent.
        ColorPickerDialog dialog = ColorPickerDialog.newBuilder().setDialogType(0).setAllowPresets(false).setColor(this.textColor).setShowAlphaSlider(true).create();
        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                // The field and the swatch are only updated on selection; dismissing the dialog
                // leaves both as they were.
                WordBoardActivity.this.textColor = color;
                WordBoardActivity.this.binding.textColor.setBackgroundColor(color);
            }

            @Override
            public void onDialogDismissed(int dialogId) {
            }
        });
        dialog.show(getSupportFragmentManager(), stringDecrypt("", 41));
    }

    private void onBackColorClick(View view) {
        // Same dialog setup as the text colour picker, but it starts from and writes to the
        // background colour.
        ColorPickerDialog dialog = ColorPickerDialog.newBuilder().setDialogType(0).setAllowPresets(false).setColor(this.backColor).setShowAlphaSlider(true).create();
        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                WordBoardActivity.this.backColor = color;
                WordBoardActivity.this.binding.backColor.setBackgroundColor(color);
            }

            @Override
            public void onDialogDismissed(int dialogId) {
            }
        });
        dialog.show(getSupportFragmentManager(), stringDecrypt("", 41));
    }

    private static String formatSliderValue(float f) {
        // The cast truncates toward zero: 35.9 gives "35" and -0.5 gives "0".
        return String.valueOf((int) f);
    }

    private void onShowClick(View view) {
        // Null or empty text shows the error and returns before any intent is built.
        if (TextUtils.isEmpty(this.binding.textInputEditText.getText())) {
            this.binding.textInputLayout.setError(stringDecrypt("", 41));
            this.binding.textInputLayout.setErrorEnabled(true);
            return;
        }
        Intent intent = new Intent(this.context, WordBoardShowActivity.class);
        // The show screen reads these four extras back by key, so each key here must match the one
        // it uses for the same value. The slider value is truncated to an int before it is sent.
        intent.putExtra(stringDecrypt("", 41), String.valueOf(this.binding.textInputEditText.getText()));
        intent.putExtra(stringDecrypt("", 41), this.backColor);
        intent.putExtra(stringDecrypt("", 41), this.textColor);
        intent.putExtra(stringDecrypt("", 41), (int) this.binding.seekbar1.getValue());
        startActivity(intent);
    }

    /**
     * Turns each pair of characters into one byte, using the first character's index in the lookup
     * string as the high nibble and the second's as the low nibble. It then undoes a chained XOR
     * and decodes the bytes with the named charset. Any exception is caught, its stack trace is
     * printed and "" is returned.
     */
    public static String stringDecrypt(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            int i = 0;
            while (i < length) {
                int i2 = i * 2;
                bytes[i] = (byte) (("".indexOf(chars[i2 + 1]) | ("".indexOf(chars[i2]) << 4)));
                i++;
            }
            // For key 41 (0x29) the mask is 0x29 ^ 0x33 = 0x1A.
            byte mask = (byte) (key ^ 0x33);
            byte previous = (byte) (bytes[0] ^ 0x6e);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                // Each output byte combines the raw byte with the previous output byte, so
                // decoding must go strictly left to right and one bad byte corrupts every byte
                // after it.
                previous = (byte) (previous ^ bytes[index] ^ mask);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Static entry points used by the listener classes of this package.
    public static void onShowClick(WordBoardActivity activity, View view) {
        activity.onShowClick(view);
    }

    public static String formatLabel(float f) {
        return formatSliderValue(f);
    }

    public static void onBackColorClick(WordBoardActivity activity, View view) {
        activity.onBackColorClick(view);
    }

    public static void onBackClick(WordBoardActivity activity, View view) {
        activity.onBackClick(view);
    }

    /**
     * Writes the field without recolouring the swatch, unlike the picker path.
     */
    public static void setBackColor(WordBoardActivity activity, int backColor) {
        activity.backColor = backColor;
    }

    public static void onTextColorClick(WordBoardActivity activity, View view) {
        activity.onTextColorClick(view);
    }

    /**
     * Also leaves the text colour swatch unchanged.
     */
    public static void setTextColor(WordBoardActivity activity, int textColor) {
        activity.textColor = textColor;
    }

    public static WindowInsetsCompat onApplyInsets(WordBoardActivity activity, View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPosition) {
        return activity.onApplyInsets(view, insets, initialPosition);
    }
}
