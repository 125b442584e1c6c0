/*
 * Checks IdiomActivity's lookup. A four-character idiom is typed and the fab is pressed; the
 * loader opens, then closes once the main looper runs the failure callback. The result layout is
 * not shown.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdiomActivityTest {

  @Test
  public void lookupFailsOnTheHiddenUrlAndHeaderNameAndTheLoaderCloses() {
    IdiomActivity activity = Robolectric.buildActivity(IdiomActivity.class).setup().get();
    activity.binding.textInputEditText.setText("一心一意");

    activity.binding.fab.performClick();
    assertTrue(Utils.loadDialog.isShowing());
    // url and header name are hidden (""): the request cannot be built, onError closes the loader
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(Utils.loadDialog.isShowing());
    // assertNotEquals accepts both GONE and INVISIBLE; only VISIBLE fails.
    assertNotEquals(View.VISIBLE, activity.binding.layout.getVisibility());
  }
}
