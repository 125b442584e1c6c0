/*
 * Starts the board display screen with four extras put under one key, then checks how the text
 * view is styled from what remains.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordBoardShowActivityTest {

  @Test
  public void boardShowsTheLastExtraTheEditorPutsForEveryValue() {
    // WordBoardActivity:125-130 puts text, background, text colour and size, each under its
    // hidden key, which is "": the size, put last, is the only extra left.
    String key = "";
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordBoardShowActivity.class);
    intent.putExtra(key, "Hello");
    intent.putExtra(key, -16777216);
    intent.putExtra(key, -1);
    // Each put replaces the previous one under the same key, so only the int 100 is left. The
    // string and the two colour ints are gone.
    intent.putExtra(key, 100);

    TextView txt =
        Robolectric.buildActivity(WordBoardShowActivity.class, intent).setup().get().binding.txt;
    // With the string gone the text is empty, and 100 serves as text colour, background colour and
    // size in sp.
    assertEquals("", txt.getText().toString());
    assertEquals(100, txt.getCurrentTextColor());
    assertEquals(100, ((ColorDrawable) txt.getBackground()).getColor());
    // The expected size converts 100 sp to pixels with the display metrics, compared within 0.01.
    assertEquals(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 100, txt.getResources().getDisplayMetrics()),
        txt.getTextSize(),
        0.01f);
  }
}
