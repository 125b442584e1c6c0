/*
 * Checks that each tap on the screen's root steps its background through a fixed colour sequence,
 * and that the tap after the last colour finishes the activity.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreenActivityTest {

  @Test
  public void tapsStepThroughTheTestColoursThenClose() {
    ActivityController<ScreenActivity> controller =
        Robolectric.buildActivity(ScreenActivity.class).setup();
    ScreenActivity activity = controller.get();
    View root = activity.binding.getRoot();

    root.performClick();
    // Colours are compared as ARGB ints, so the background must be a ColorDrawable or the cast
    // fails.
    assertEquals(0xFF00FF01, ((ColorDrawable) root.getBackground()).getColor());
    root.performClick();
    assertEquals(0xFF0000FE, ((ColorDrawable) root.getBackground()).getColor());
    root.performClick();
    assertEquals(0xFFFFFFFF, ((ColorDrawable) root.getBackground()).getColor());
    // The fourth tap, after white, finishes the activity instead of wrapping back to the first
    // colour.
    root.performClick();
    assertTrue(activity.isFinishing());
  }
}
