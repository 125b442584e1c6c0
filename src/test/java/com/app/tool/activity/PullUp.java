/*
 * Drives two load-more cycles on a SmartRefreshLayout and checks that both end unsuccessfully. A
 * listener records each footer finish's success flag in order. Each pull calls autoLoadMore, then
 * alternately sleeps and advances the main looper until that pull's finish is recorded and the
 * layout is back in RefreshState.None.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Pulls a list up twice: each pull-up loads the next page and ends (failed on a hidden url). */
final class PullUp {

  static void twice(SmartRefreshLayout srl) throws InterruptedException {
    List<Boolean> ends = new ArrayList<>();
    srl.setOnMultiListener(new SimpleMultiListener() {
      @Override
      public void onFooterFinish(RefreshFooter footer, boolean success) {
        ends.add(success);
      }
    });
    for (int pull = 1; pull <= 2; pull++) {
      assertTrue(srl.autoLoadMore());
      // Each round is a 10 ms real sleep plus 50 ms of looper time, for up to 300 rounds. Waiting
      // for None as well as the recorded finish means the next autoLoadMore call, which is
      // asserted true, starts from an idle layout.
      for (int i = 0; i < 300 && (ends.size() < pull || srl.getState() != RefreshState.None); i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      }
    }
    // The list holds one entry per finish, so a third finish or a successful one fails this check.
    assertEquals(List.of(false, false), ends);
  }
}
