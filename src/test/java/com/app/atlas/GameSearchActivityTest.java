/*
 * Drives the game search screen's search button twice: with an empty name it must only turn on the
 * field's error, and with a name it must throw from somewhere inside Utils.LoadingDialog.
 */
package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.app.xxrjk.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSearchActivityTest {

  @Test
  public void emptyNameShowsTheFieldErrorAndASearchStopsAtTheLoadersHiddenColour() {
    GameSearchActivity activity = Robolectric.buildActivity(GameSearchActivity.class).setup().get();

    activity.binding.fab.performClick();
    assertTrue(activity.binding.textInputLayout1.isErrorEnabled());

    activity.binding.textInputEditText1.setText("2048");
    // Setting text has to turn the error off again before the second click, so that click gets
    // past the empty-name check and reaches the loader.
    assertEquals(false, activity.binding.textInputLayout1.isErrorEnabled());
    try {
      activity.binding.fab.performClick();
      fail("the loader parsed its hidden colour");
    } catch (RuntimeException e) {
      boolean inLoader = false;
      // The loader frame may sit anywhere in the trace, under platform or library frames, so every
      // frame is checked and the results are OR-ed.
      for (StackTraceElement element : e.getStackTrace()) {
        inLoader |= element.getClassName().equals(Utils.class.getName())
            && element.getMethodName().equals("LoadingDialog");
      }
      assertTrue(inLoader);
    }
  }
}
