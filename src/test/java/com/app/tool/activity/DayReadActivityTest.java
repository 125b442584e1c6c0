/*
 * Opens the daily reading screen and checks that its load ends quietly. The shared loader is the
 * latest dialog, it is closed once the main looper idles, and the article text stays empty.
 */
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
public class DayReadActivityTest {

  @Test
  public void openingShowsTheLoaderThenClosesItWithNoArticle() {
    DayReadActivity activity = Robolectric.buildActivity(DayReadActivity.class).setup().get();

    // Url and header name are hidden: the request cannot be built and onError closes the loader.
    shadowOf(Looper.getMainLooper()).idle();
    // Because the loader is still the latest dialog, no other dialog was opened after it.
    assertSame(Utils.loadDialog, ShadowDialog.getLatestDialog());
    assertFalse(Utils.loadDialog.isShowing());
    // No text was set into the article view.
    assertEquals("", activity.binding.linear.getText().toString());
  }
}
