package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LrcSearchActivityTest {

  @Test
  public void searchCrashesOnTheHiddenUrlAndCopyCrashes() {
    LrcSearchActivity activity = Robolectric.buildActivity(LrcSearchActivity.class).setup().get();
    activity.binding.textInputEditText.setText("Yesterday");

    assertThrows(IllegalArgumentException.class, activity.binding.button2::performClick);
    assertTrue(Utils.loadDialog.isShowing());
    assertEquals("", activity.binding.textview.getText().toString());
    // getSystemService("") is null.
    assertThrows(NullPointerException.class, activity.binding.copy::performClick);
  }
}
