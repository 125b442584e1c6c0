package com.app.tool.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbbreviationActivityTest {

  @Test
  public void searchShowsTheLoaderThenStopsOnTheHiddenUrl() {
    AbbreviationActivity activity = Robolectric.buildActivity(AbbreviationActivity.class).setup().get();

    activity.binding.textInputEditText.setText("yyds");
    // The form POST's url is hidden (""): building it throws, the loader stays up, no meanings.
    assertThrows(
        IllegalArgumentException.class,
        () -> activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH));
    assertTrue(Utils.loadDialog.isShowing());
    assertNull(activity.binding.rv.getAdapter());
  }
}
