/*
 * Checks that the placard screen, which loads a picture through Glide after text is typed, ends
 * with no picture and saves nothing. The test reads Glide's Request from the image view's tag and
 * polls until the load stops running.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.utility.tool.Utils;
import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlacardActivityTest {

  @Test
  public void noPictureComesFromTheHiddenUrlAndNothingIsSaved() throws Exception {
    PlacardActivity activity = Robolectric.buildActivity(PlacardActivity.class).setup().get();
    activity.binding.textInputEditText.setText("hello");

    activity.binding.button1.performClick();
    // Glide keeps its current Request on the target view under glide_custom_view_target_tag, so
    // the test can wait on the load itself rather than a fixed delay.
    Request load = (Request) activity.binding.img.getTag(
        com.bumptech.glide.R.id.glide_custom_view_target_tag);
    // Up to 200 passes of 50 ms, about 10 seconds, drain the main looper until the request stops
    // running.
    for (int i = 0; i < 200 && load.isRunning(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(load.isRunning());
    // A request that is neither running nor complete leaves the view without a drawable.
    assertFalse(load.isComplete());
    assertNull(activity.binding.img.getDrawable());
    assertFalse(Utils.loadDialog.isShowing()); // the failed load closes the loader

    // Save finds no picture in the view: the loader closes, no toast.
    activity.binding.button2.performClick();
    for (int i = 0; i < 100 && Utils.loadDialog.isShowing(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(Utils.loadDialog.isShowing());
    // No toast at all appeared, neither from the failed load nor from the save.
    assertNull(ShadowToast.getLatestToast());
  }
}
