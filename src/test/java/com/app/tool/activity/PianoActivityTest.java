package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PianoActivityTest {

  @Test
  public void rightArrowScrollsTheKeysAndMusicButtonRunsAutoPlay() throws Exception {
    PianoActivity activity = Robolectric.buildActivity(PianoActivity.class).setup().get();
    // the sounds start loading once the piano is laid out
    assertEquals(1, ShadowToast.shownToastCount());

    activity.binding.ivRightArrow.performClick();
    assertTrue(activity.binding.sb.getProgress() > 0);
    assertTrue(activity.binding.pv.getScrollX() > 0);

    // the song list is never filled: auto-play starts and ends at once, each with a toast
    activity.binding.ivMusic.performClick();
    for (int i = 0; i < 100 && ShadowToast.shownToastCount() < 3; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(3, ShadowToast.shownToastCount());
  }
}
