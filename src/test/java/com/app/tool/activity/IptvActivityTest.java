package com.app.tool.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IptvActivityTest {

  @Test
  public void theHiddenChannelListLeavesTheScreenEmpty() {
    IptvActivity activity = Robolectric.buildActivity(IptvActivity.class).setup().get();

    // The channel list is hidden (""): its first line has no first letter, the exception is
    // caught, and no list is ever set up.
    assertNull(activity.binding.rv.getAdapter());
    // Typing in the filter finds nothing to filter.
    activity.binding.textInputEditText.setText("CCTV");
    assertNull(activity.binding.rv.getAdapter());
    // Clearing it asks the list that was never made to show every channel.
    assertThrows(NullPointerException.class, () -> activity.binding.textInputEditText.setText(""));
  }
}
