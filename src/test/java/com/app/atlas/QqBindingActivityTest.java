/*
 * Checks the submit and copy buttons of QqBindingActivity. An empty number gives exactly one
 * toast, a filled-in number reaches the loader, which throws, and copy throws a
 * NullPointerException.
 */
package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import com.app.xxrjk.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QqBindingActivityTest {

  @Test
  public void submitStopsAtTheLoadersHiddenColourAndCopyCrashes() {
    // ItemOnClick:143 starts the screen with no extra.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), QqBindingActivity.class);
    QqBindingActivity activity = Robolectric.buildActivity(QqBindingActivity.class, intent).setup().get();

    activity.binding.fab.performClick();
    assertEquals(1, ShadowToast.shownToastCount());

    // The loader parses its hidden background colour (Color.parseColor("")) before any request.
    activity.binding.textInputEditText1.setText("10001");
    StringIndexOutOfBoundsException e = assertThrows(StringIndexOutOfBoundsException.class, activity.binding.fab::performClick);
    // The toast count stays at one, which shows that the second click skipped the empty-input path
    // and threw before anything else was shown.
    assertEquals(1, ShadowToast.shownToastCount());
    boolean fromLoader = false;
    for (StackTraceElement frame : e.getStackTrace()) {
      fromLoader |= frame.getClassName().equals(Utils.class.getName()) && frame.getMethodName().equals("LoadingDialog");
    }
    assertEquals(true, fromLoader);
    // The result text is still empty because the exception ends the click before any request could
    // fill it.
    assertEquals("", activity.binding.textview.getText().toString());
    // getSystemService("") is null.
    assertThrows(NullPointerException.class, activity.binding.copy::performClick);
  }
}
