/*
 * Collects the text, two colours, a size and a speed for a full-screen display and starts
 * LedShowActivity with them as intent extras. Every change is also applied at once to the view mv
 * on this screen: edits to the text, colour picks, and slider values once the finger lifts. The
 * chosen colours are kept in the textColor and backColor fields, so each picker opens on the
 * current choice and startClick can send it. The public static methods forward to the private
 * handlers and fields for code that holds an activity instance.
 */
package com.app.tool.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityLedBinding;
import com.app.utility.tool.Utils;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.google.android.material.slider.Slider;
import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.app.movie.activity.ToolClickDispatcher;


public class LedActivity extends BaseActivity<ActivityLedBinding> {

    /**
     * Both colours start as white text on black, the same defaults that LedShowActivity uses when
     * an extra is missing. Only the picker callbacks and the static setters change them.
     */
    private int textColor = Color.WHITE, backColor = Color.BLACK;

/**
 * The cast cuts off the fraction toward zero, so 12.7 becomes the label "12".
 */
private static String toSliderLabel(float value) {
return String.valueOf((int) value);
}

private void backClick(View p1) {
                    onBackPressed();
            }

    /**
     * Opens a colour picker that starts on the current text colour and includes an alpha slider.
     * Type 0 is the library's custom picker and presets are turned off, so only the free picker is
     * offered. Only a confirmed selection changes anything, and dismissing the dialog changes
     * nothing.
     */
    private void textColorClick(View p1) {
                    ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                                    .setDialogType(0)
                                    .setAllowPresets(false)
                                    .setColor(textColor)
                                    .setShowAlphaSlider(true)
                                    .create();
                    dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                                    @Override
                                    public void onColorSelected(int dialogId, int color) {
                                                            // The field is stored first, so a later startClick
                                                            // sends the new colour, alpha included.
                                                            textColor = color;
                                                            binding.textColor.setBackgroundColor(color);
                                                            binding.mv.setTextColor(textColor);
                                    }

                                    @Override
                                    public void onDialogDismissed(int dialogId) {
                                    }
                            });
                    dialog.show(getSupportFragmentManager(), stringDecrypt("", 75));
            }

/**
 * Same truncation as toSliderLabel, so 95.9 becomes "95".
 */
private static String toSliderValueLabel(float value) {
return String.valueOf((int) value);
}

/**
 * Starts the display only when the field holds text, and otherwise shows an error on the layout.
 * Both slider values are cut to whole numbers, so 95.6 is sent as 95. The extra names come from
 * stringDecrypt here and must match the names LedShowActivity decodes with its own constants, or
 * that activity falls back to its defaults.
 */
private void startClick(View p1) {
                        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                                            binding.textInputLayout.setError(stringDecrypt("", 75));
                                            binding.textInputLayout.setErrorEnabled(true);
                        } else {
                                            Intent intent = new Intent(context, LedShowActivity.class);
                                            intent.putExtra(stringDecrypt("", 75), String.valueOf(binding.textInputEditText.getText()));
                                            intent.putExtra(stringDecrypt("", 75), backColor);
                                            intent.putExtra(stringDecrypt("", 75), textColor);
                                            // Slider 2 is sent as it is, while slider 1 is sent at
                                            // full value even though the view here only gets half
                                            // of it.
                                            intent.putExtra(stringDecrypt("", 75), (int) binding.seekbar2.getValue());
                                            intent.putExtra(stringDecrypt("", 75), (int) binding.seekbar1.getValue());
                                            startActivity(intent);
                        }
                }

    // Decodes the hex-encoded string constants of this activity
    public static String stringDecrypt(String msg, int key) {
    try {
        byte[] encrypted = new byte[msg.length() / 2];
        char[] chars = msg.toCharArray();
        for (int i = 0; i < encrypted.length; i++) {
            encrypted[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
        }
        byte keyByte = (byte) (key ^ 0x2F);
        byte first = (byte) (encrypted[0] ^ 0x3A);
        encrypted[0] = first;
        for (int i = 1; i < encrypted.length; i++) {
            first = (byte) (first ^ encrypted[i] ^ keyByte);
            encrypted[i] = first;
        }
        return new String(encrypted, "");
    } catch (Exception e) {
        e.printStackTrace();
        return "";
    }
}

public static String formatSliderValue(float value) {
                   return toSliderValueLabel(value);
           }

public static void showTextColorPicker(LedActivity self, View p1) {
                   self.textColorClick(p1);
           }

public static void onBackClicked(LedActivity self, View p1) {
                   self.backClick(p1);
           }

public static String formatSliderLabel(float value) {
                   return toSliderLabel(value);
           }

public static int getBackColor(LedActivity self) {
                   return self.backColor;
           }

/**
 * Sets only the field, so the swatch and mv keep their colour until the next selection in the
 * picker.
 */
public static void setBackColor(LedActivity self, int p1) {
                   self.backColor = p1;
           }

public static void showBackColorPicker(LedActivity self, View p1) {
                   self.backColorClick(p1);
           }

/**
 * Sets only the field, unlike a selection in the picker, which also recolours the swatch and mv.
 */
public static void setTextColor2(LedActivity self, int p1) {
                   self.textColor = p1;
           }

public static int getTextColor(LedActivity self) {
                   return self.textColor;
           }

public static void startLedShow(LedActivity self, View p1) {
                   self.startClick(p1);
           }

/**
 * Works like textColorClick, but for the background colour: the picker starts on backColor and a
 * selection updates the field, its swatch and the background of mv.
 */
private void backColorClick(View p1) {
                    ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                                    .setDialogType(0)
                                    .setAllowPresets(false)
                                    .setColor(backColor)
                                    .setShowAlphaSlider(true)
                                    .create();
                    dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                                    @Override
                                    public void onColorSelected(int dialogId, int color) {
                                                            // The field is stored first, so startClick sends the
                                                            // background the user just picked.
                                                            backColor = color;
                                                            binding.backColor.setBackgroundColor(color);
                                                            binding.mv.setBackgroundColor(backColor);
                                    }

                                    @Override
                                    public void onDialogDismissed(int dialogId) {
                                    }
                            });
                    dialog.show(getSupportFragmentManager(), stringDecrypt("", 75));
            }

@Override
public void initActivity(Bundle savedInstanceState) {
           ImmersionBar immersionBar = ImmersionBar.with(this);
           immersionBar.transparentStatusBar();
           immersionBar.titleBar(binding.toolbar);
           // 33 is night mode with the normal UI type
           immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
           immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
           immersionBar.init();
           setSupportActionBar(binding.toolbar);
           // Title and subtitle of the collapsing toolbar come from stringDecrypt with the same
           // key as every other string in this class.
           binding.ctl.setTitle(stringDecrypt("", 75));
           binding.ctl.setSubtitle(stringDecrypt("", 75));
           binding.toolbar.setNavigationOnClickListener(new ClickDispatcher(4, this));
           Utils.setBottomViewPadding(binding.linear, 10);
           // mv is first set from the field defaults and the sliders' initial values, so it
           // matches what startClick would send before the user changes anything.
           binding.mv.setContent(stringDecrypt("", 75));
           binding.mv.setTextColor(textColor);
           // The preview uses half of the selected text size
           binding.mv.setTextSize((int) binding.seekbar1.getValue() >> 1);
           // Speed is passed unscaled, unlike the size on the line above.
           binding.mv.setTextSpeed(binding.seekbar2.getValue());
           binding.mv.setBackgroundColor(backColor);
           // This watcher sets the content of mv after each edit, and the second watcher
           // registered further down clears the error; both run on every change.
           binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                           @Override
                           public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
                           }

                           @Override
                           public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                           }

                           @Override
                           public void afterTextChanged(Editable p1) {
                                   binding.mv.setContent(p1.toString());
                           }
                   });
           // Each colour button gets its own listener object built with code 7 and this activity.
           binding.selectColor1.setOnClickListener(new ToolClickListener3(7, this));
           binding.selectColor2.setOnClickListener(new ToolClickDispatcher(7, this));
           // The two label formatters are built with the codes 0 and 1.
           binding.seekbar1.setLabelFormatter(new MediaExtractorFactory(0));
           binding.seekbar2.setLabelFormatter(new ServantRatingListener(1));
           // Size and speed are applied only when the finger lifts, not while dragging, so mv
           // changes once per gesture.
           binding.seekbar1.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
                           public void onStartTrackingTouch(@NonNull Slider slider) {}


                           public void onStopTrackingTouch(@NonNull Slider slider) {
                                                           // The same halving as at startup, so a slider value
                                                           // of 120 gives size 60.
                                                           binding.mv.setTextSize((int) binding.seekbar1.getValue() >> 1);
                                   }

                   });
           binding.seekbar2.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
                           public void onStartTrackingTouch(@NonNull Slider slider) {}


                           public void onStopTrackingTouch(@NonNull Slider slider) {
                                                           binding.mv.setTextSpeed(binding.seekbar2.getValue());
                                   }

                   });
           binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                           @Override
                           public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
                           }

                           @Override
                           public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                                   binding.textInputLayout.setErrorEnabled(false);
                           }

                           @Override
                           public void afterTextChanged(Editable p1) {
                           }
                   });
           // The start button's listener object is built with code 6 and this activity.
           binding.button.setOnClickListener(new ClickRouterB(6, this));
   }
}
