/*
 * Checks the search screen's two inputs. The text field's end icon replaces the field's text from
 * the clipboard, and here that leaves the field empty even though the clipboard holds text. An IME
 * search shows the shared loader, which the error path then closes without showing the result
 * card.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RubbishActivityTest {

  @Test
  public void pasteGivesNothingAndSearchOnTheHiddenUrlOnlyClosesTheLoader() {
    RubbishActivity activity = Robolectric.buildActivity(RubbishActivity.class).setup().get();
    ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
        .setPrimaryClip(ClipData.newPlainText("", "battery"));

    // The clipboard service's name is hidden: the paste icon empties the field.
    activity.binding.textInputEditText.setText("banana peel");
    // The end icon is looked up by Material's own view id, because the binding exposes only the
    // surrounding layout.
    activity.binding.textInputLayout.findViewById(
        com.google.android.material.R.id.text_input_end_icon).performClick();
    assertEquals("", activity.binding.textInputEditText.getText().toString());

    activity.binding.textInputEditText.setText("battery");
    // The url is hidden (""): the request cannot be built; onError only closes the loader.
    activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // The loader is already showing when the search action returns. Idling the main looper runs
    // the posted error callback that dismisses it.
    assertTrue(Utils.loadDialog.isShowing());
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(Utils.loadDialog.isShowing());
    assertNotEquals(View.VISIBLE, activity.binding.cardview.getVisibility());
  }
}
