/*
 * Robolectric test of the search screen's failure path. A search click with text entered ends in
 * an error dialog instead of a result. The result text stays empty, and the copy button throws.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LrcSearchActivityTest {

  @Test
  public void searchOnTheHiddenUrlShowsTheErrorAndCopyCrashes() {
    LrcSearchActivity activity = Robolectric.buildActivity(LrcSearchActivity.class).setup().get();
    activity.binding.textInputEditText.setText("Yesterday");

    // The url is hidden (""): the request for "Yesterday" cannot be built and reaches onError.
    activity.binding.button2.performClick();
    // Idling runs the error callback posted to the main looper. That callback closes the shared
    // loader and opens the error dialog.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(Utils.loadDialog.isShowing());
    Dialog error = ShadowDialog.getLatestDialog();
    // The latest dialog must not be the shared loader, so it can only be the error dialog.
    assertNotSame(Utils.loadDialog, error);
    assertTrue(error.isShowing());
    // The message starts with the exception's class name, which shows the dialog displays the
    // exception text itself.
    assertTrue(((TextView) error.findViewById(android.R.id.message)).getText().toString()
        .startsWith("java.lang.IllegalArgumentException"));
    assertEquals("", activity.binding.textview.getText().toString());
    // getSystemService("") is null.
    assertThrows(NullPointerException.class, activity.binding.copy::performClick);
  }
}
