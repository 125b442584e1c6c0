/*
 * Checks the disk search screen, which has three engine tabs. Each tab is backed by a BaseFragment
 * page holding a SmartRefreshLayout and a RecyclerView. An empty keyword marks the field, typing
 * clears it, and a fab click refreshes every page. The test hooks each page's refresh layout to
 * record how its header finishes, then waits for all three.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiskSearchActivityTest {

  @Test
  public void anEmptyKeywordIsRefusedAndEachEngineFailsOnItsHiddenUrl() throws Exception {
    DiskSearchActivity activity = Robolectric.buildActivity(DiskSearchActivity.class).setup().get();
    assertEquals(3, activity.binding.tab.getTabCount());

    activity.binding.fab.performClick();
    assertTrue(activity.binding.textInputLayout.isErrorEnabled());
    activity.binding.textInputEditText.setText("novel");
    assertFalse(activity.binding.textInputLayout.isErrorEnabled());

    // The fab refreshes all three engines; each request's url (and header name) is hidden, so it
    // cannot be built: onError ends each refresh as failed and no result list appears.
    List<Fragment> pages = activity.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof BaseFragment).collect(Collectors.toList());
    // Only BaseFragment instances count as engine pages, and there must be one per tab.
    assertEquals(3, pages.size());
    // Each finished refresh appends its success flag, so three false entries mean every engine
    // reported failure.
    List<Boolean> finished = new ArrayList<>();
    for (Fragment page : pages) {
      ((SmartRefreshLayout) page.requireView().findViewById(R.id.srl))
          .setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
              finished.add(success);
            }
          });
    }
    // The listeners must be set before this click, or early failures would go unrecorded.
    activity.binding.fab.performClick();
    // Polls up to 400 times, each with 50 ms of looper time plus 10 ms of real sleep, so that
    // worker-thread callbacks can post back.
    for (int i = 0; i < 400 && finished.size() < 3; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(10);
    }
    assertEquals(List.of(false, false, false), finished);
    for (Fragment page : pages) {
      // A null adapter means no result list was ever attached to the page.
      assertNull(((RecyclerView) page.requireView().findViewById(R.id.rv)).getAdapter());
    }
  }
}
