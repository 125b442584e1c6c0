/*
 * Runs IdCardActivity's lookup with an 18-digit number and checks the failure path. The loader
 * closes and an AlertDialog shows the exception text. The result view stays empty, and pressing
 * copy throws.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IdCardActivityTest {

  @Test
  public void lookupShowsTheErrorOnTheHiddenUrlAndCopyCrashes() {
    IdCardActivity activity = Robolectric.buildActivity(IdCardActivity.class).setup().get();
    activity.binding.textInputEditText.setText("110101199003074518");

    activity.binding.button2.performClick();
    // The loader opens on the click itself, before any network work.
    assertTrue(Utils.loadDialog.isShowing());
    // The url prefix is hidden (""): the bare number is no url, onError closes the loader and
    // shows the exception in the copy dialog.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(Utils.loadDialog.isShowing());
    // After the failure the latest dialog is the copy dialog, a plain AlertDialog whose message
    // sits in android.R.id.message.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The expected text is OkHttp's message for a url with no scheme, which shows the number cut
    // to its first six digits followed by "...".
    assertEquals(
        "java.lang.IllegalArgumentException: Expected URL scheme 'http' or 'https' but no scheme was found for 110101...",
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    assertEquals("", activity.binding.textview.getText().toString());
    // getSystemService("") is null.
    assertThrows(NullPointerException.class, activity.binding.copy::performClick);
  }
}
