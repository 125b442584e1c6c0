/*
 * Checks that dragging the calibration slider shrinks the ruler's centimetre spacing and that the
 * new spacing survives reopening the screen. The spacing is read by drawing the ruler onto a
 * canvas and finding where its "1" label is placed. It is compared against one physical
 * centimetre, xdpi / 2.54.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.android.material.slider.Slider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class RulerActivityTest {

  @Test
  public void draggingTheSliderRescalesTheRulerAndTheScaleIsKept() {
    RulerActivity activity = Robolectric.buildActivity(RulerActivity.class).setup().get();
    // Before calibration the "1" label sits one centimetre from the origin; for example, 160 dpi
    // gives 160 / 2.54 ≈ 62.99 px.
    float centimetre = activity.getResources().getDisplayMetrics().xdpi / 2.54f;
    assertEquals(centimetre, oneCentimetreMark(activity), 0.01f);

    Slider slider = activity.binding.seekbar;
    long down = SystemClock.uptimeMillis();
    float y = slider.getHeight() / 2f;
    // A down event at the middle, a move to the right edge and an up event make one full drag of
    // the thumb.
    slider.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, y, 0));
    slider.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, slider.getWidth(), y, 0));
    slider.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
    float calibrated = oneCentimetreMark(activity);
    assertTrue(calibrated < centimetre);

    // A second activity starts fresh, so a matching mark there can only come from stored state.
    RulerActivity reopened = Robolectric.buildActivity(RulerActivity.class).setup().get();
    assertEquals(calibrated, oneCentimetreMark(reopened), 0.01f);
  }

  /** Where the ruler, as drawn, puts its "1" label. */
  private static float oneCentimetreMark(RulerActivity activity) {
    // A 1×1 bitmap is enough because the shadow canvas records the text draw calls whatever the
    // bitmap size.
    Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    activity.binding.rulerView.draw(canvas);
    ShadowCanvas drawn = shadowOf(canvas);
    for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
      if (drawn.getDrawnTextEvent(i).text.equals("1")) {
        return drawn.getDrawnTextEvent(i).x;
      }
    }
    throw new AssertionError("no 1 cm label drawn");
  }
}
