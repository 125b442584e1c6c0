package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.atlas.R;
import com.app.utility.tool.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTwoActivityTest {

  private static void settle(SmartRefreshLayout srl) throws InterruptedException {
    for (int i = 0; i < 300 && (Utils.loadDialog.isShowing() || srl.getState() != RefreshState.None); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
  }

  @Test
  public void aCategoryFailsOnTheHiddenUrlAndSortAndOrientationRefreshesEndFailed() throws Exception {
    // As WallpaperOneActivity:71 opens a tapped category: id and name under the one hidden key.
    String key = WallpaperOneActivity.stringDecrypt("", 67);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperTwoActivity.class)
        .putExtra(key, "Nature").putExtra(key, "Nature");
    WallpaperTwoActivity activity = Robolectric.buildActivity(WallpaperTwoActivity.class, intent).setup().get();
    SmartRefreshLayout srl = activity.binding.srl;
    assertEquals("Nature", activity.binding.ctl.getTitle().toString());
    settle(srl);
    // the first page's url is hidden: its onError only closes the loader
    assertFalse(Utils.loadDialog.isShowing());
    assertNull(activity.binding.rv.getAdapter());

    // the other sort, then landscape: each checks its button and starts a refresh; the url is
    // hidden, so the request goes to onError, which ends the refresh failed with no list
    for (int button : new int[] {R.id.b2, R.id.b4}) {
      activity.findViewById(button).performClick();
      assertEquals(button, (int) (button == R.id.b2 ? activity.binding.toggle : activity.binding.toggle2).getCheckedButtonId());
      assertEquals(RefreshState.PullDownToRefresh, srl.getState());
      settle(srl);
      assertEquals(RefreshState.None, srl.getState());
      assertNull(activity.binding.rv.getAdapter());
    }
    PullUp.twice(srl);
  }
}
