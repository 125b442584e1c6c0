package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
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
    activity.binding.fab.performClick();
    List<Fragment> pages = activity.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof BaseFragment).collect(Collectors.toList());
    assertEquals(3, pages.size());
    String failed =
        activity.getString(com.scwang.smart.refresh.header.classics.R.string.srl_header_failed);
    boolean[] seen = new boolean[3];
    for (int i = 0; i < 400 && !(seen[0] && seen[1] && seen[2]); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(10);
      for (int p = 0; p < 3; p++) {
        SmartRefreshLayout srl = pages.get(p).requireView().findViewById(R.id.srl);
        TextView title = srl.getRefreshHeader().getView()
            .findViewById(com.scwang.smart.refresh.header.classics.R.id.srl_classics_title);
        seen[p] |= failed.contentEquals(title.getText());
      }
    }
    for (int p = 0; p < 3; p++) {
      assertTrue("page " + p, seen[p]);
      assertNull(((RecyclerView) pages.get(p).requireView().findViewById(R.id.rv)).getAdapter());
    }
  }
}
