/*
 * Checks that the replace button swaps every occurrence of the search text for the replacement,
 * not just the first.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextReplaceActivityTest {

  @Test
  public void fabReplacesEveryMatchInTheText() {
    TextReplaceActivity activity = Robolectric.buildActivity(TextReplaceActivity.class).setup().get();

    activity.binding.textInputEditText1.setText("a-b-c");
    activity.binding.textInputEditText2.setText("-");
    activity.binding.textInputEditText3.setText("+");
    activity.binding.fab.performClick();

    // "a-b-c" has two dashes, so a first-only replace would give "a+b-c" and fail this check.
    assertEquals("a+b+c", activity.binding.textview.getText().toString());
  }
}
