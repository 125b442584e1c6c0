/*
 * Checks LengthActivity's unit converter: a value typed into one length field fills the others,
 * converted from the field touched last. A touch-down event is dispatched before each setText so
 * the activity takes that field as the source. Input that does not parse as a number leaves the
 * other fields as they were.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LengthActivityTest {

  @Test
  public void typingKilometresFillsTheOtherUnits() {
    LengthActivity activity = Robolectric.buildActivity(LengthActivity.class).setup().get();

    // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState; a bare touch-down
    // at (10, 10) marks kmiEdit as the field being edited.
    activity.binding.kmiEdit.dispatchTouchEvent(
        MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    activity.binding.kmiEdit.setText("1.5");

    // 1.5 km is 1500 m, 150000 cm and 1.5e12 nm; the values print as Java doubles, which switch to
    // E notation from 10^7 upward, giving "1.5E12".
    assertEquals("1500.0", activity.binding.miEdit.getText().toString());
    assertEquals("150000.0", activity.binding.limiEdit.getText().toString());
    assertEquals("1.5E12", activity.binding.namiEdit.getText().toString());
  }

  /**
   * Touches the field before typing, as the first test does by hand, so the typed field becomes
   * the conversion source.
   */
  private static void type(android.widget.EditText field, String text) {
    field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    field.setText(text);
  }

  @Test
  public void theTouchedFieldIsTheSourceAndABadNumberLeavesTheOthers() {
    LengthActivity activity = Robolectric.buildActivity(LengthActivity.class).setup().get();

    // Centimetres, then nanometres: each unit converts from the field last touched.
    type(activity.binding.limiEdit, "250");
    // 250 cm gives 2.5 m, 2500.0 mm and 25.0 dm.
    assertEquals("2.5", activity.binding.miEdit.getText().toString());
    assertEquals("2500.0", activity.binding.haomiEdit.getText().toString());
    assertEquals("25.0", activity.binding.fenmiEdit.getText().toString());
    type(activity.binding.namiEdit, "5000");
    // 5000 nm gives 5.0 µm and 0.005 mm, now converted from the newly touched field.
    assertEquals("5.0", activity.binding.weimiEdit.getText().toString());
    assertEquals("0.005", activity.binding.haomiEdit.getText().toString());

    // A number still being typed ("-") is no number: nothing changes, and typing on converts.
    type(activity.binding.miEdit, "-");
    assertEquals("5.0", activity.binding.weimiEdit.getText().toString());
    // append keeps the "-" and makes "-2", which parses: -2 m is -0.002 km and -200.0 cm.
    activity.binding.miEdit.append("2");
    assertEquals("-0.002", activity.binding.kmiEdit.getText().toString());
    assertEquals("-200.0", activity.binding.limiEdit.getText().toString());
  }
}
