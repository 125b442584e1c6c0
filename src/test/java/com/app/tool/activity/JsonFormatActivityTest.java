/*
 * Checks JsonFormatActivity's formatter, which fills the text view from a posted result. Each test
 * types input and presses format, then waits until the text view is non-empty. It then compares
 * the exact output and checks that the loader has closed.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonFormatActivityTest {

  @Test
  public void formatBreaksLinesAndPrintsTheIndentAsDigitsBecauseItsFormatIsHidden()
      throws InterruptedException {
    JsonFormatActivity activity = Robolectric.buildActivity(JsonFormatActivity.class).setup().get();
    activity.binding.textInputEditText.setText("{\"a\": 1, \"b\": [2, 3]}");

    activity.binding.button2.performClick();
    // An empty text view means the result has not arrived yet; the loop runs up to 500 rounds of
    // 10 ms, idling the main looper so the posted result is applied.
    for (int i = 0; i < 500 && activity.binding.textview.length() == 0; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }

    // The formatter breaks lines with the platform separator, so the expected text is built with
    // it.
    String n = System.lineSeparator();
    // Trace: {"a": 1, "b": [2, 3]} loses the spaces after colons and commas, and each nested line
    // starts with a number where an indent would go, 4 at depth one and 8 at depth two, so the
    // items of "b" read "82" and "83".
    assertEquals(
        "{" + n + "4\"a\":1," + n + "4\"b\":[" + n + "82," + n + "83" + n + "4]" + n + "}",
        activity.binding.textview.getText().toString());
    assertFalse(Utils.loadDialog.isShowing());
  }

  @Test
  public void aTrailingBackslashIsKeptAndTheLoaderCloses() throws InterruptedException {
    JsonFormatActivity activity = Robolectric.buildActivity(JsonFormatActivity.class).setup().get();
    // The Java literal is x followed by one backslash, so the input ends on an escape character
    // with nothing after it.
    activity.binding.textInputEditText.setText("x\\");

    activity.binding.button2.performClick();
    for (int i = 0; i < 500 && activity.binding.textview.length() == 0; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }

    // The text comes back unchanged, trailing backslash included.
    assertEquals("x\\", activity.binding.textview.getText().toString());
    assertFalse(Utils.loadDialog.isShowing());
  }
}
