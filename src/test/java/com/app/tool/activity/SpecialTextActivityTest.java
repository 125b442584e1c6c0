/*
 * Checks that styling text with the fourth entry of the style dropdown leaves the output equal to
 * the input, and that the clear button empties both the input and the output.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpecialTextActivityTest {

  @Test
  public void withHiddenStylesAndMarksTheOutputIsTheInputAndClearEmptiesIt() {
    SpecialTextActivity activity = Robolectric.buildActivity(SpecialTextActivity.class).setup().get();

    activity.binding.textInputEditText.setText("abc");
    // Passing false sets the dropdown text without filtering the adapter, so no suggestion list
    // pops up.
    activity.binding.textInputEditText1.setText(
        activity.binding.textInputEditText1.getAdapter().getItem(3).toString(), false);
    activity.binding.button2.performClick();
    assertEquals("abc", activity.binding.textview.getText().toString());

    activity.binding.button1.performClick();
    assertEquals("", activity.binding.textInputEditText.getText().toString());
    assertEquals("", activity.binding.textview.getText().toString());
  }
}
