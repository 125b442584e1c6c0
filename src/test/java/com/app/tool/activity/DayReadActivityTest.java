package com.app.tool.activity;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DayReadActivityTest {

  @Test
  public void openingCrashesWhileTheLoaderShows() {
    // Url and header name are hidden: build() throws in initActivity, outside any try.
    assertThrows(IllegalArgumentException.class,
        () -> Robolectric.buildActivity(DayReadActivity.class).setup());
    assertTrue(Utils.loadDialog.isShowing());
  }
}
