/*
 * Drives SearchAppActivity under Robolectric with one config entry placed in the static
 * FirstActivity.lanzou list. It checks two things: a search with an empty field opens no dialog,
 * and a typed search ends in a NullPointerException thrown from the activity's own code, still
 * with no dialog shown.
 */
package com.app.atlas;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchAppActivityTest {

  /** The config is static: the next test starts with none, as the app does. */
  @After
  public void forgetConfig() {
    // Resetting to an empty list, not null, gives the next test the same empty start.
    FirstActivity.lanzou = new ArrayList<>();
  }

  @Test
  public void emptySearchDoesNothingAndATypedSearchStopsAtTheHiddenKeyboardService() {
    FirstActivity.lanzou = new ArrayList<>(Collections.singletonList(
        new HashMap<>(Collections.singletonMap("", "http://127.0.0.1:8080/b0f1"))));
    SearchAppActivity activity = Robolectric.buildActivity(SearchAppActivity.class).setup().get();

    activity.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertNull(ShadowDialog.getLatestDialog());

    // The keyboard service's name is hidden: getSystemService("") is null and hiding the
    // keyboard throws before the source picker opens.
    activity.binding.searchText.setText("notes");
    try {
      activity.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
      fail("the search went past the keyboard service");
    } catch (NullPointerException e) {
      // Some frames of the trace belong to the platform or to libraries, so this only requires
      // that some frame belongs to SearchAppActivity. Because startsWith is used, nested classes
      // such as SearchAppActivity$1 also count.
      boolean inSearch = false;
      for (StackTraceElement element : e.getStackTrace()) {
        inSearch |= element.getClassName().startsWith(SearchAppActivity.class.getName());
      }
      assertTrue(inSearch);
    }
    assertNull(ShadowDialog.getLatestDialog());
  }
}
