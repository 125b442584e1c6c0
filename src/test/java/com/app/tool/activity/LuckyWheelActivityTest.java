/*
 * Robolectric test of the wheel's name editor and its spin. The fab opens a dialog. Empty input is
 * refused with a field error. Saved text becomes the wheel's slots and is kept for the next edit.
 * The go button spins the wheel to a stop on a slot boundary.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.app.atlas.R;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LuckyWheelActivityTest {

  @Test
  public void editedNamesGetOneSlotPerCharacterAndTheWheelStopsOnASlot() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuckyWheelActivity.class).putExtra("", "Lucky wheel");
    LuckyWheelActivity activity = Robolectric.buildActivity(LuckyWheelActivity.class, intent).setup().get();

    activity.binding.fab.performClick();
    // The dialog's own buttons are wired when it shows.
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    EditText names = dialog.findViewById(R.id.textInputEditText);
    // On the first open nothing has been stored yet, so the field starts empty.
    assertEquals("", names.getText().toString());
    // Saving an empty list marks the field and keeps the dialog.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The enabled error on the TextInputLayout marks the refusal. The dialog stays open so the
    // user can correct the input.
    assertTrue(((TextInputLayout) dialog.findViewById(R.id.textInputLayout)).isErrorEnabled());
    assertTrue(dialog.isShowing());

    // The separator is hidden (split("")): each character becomes a slot.
    names.setText("Ann,Bo");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertFalse(dialog.isShowing());
    // "Ann,Bo" has six characters, so the wheel gets six slots, the comma included.
    assertEquals(Arrays.asList("A", "n", "n", ",", "B", "o"), activity.binding.rotatePan.getNames());

    // The list is kept: the next edit starts from it.
    activity.binding.fab.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
    // The dialog is refilled with the raw text that was saved, not with the slot list.
    assertEquals("Ann,Bo", ((EditText) again.findViewById(R.id.textInputEditText)).getText().toString());
    // The negative button closes the dialog without touching the stored names.
    again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    assertFalse(again.isShowing());

    activity.binding.go.performClick();
    // Four seconds of looper time let the spin animation run to its end. A shorter idle could read
    // the rotation mid-spin.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    // Six full turns, then a whole number of 60-degree slots.
    float rotation = activity.binding.rotatePan.getRotation();
    assertTrue(rotation >= 360 * 6 && rotation < 360 * 7);
    // Six slots are 360 / 6 = 60 degrees each, so the final rotation must be a multiple of 60
    // between 2160 and 2520.
    assertEquals(0, rotation % 60, 0.01);
  }
}
