/*
 * Opens RandomBeautiesActivity with a chip name and follows its shared loader, Utils.loadDialog
 * from com.app.utility.tool, through the start and one press of the next button. Each video
 * request fails and closes the loader, so the player stays idle.
 */
package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class RandomBeautiesActivityTest {

  @Test
  public void eachVideoRequestFailsOnTheHiddenUrlTheLoaderClosesAndNothingPlays() {
    // ToolFragment:165 / ItemOnClick:312 put the chip's name under the hidden ("") extra key.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), RandomBeautiesActivity.class).putExtra("", "Random");
    RandomBeautiesActivity activity = Robolectric.buildActivity(RandomBeautiesActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // Right after setup and one idle, the latest dialog is this loader, already dismissed by the
    // failure of the first request.
    assertSame(Utils.loadDialog, ShadowDialog.getLatestDialog());
    assertFalse(Utils.loadDialog.isShowing());

    // "Next": the loader shows again, and the same failing request closes it.
    activity.binding.button1.performClick();
    assertTrue(Utils.loadDialog.isShowing());
    // Idling the main looper lets the failing request's callback run, and that callback dismisses
    // the loader.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(Utils.loadDialog.isShowing());
    assertEquals(VideoView.STATE_IDLE, activity.binding.videoview.getCurrentPlayState());
  }
}
