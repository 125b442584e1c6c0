/*
 * Opens the hero list screen and checks that the loader shown during start-up is the latest
 * dialog. It then checks that the loader is dismissed once the request's error path runs and that
 * no adapter is set on the list.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SgameInfoActivityTest {

  @Test
  public void heroListRequestFailsOnTheHiddenUrlAndTheLoaderCloses() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SgameInfoActivity.class).putExtra("", "Heroes");
    SgameInfoActivity activity = Robolectric.buildActivity(SgameInfoActivity.class, intent).setup().get();

    // The list url is hidden (""): the request cannot be built; onError closes the loader that
    // opening showed, and no list is set.
    Dialog loader = Utils.loadDialog;
    assertSame(loader, ShadowDialog.getLatestDialog());
    // Up to 500 rounds of an idle then a 10 ms sleep, about five seconds, stopping as soon as the
    // loader is gone. The sleep gives a background callback time to post to the main looper.
    for (int i = 0; i < 500 && loader.isShowing(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertFalse(loader.isShowing());
    assertNull(activity.binding.rv.getAdapter());
  }
}
