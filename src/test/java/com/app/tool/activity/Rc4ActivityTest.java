/*
 * Enters a plaintext and a key on the RC4 screen and presses encrypt. It checks that no validation
 * toast appears and the output text stays empty, then asserts that a copy click with that output
 * throws a NullPointerException.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Rc4ActivityTest {

  @Test
  public void encryptWithTheHiddenCharsetShowsTheBlankErrorTextAndCopyCrashes() {
    Rc4Activity activity = Robolectric.buildActivity(Rc4Activity.class).setup().get();

    activity.binding.textInputEditText.setText("Plaintext");
    activity.binding.textInputEditText2.setText("Key");
    // Both fields are non-empty, so the input checks pass and encryption runs.
    activity.binding.button2.performClick();

    // Both inputs passed the checks (no toast); the charset "" made RC4Util throw.
    assertNull(ShadowToast.getLatestToast());
    assertEquals("", activity.binding.textview.getText().toString());
    // getSystemService("") is null.
    assertThrows(NullPointerException.class, () -> activity.binding.copy.performClick());
  }
}
