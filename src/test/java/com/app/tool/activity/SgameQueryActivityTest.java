package com.app.tool.activity;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SgameQueryActivityTest {

  @Test
  public void openingShowsTheLoaderThenStopsOnTheHiddenHeroListUrl() {
    // The hero list url is hidden (""): building the request throws while the screen starts.
    assertThrows(
        IllegalArgumentException.class,
        () -> Robolectric.buildActivity(SgameQueryActivity.class).setup());
    assertTrue(Utils.loadDialog.isShowing());
  }
}
