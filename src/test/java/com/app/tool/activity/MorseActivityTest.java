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
public class MorseActivityTest {

  private static MorseActivity start() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MorseActivity.class).putExtra("", "Morse");
    return Robolectric.buildActivity(MorseActivity.class, intent).setup().get();
  }

  @Test
  public void encodeGivesSeparatorsOnlyWithTheHiddenTableAndCopyCrashes() {
    MorseActivity activity = start();

    activity.binding.button2.performClick();
    assertEquals(1, ShadowToast.shownToastCount());

    // Every letter's code is hidden (""): each letter leaves only its separator.
    activity.binding.textInputEditText.setText("sos");
    activity.binding.button2.performClick();
    assertEquals(1, ShadowToast.shownToastCount());
    assertEquals("///", activity.binding.textview.getText().toString());
    // getSystemService("") is null.
    assertThrows(NullPointerException.class, activity.binding.copy::performClick);
  }

  @Test
  public void charactersOutsideTheTableGoThroughTheirBinaryCodeAndBack() {
    MorseActivity activity = start();

    // U+4E2D is 100111000101101 in binary: a dash for each 1, a dot for each 0.
    activity.binding.textInputEditText.setText("\u4e2d");
    activity.binding.button2.performClick();
    String code = activity.binding.textview.getText().toString();
    assertEquals("-..---...-.--.-/", code);

    activity.binding.textInputEditText.setText(code);
    activity.binding.button1.performClick();
    assertEquals("\u4e2d", activity.binding.textview.getText().toString());

    // A token that is neither dots nor dashes cannot be read: the (hidden) error text shows.
    activity.binding.textInputEditText.setText("-x-/");
    activity.binding.button1.performClick();
    assertEquals("", activity.binding.textview.getText().toString());
  }
}
