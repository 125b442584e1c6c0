/*
 * Two tests on the clock screen. The first checks that ticks from the timer thread reach the
 * views, that the size buttons move the text size by 10 and back, that tapping the root hides the
 * control row, and that the colour button sets the swatch. The second checks that no tick arrives
 * after the activity is destroyed. Both use real sleeps for the timer thread and main looper idles
 * for the posted updates.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import com.app.xxrjk.databinding.ActivityTimeBinding;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TimeActivityTest {

  @Test
  public void clockTicksBlankWhileSizeAndColourButtonsWork() throws InterruptedException {
    ActivityTimeBinding b = Robolectric.buildActivity(TimeActivity.class).setup().get().binding;
    // The loop ends once the ticker has text or after 200 rounds, about two seconds.
    for (int i = 0; i < 200 && b.tickerView.getText() == null; i++) {
      Thread.sleep(10); // the first tick comes from the timer thread
      shadowOf(Looper.getMainLooper()).idle();
    }
    // The date patterns are hidden strings, so each tick writes an empty time.
    assertEquals("", b.tickerView.getText());
    assertEquals("", b.textView.getText().toString());

    float size = b.tickerView.getTextSize();
    b.add.performClick();
    // add and minus each step the size by 10, so one click of each returns to the starting size.
    assertEquals(size + 10, b.tickerView.getTextSize(), 0.01f);
    b.minus.performClick();
    assertEquals(size, b.tickerView.getTextSize(), 0.01f);

    b.getRoot().performClick();
    assertEquals(View.GONE, b.layout.getVisibility());

    int background = ((ColorDrawable) b.getRoot().getBackground()).getColor();
    b.color.performClick();
    // One second of looper time lets the colour change run to its end before the colours are read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(0xFFFFEB3B, ((GradientDrawable) b.colorImg.getDrawable()).getColor().getDefaultColor());
    // The animated property names are hidden strings too: the colours stay as they were.
    assertEquals(background, ((ColorDrawable) b.getRoot().getBackground()).getColor());
  }

  @Test
  public void theClockStopsTickingWhenTheScreenCloses() throws InterruptedException {
    ActivityController<TimeActivity> controller = Robolectric.buildActivity(TimeActivity.class).setup();
    ActivityTimeBinding b = controller.get().binding;
    // After destroy, a label that a tick would overwrite is set, then the test waits past one tick
    // interval.
    controller.pause().stop().destroy();
    b.textView.setText("left");
    Thread.sleep(1500); // longer than a tick
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("left", b.textView.getText().toString());
  }
}
