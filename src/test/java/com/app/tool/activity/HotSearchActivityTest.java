package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.atlas.R;
import com.app.xxrjk.tool.fragment.HotSearchFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HotSearchActivityTest {

  @Test
  public void fiveTabsShowThenTheFirstTabsRefreshFailsOnTheHiddenUrl() {
    HotSearchActivity activity = Robolectric.buildActivity(HotSearchActivity.class).setup().get();

    // The first tab refreshes as soon as it shows; its url is hidden (""), the request cannot be
    // built and onError, posted to the main looper (which setup() already runs), ends the refresh.
    assertEquals(5, activity.binding.tab.getTabCount());
    View page = activity.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof HotSearchFragment).findFirst().get().requireView();
    assertEquals(RefreshState.None, ((SmartRefreshLayout) page.findViewById(R.id.srl)).getState());
    assertNull(((RecyclerView) page.findViewById(R.id.rv)).getAdapter());
  }

  @Test
  public void theTabsAreMadeAnewWhenTheScreenIsRecreated() {
    HotSearchActivity activity = Robolectric.buildActivity(HotSearchActivity.class).setup().recreate().get();

    View page = activity.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof HotSearchFragment).findFirst().get().requireView();
    assertEquals(RefreshState.None, ((SmartRefreshLayout) page.findViewById(R.id.srl)).getState());
  }
}
