package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbbreviationActivityTest {

  @Test
  public void searchShowsTheLoaderThenClosesItWithNoMeanings() {
    AbbreviationActivity activity = Robolectric.buildActivity(AbbreviationActivity.class).setup().get();

    activity.binding.textInputEditText.setText("yyds");
    activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertTrue(Utils.loadDialog.isShowing());

    // The form POST's url is hidden (""): the request cannot be built and onError closes the loader.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(Utils.loadDialog.isShowing());
    assertNull(activity.binding.rv.getAdapter());

    // An empty answer has no wrapped object to unwrap: nothing is shown.
    new AbbreviationCallback(activity).onResponse("", 0);
    assertNull(activity.binding.rv.getAdapter());

    // Two meanings show; a later empty answer empties the list, and the rows shown go with it.
    new AbbreviationCallback(activity).onResponse("x{\"\":[\"you\",\"yes\"]}x", 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, activity.binding.rv.getChildCount());
    new AbbreviationCallback(activity).onResponse("", 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, activity.binding.rv.getChildCount());
  }
}
