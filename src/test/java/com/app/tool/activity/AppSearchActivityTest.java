package com.app.tool.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSearchActivityTest {

  @Test
  public void emptyKeywordShowsTheFieldErrorAndASearchFailsOnTheHiddenMarketUrl() throws Exception {
    AppSearchActivity activity = Robolectric.buildActivity(AppSearchActivity.class).setup().get();

    activity.binding.fab.performClick();
    assertTrue(activity.binding.textInputLayout.isErrorEnabled());

    // The market url is hidden: the request is the bare keyword, which cannot be built; its
    // onError closes the loader and the list stays empty.
    activity.binding.textInputEditText.setText("notes");
    activity.binding.fab.performClick();
    for (int i = 0; i < 300 && Utils.loadDialog.isShowing(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(Utils.loadDialog.isShowing());
    assertNull(activity.binding.rv.getAdapter());
  }
}
