/*
 * Robolectric test that opening the wallpaper screen starts a page load that fails. The test waits
 * for the loader to close, checks that the list got no adapter, and then pulls the refresh layout
 * up twice.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.utility.tool.ItemOnClick;
import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PictureBingActivityTest {

  @Test
  public void openingLoadsThePageFromTheHiddenUrlAndShowsNoList() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureBingActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Bing wallpapers");
    PictureBingActivity activity = Robolectric.buildActivity(PictureBingActivity.class, intent).setup().get();
    // the url is hidden (""): the request cannot be built and onError closes the loader
    for (int i = 0; i < 300 && Utils.loadDialog != null && Utils.loadDialog.isShowing(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(Utils.loadDialog.isShowing());
    // A failed load never sets an adapter on the list.
    assertNull(activity.binding.rv.getAdapter());
    // The test also passes only if PullUp.twice returns without throwing.
    PullUp.twice(activity.binding.srl);
  }
}
