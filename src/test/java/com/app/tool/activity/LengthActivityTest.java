package com.app.tool.activity;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LengthActivityTest {

  @Test
  public void typingKilometresFillsTheOtherUnits() {
    LengthActivity activity = Robolectric.buildActivity(LengthActivity.class).setup().get();

    activity.binding.kmiEdit.dispatchTouchEvent(
        MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    activity.binding.kmiEdit.setText("1.5");

    assertEquals("1500.0", activity.binding.miEdit.getText().toString());
    assertEquals("150000.0", activity.binding.limiEdit.getText().toString());
    assertEquals("1.5E12", activity.binding.namiEdit.getText().toString());
  }
}
