/*
 * Opens HistoryActivity and checks that its loader, Utils.loadDialog, was the dialog shown and is
 * closed once the main looper runs the request's failure callback. The list gets no adapter.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
public class HistoryActivityTest {

  @Test
  public void openingShowsTheLoaderThenClosesItWithNoEvents() {
    HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();

    // Today's events url is hidden (""): the request cannot be built and onError closes the loader.
    shadowOf(Looper.getMainLooper()).idle();
    // assertSame shows that the latest dialog is the shared loader instance itself, so the loader
    // was opened on start.
    assertSame(Utils.loadDialog, ShadowDialog.getLatestDialog());
    assertFalse(Utils.loadDialog.isShowing());
    assertNull(activity.binding.rv.getAdapter());
  }
}
