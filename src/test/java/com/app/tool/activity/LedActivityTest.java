/*
 * Drives LedActivity, which draws a scrolling text preview and opens LedShowActivity. The test
 * first checks the empty-text error. It then picks a text colour through the colour picker dialog
 * and reads the preview's drawing from a ShadowCanvas. Finally it opens the show screen and
 * inspects its extras. The picker is a DialogFragment found by tag, and its hex field comes from
 * the colour picker library's resources.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class LedActivityTest {

  @Test
  public void previewFollowsTextAndColourAndShowPassesOnlyTheSize() {
    Intent start = new Intent(RuntimeEnvironment.getApplication(), LedActivity.class).putExtra("", "LED");
    LedActivity activity = Robolectric.buildActivity(LedActivity.class, start).setup().get();

    // Show with no text: the field is marked, nothing opens.
    activity.binding.button.performClick();
    // With no text, show only turns on the error of the input layout and starts nothing.
    assertTrue(activity.binding.textInputLayout.isErrorEnabled());
    assertNull(shadowOf(activity).getNextStartedActivity());

    activity.binding.textInputEditText.setText("Hello");
    // Typing text clears the error, so the error follows the field's content.
    assertFalse(activity.binding.textInputLayout.isErrorEnabled());

    // Pick red as the text colour: type it in the picker's hex field and press its button.
    activity.binding.selectColor1.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The picker is found in the support fragment manager by its tag; its dialog is an AlertDialog
    // whose positive button commits the colour.
    AlertDialog picker = (AlertDialog)
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).getDialog();
    EditText hex = picker.findViewById(R.id.cpv_hex);
    hex.requestFocus();
    // Eight hex digits give alpha, red, green and blue in that order: FF alpha, FF red, zero green
    // and blue, which is 0xFFFF0000 below.
    hex.setText("FFFF0000");
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The text colour swatch shows the picked colour as a ColorDrawable background.
    assertEquals(0xFFFF0000, ((ColorDrawable) activity.binding.textColor.getBackground()).getColor());
    // ShadowCanvas records each text drawing call, so a 1 by 1 bitmap is enough to capture what
    // the preview draws.
    Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    activity.binding.mv.draw(canvas);
    ShadowCanvas drawn = shadowOf(canvas);
    // The first recorded text draw carries both the text and its paint, so text and colour are
    // checked from the same event.
    assertEquals("Hello", drawn.getDrawnTextEvent(0).text);
    assertEquals(0xFFFF0000, drawn.getDrawnTextEvent(0).paint.getColor());

    // The five extras share the hidden key "": only the size, put last, reaches the show.
    activity.binding.seekbar1.setValue(activity.binding.seekbar1.getValueTo());
    activity.binding.button.performClick();
    Intent show = shadowOf(activity).getNextStartedActivity();
    assertEquals(LedShowActivity.class.getName(), show.getComponent().getClassName());
    // One extra remains because all five puts use the same key and each put replaces the one
    // before it.
    assertEquals(1, show.getExtras().size());
    // The default -1 would show if the extra were missing or not an int.
    assertEquals((int) activity.binding.seekbar1.getValueTo(), show.getIntExtra("", -1));
  }
}
