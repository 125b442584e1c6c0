/*
 * Checks the translation screen's error paths. An empty input sets an error on the field and opens
 * no dialog. A typed text shows the loader until the request's error path closes it and shows the
 * exception message in a dialog. Copy then puts empty text on the clipboard with a "Copied" toast,
 * and clear empties the input and the output.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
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
public class TranslationActivityTest {

  @Test
  public void translateWithoutAServiceAddressShowsTheErrorClearAndCopyWork() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslationActivity.class).putExtra("", "Translation");
    TranslationActivity activity = Robolectric.buildActivity(TranslationActivity.class, intent).setup().get();

    activity.binding.button1.performClick();
    assertEquals("Type a text first", String.valueOf(activity.binding.textInputLayout.getError()));
    assertNull(ShadowDialog.getLatestDialog());

    activity.binding.textInputEditText.setText("good morning");
    activity.binding.button1.performClick();
    // Submitting again with text clears the earlier field error before the request starts.
    assertNull(activity.binding.textInputLayout.getError());
    assertTrue(Utils.loadDialog.isShowing());
    // translation_url is empty: "" + "good+morning" is no url; onError closes the loader and
    // shows the exception in the copy dialog.
    for (int i = 0; i < 500 && Utils.loadDialog.isShowing(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertFalse(Utils.loadDialog.isShowing());
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The expected text is the exception's toString, including its class name, exactly as the
    // dialog shows it.
    assertEquals(
        "java.lang.IllegalArgumentException: Expected URL scheme 'http' or 'https' but no scheme was found for good+m...",
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

    activity.binding.copy.performClick();
    assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    // The first item of the copied clip is empty text, matching the empty output view.
    assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    activity.binding.button2.performClick();
    assertEquals("", activity.binding.textInputEditText.getText().toString());
    assertEquals("", activity.binding.textview.getText().toString());
  }
}
