package com.app.tool.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SgameQueryActivityTest {

  @Test
  public void openingShowsTheLoaderThenClosesItOnTheHiddenHeroListUrl() {
    // The hero list url is hidden (""): the request cannot be built and its onError, run while
    // setup() idles the main looper, only closes the loader; no hero list appears.
    SgameQueryActivity activity = Robolectric.buildActivity(SgameQueryActivity.class).setup().get();
    assertFalse(Utils.loadDialog.isShowing());
    assertNull(activity.binding.rv.getAdapter());
  }
}
