/*
 * Robolectric test of a text-conversion screen. button2 refuses empty input with a toast and
 * otherwise writes the converted text to textview. button1 clears the input. copy throws.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MiniEnglishActivityTest {

  @Test
  public void convertShowsTheUpperCasedInputClearEmptiesItAndCopyCrashes() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiniEnglishActivity.class).putExtra("", "Mini English");
    MiniEnglishActivity activity = Robolectric.buildActivity(MiniEnglishActivity.class, intent).setup().get();

    activity.binding.button2.performClick();
    // With no text entered, button2 shows one toast and converts nothing.
    assertEquals(1, ShadowToast.shownToastCount());

    // The 26 replace pairs are hidden (replace("", "")): only the upper-casing is left.
    activity.binding.textInputEditText.setText("Hello world");
    activity.binding.button2.performClick();
    // The count stays at 1, so a non-empty input converts without showing another toast.
    assertEquals(1, ShadowToast.shownToastCount());
    assertEquals("HELLO WORLD", activity.binding.textview.getText().toString());

    activity.binding.button1.performClick();
    // button1 empties the input field. It is checked before the copy click, which throws.
    assertEquals("", activity.binding.textInputEditText.getText().toString());
    // getSystemService("") is null.
    assertThrows(NullPointerException.class, activity.binding.copy::performClick);
  }
}
