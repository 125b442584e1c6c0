package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.xxrjk.fragment.GameFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

  @Test
  public void sixGameTabsShowTheirGarbledListUrlFailsAndSearchOpens() throws Exception {
    GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    assertEquals(6, activity.binding.tab.getTabCount());

    // Each tab's list url is hidden (""): replacing the hidden page placeholder in it gives "1",
    // which cannot be sent, and onError ends the refresh with an empty grid.
    View page = activity.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof GameFragment).findFirst().get().requireView();
    SmartRefreshLayout refresh = page.findViewById(R.id.srl);
    // (A refresh that never ended would stay Refreshing.)
    for (int i = 0; i < 30; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    assertEquals(RefreshState.None, refresh.getState());
    assertNull(((RecyclerView) page.findViewById(R.id.rv)).getAdapter());

    shadowOf(activity).clickMenuItem(0);
    assertEquals(GameSearchActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }
}
