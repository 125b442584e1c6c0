package com.app.tool.activity;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IconSearchActivityTest {

  @Test
  public void searchShowsTheLoaderThenStopsOnTheHiddenUrl() {
    IconSearchActivity activity = Robolectric.buildActivity(IconSearchActivity.class).setup().get();

    activity.binding.textInputEditText.setText("cat");
    // The search url is hidden (""): building the form POST throws and the loader stays up.
    assertThrows(
        IllegalArgumentException.class,
        () -> activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH));
    assertTrue(Utils.loadDialog.isShowing());
  }
}
