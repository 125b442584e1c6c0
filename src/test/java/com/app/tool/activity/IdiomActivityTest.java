package com.app.tool.activity;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdiomActivityTest {

  @Test
  public void lookupCrashesOnTheHiddenUrlAndHeaderName() {
    IdiomActivity activity = Robolectric.buildActivity(IdiomActivity.class).setup().get();
    activity.binding.textInputEditText.setText("一心一意");

    assertThrows(IllegalArgumentException.class, activity.binding.fab::performClick);
    assertTrue(Utils.loadDialog.isShowing());
    assertTrue(activity.binding.layout.getVisibility() != View.VISIBLE);
  }
}
