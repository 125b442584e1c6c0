package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HotSearchActivityTest {

  @Test
  public void fiveTabsShowThenTheFirstTabsLoadStopsOnTheHiddenUrl() {
    ActivityController<HotSearchActivity> controller =
        Robolectric.buildActivity(HotSearchActivity.class);

    // The first tab refreshes as soon as it shows; its url is hidden (""), so building the
    // request throws on the main thread.
    assertThrows(IllegalArgumentException.class, controller::setup);
    assertEquals(5, controller.get().binding.tab.getTabCount());
  }
}
