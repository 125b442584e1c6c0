/*
 * Robolectric test of the number lookup screen. An empty lookup gives a toast. A real number opens
 * the shared loader, and the failed request then closes it and shows the exception in a dialog.
 * button1 clears the input, and copy throws.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneAttributionActivityTest {

  @Test
  public void lookupShowsTheErrorOnTheHiddenUrlAndCopyCrashes() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneAttributionActivity.class).putExtra("", "Phone");
    PhoneAttributionActivity activity = Robolectric.buildActivity(PhoneAttributionActivity.class, intent).setup().get();

    activity.binding.button2.performClick();
    // An empty input is refused with one toast before any request starts.
    assertEquals(1, ShadowToast.shownToastCount());

    activity.binding.textInputEditText.setText("13800138000");
    activity.binding.button2.performClick();
    // The loader is shown at once on the click, before the request finishes.
    assertTrue(Utils.loadDialog.isShowing());
    // The url prefix is hidden (""): the bare number is no url; onError closes the loader and
    // shows the exception in the copy dialog.
    for (int i = 0; i < 500 && Utils.loadDialog.isShowing(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertFalse(Utils.loadDialog.isShowing());
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The message is the exception's full text. The number appears only as its first six digits
    // followed by an ellipsis.
    assertEquals(
        "java.lang.IllegalArgumentException: Expected URL scheme 'http' or 'https' but no scheme was found for 138001...",
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    // The failed lookup leaves the result view empty.
    assertEquals("", activity.binding.textview.getText().toString());

    // button1 clears the typed number.
    activity.binding.button1.performClick();
    assertEquals("", activity.binding.textInputEditText.getText().toString());
    // getSystemService("") is null.
    assertThrows(NullPointerException.class, activity.binding.copy::performClick);
  }
}
