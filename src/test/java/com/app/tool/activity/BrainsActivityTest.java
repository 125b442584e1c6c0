package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BrainsActivityTest {

  @Test
  public void riddleFailsTheLoaderClosesAndRevealShowsNothing() throws Exception {
    BrainsActivity activity = Robolectric.buildActivity(BrainsActivity.class).setup().get();

    // The url prefix is hidden: on the worker thread the request ("" + id) cannot be built, and
    // its onError, posted to the main thread, closes the loader opening showed.
    for (int i = 0; i < 500 && Utils.loadDialog.isShowing(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertSame(Utils.loadDialog, ShadowDialog.getLatestDialog());
    assertFalse(Utils.loadDialog.isShowing());

    activity.binding.button2.performClick();
    assertEquals("", activity.binding.textInputEditText1.getText().toString());
    assertEquals("", activity.binding.textInputEditText2.getText().toString());
  }
}
