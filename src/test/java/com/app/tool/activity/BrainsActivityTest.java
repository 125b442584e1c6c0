package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrainsActivityTest {

  @Test
  public void riddleNeverArrivesAndRevealShowsNothing() throws Exception {
    BrainsActivity activity = Robolectric.buildActivity(BrainsActivity.class).setup().get();
    assertTrue(Utils.loadDialog.isShowing());

    // The url prefix is hidden: build() throws on the worker thread, inside its try.
    Thread.sleep(500);
    shadowOf(Looper.getMainLooper()).idle();
    activity.binding.button2.performClick();

    assertTrue(Utils.loadDialog.isShowing());
    assertEquals("", activity.binding.textInputEditText1.getText().toString());
    assertEquals("", activity.binding.textInputEditText2.getText().toString());
  }
}
