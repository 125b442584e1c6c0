/*
 * Drives the Base64 screen through Robolectric. It starts the activity with a title extra, clicks
 * the encode and decode buttons with empty and filled input, and checks the toast count and the
 * output text each time. Finally it expects the copy button to throw.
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
public class Base64ActivityTest {

  @Test
  public void encodeAndDecodeShowNothingWithTheHiddenCharsetAndCopyCrashes() {
    // ItemOnClick:838 starts the screen with the chip's title under the (hidden) key "".
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), Base64Activity.class).putExtra("", "Base64");
    Base64Activity activity = Robolectric.buildActivity(Base64Activity.class, intent).setup().get();

    // An empty field is refused with a toast, and it stays the only toast shown in this test.
    activity.binding.button2.performClick();
    assertEquals(1, ShadowToast.shownToastCount());

    activity.binding.textInputEditText.setText("Hello");
    activity.binding.button2.performClick();
    // The input passed the check (no second toast); getBytes("") threw and was caught.
    assertEquals(1, ShadowToast.shownToastCount());
    // Because the exception was caught before any output was written, the result view stays empty.
    assertEquals("", activity.binding.textview.getText().toString());

    activity.binding.textInputEditText.setText("SGVsbG8=");
    activity.binding.button1.performClick();
    // Decoding valid Base64 adds no toast either, so only the empty-input check toasts.
    assertEquals(1, ShadowToast.shownToastCount());
    assertEquals("", activity.binding.textview.getText().toString());
    // getSystemService("") is null.
    assertThrows(NullPointerException.class, activity.binding.copy::performClick);
  }
}
