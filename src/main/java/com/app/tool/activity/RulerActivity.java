/*
 * Shows a full-screen ruler whose scale, in pixels per unit, is set by a slider and kept in
 * SharedPreferences. On start the stored value, or 2.54 by default, is read into both the ruler
 * and the slider. Each slider change rescales the ruler at once, but the value is saved only when
 * the finger is lifted, so each drag writes to preferences once.
 */
package com.app.tool.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityRulerBinding;
import com.google.android.material.slider.Slider;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import com.google.android.material.slider.Slider.OnSliderTouchListener;

public class RulerActivity extends BaseActivity<ActivityRulerBinding> {

  @Override
  public void initActivity(Bundle savedInstanceState) {
    
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.fullScreen(true);
    immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
    immersionBar.init();
    binding.rulerView.setUnitType(1);
    // Both reads use the outer static decoder with argument 107; the fallback 2.54f applies until
    // a value has been saved.
    binding.rulerView.setPixelsPerUnit(
        getSharedPreferences(stringDecrypt("", 107), Context.MODE_PRIVATE)
            .getFloat(stringDecrypt("", 107), 2.54f));
    binding.seekbar.setValue(
        getSharedPreferences(stringDecrypt("", 107), Context.MODE_PRIVATE)
            .getFloat(stringDecrypt("", 107), 2.54f));
    // The listener is added after the initial setValue, so restoring the stored value does not
    // trigger it; later changes only update the view, and storage is left to the touch listener.
    binding.seekbar.addOnChangeListener(
        (slider, value, fromUser) -> updatePixelsPerUnit(slider, value, fromUser));
    binding.seekbar.addOnSliderTouchListener(
        new OnSliderTouchListener() {
          // Decodes an encoded string constant.
          public String stringDecrypt(String s, int i) {
            // Inside this listener this method shadows the outer static stringDecrypt, so the
            // preference names used when saving come from this decoder, with key i XOR 3 and
            // first-byte mask 0x6b.
            try {
              int i1 = s.length() / 2;
              char[] cs = s.toCharArray();
              byte[] bs = new byte[i1];
              for (int i2 = 0; i2 < i1; i2++) {
                int i3 = i2 * 2;
                int i4 = "".indexOf(cs[i3]) << 4;
                bs[i2] = (byte) ("".indexOf(cs[i3 + 1]) | i4);
              }
              byte b = (byte) (i ^ 3);
              byte b1 = (byte) (bs[0] ^ 0x6b);
              bs[0] = b1;
              for (int i2 = 1; i2 < i1; i2++) {
                b1 = (byte) (b1 ^ bs[i2] ^ b);
                bs[i2] = b1;
              }
              return new String(bs, "");
            } catch (Exception e) {
              e.printStackTrace();
              return "";
            }
          }

          @Override
          public void onStartTrackingTouch(@NonNull Slider slider) {}

          @Override
          public void onStopTrackingTouch(@NonNull Slider slider) {
            // apply() writes asynchronously, so releasing the slider does not block the UI thread.
            getSharedPreferences(stringDecrypt("", 120), Context.MODE_PRIVATE)
                .edit()
                .putFloat(stringDecrypt("", 120), slider.getValue())
                .apply();
          }
        });
  }

  /**
   * Only value is used: a change from code or from touch rescales the ruler the same way.
   */
  void updatePixelsPerUnit(Slider slider, float value, boolean fromUser) {
    binding.rulerView.setPixelsPerUnit(value);
  }

  // Decodes an encoded string constant.
  public static String stringDecrypt(String s, int i) {
    // Same pair-to-byte scheme as the other decoders, here with key i XOR 0x51 and first-byte mask
    // 0x21; any failure is logged and gives an empty string.
    try {
      int i1 = s.length() / 2;
      char[] cs = s.toCharArray();
      byte[] bs = new byte[i1];
      for (int i2 = 0; i2 < i1; i2++) {
        int i3 = i2 * 2;
        int i4 = "".indexOf(cs[i3]) << 4;
        bs[i2] = (byte) ("".indexOf(cs[i3 + 1]) | i4);
      }
      byte b = (byte) (i ^ 0x51);
      byte b1 = (byte) (bs[0] ^ 0x21);
      bs[0] = b1;
      for (int i2 = 1; i2 < i1; i2++) {
        b1 = (byte) (b1 ^ bs[i2] ^ b);
        bs[i2] = b1;
      }
      return new String(bs, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

}
