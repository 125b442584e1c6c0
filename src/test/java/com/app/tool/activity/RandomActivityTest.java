/*
 * Checks that the random number screen fills its list with as many numbers as the slider value,
 * each within the typed bounds, and that a one-number range repeats that number. Clicks go through
 * the activity binding and the looper is idled to run posted work. The RecyclerView is then
 * measured and laid out by hand so its row views exist to inspect.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RandomActivityTest {

  @Test
  public void generateShowsAsManyNumbersInTheRangeAsTheSliderSays() {
    RandomActivity activity = Robolectric.buildActivity(RandomActivity.class).setup().get();
    activity.binding.textInputEditText1.setText("3");
    activity.binding.textInputEditText2.setText("5");
    activity.binding.seekbar1.setValue(6);

    activity.binding.button2.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    RecyclerView rv = activity.binding.rv;
    assertEquals(View.VISIBLE, rv.getVisibility());
    // Measuring and laying out at a fixed 480 by 2000 px makes the RecyclerView bind its rows. The
    // height leaves room for all six rows, so every item has a child view to read.
    rv.measure(
        View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 480, 2000);
    assertEquals(6, rv.getChildCount());
    for (int i = 0; i < rv.getChildCount(); i++) {
      // Each row's number is read from its R.id.text view. parseInt throws on non-numeric text,
      // which would also fail the test.
      int shown = Integer.parseInt(
          ((TextView) rv.getChildAt(i).findViewById(com.app.atlas.R.id.text)).getText().toString());
      assertTrue(shown >= 3 && shown <= 5);
    }

    // A range of one number, 0 to 0, gives that number each time.
    activity.binding.textInputEditText1.setText("0");
    // Only the bounds change and the slider stays at 6, so the count check below repeats with the
    // same value.
    activity.binding.textInputEditText2.setText("0");
    activity.binding.button2.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    rv.measure(
        View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 480, 2000);
    assertEquals(6, rv.getChildCount());
    for (int i = 0; i < rv.getChildCount(); i++) {
      assertEquals("0", ((TextView) rv.getChildAt(i).findViewById(com.app.atlas.R.id.text)).getText().toString());
    }
  }
}
