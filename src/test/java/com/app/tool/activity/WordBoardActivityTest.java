/*
 * Walks the word board editor. Pressing show with no text must mark the field and start nothing. A
 * colour entered in the jaredrummler colour picker dialog must appear on the background swatch.
 * Pressing show with text must then start the board screen. Because the started intent carries
 * only one extra, only the size is checked.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jaredrummler.android.colorpicker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordBoardActivityTest {

  @Test
  public void pickedColourShowsOnItsSwatchAndShowPassesOnlyTheSize() {
    Intent start = new Intent(RuntimeEnvironment.getApplication(), WordBoardActivity.class)
        .putExtra("", "Word board");
    WordBoardActivity activity = Robolectric.buildActivity(WordBoardActivity.class, start).setup().get();

    // Show with no text: the field is marked, nothing opens.
    activity.binding.fab.performClick();
    assertTrue(activity.binding.textInputLayout.isErrorEnabled());
    // No started activity confirms that the refused press opened nothing.
    assertNull(shadowOf(activity).getNextStartedActivity());
    activity.binding.textInputEditText.setText("Hello");
    // Typing text must clear the error mark left by the refused press.
    assertFalse(activity.binding.textInputLayout.isErrorEnabled());

    // Pick blue as the background: type it in the picker's hex field and press its button.
    activity.binding.selectColor2.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog picker = (AlertDialog)
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).getDialog();
    EditText hex = picker.findViewById(R.id.cpv_hex);
    hex.requestFocus();
    // The value is ARGB: alpha FF, red 00, green 00, blue FF. That is opaque blue, the 0xFF0000FF
    // checked on the swatch below.
    hex.setText("FF0000FF");
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0xFF0000FF, ((ColorDrawable) activity.binding.backColor.getBackground()).getColor());

    // The four extras share the hidden key "": only the size, put last, reaches the board.
    activity.binding.seekbar1.setValue(activity.binding.seekbar1.getValueFrom());
    activity.binding.fab.performClick();
    Intent show = shadowOf(activity).getNextStartedActivity();
    assertEquals(WordBoardShowActivity.class.getName(), show.getComponent().getClassName());
    // Only one extra arrives, so the check is limited to its int value, the slider's lowest value.
    assertEquals(1, show.getExtras().size());
    assertEquals((int) activity.binding.seekbar1.getValueFrom(), show.getIntExtra("", -1));
  }
}
