/*
 * Starts the cover screen with a title extra and checks the id field's error state and the shared
 * loader dialog. An empty id sets an error and typing clears it. A lookup and a save each show the
 * loader until it closes, and no image is drawn.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.utility.tool.ItemOnClick;
import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BilibiliCoverActivityTest {

  @Test
  public void anEmptyIdIsRefusedAndATypedIdEndsOnTheHiddenUrl() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BilibiliCoverActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Bilibili cover");
    BilibiliCoverActivity activity = Robolectric.buildActivity(BilibiliCoverActivity.class, intent).setup().get();

    activity.binding.button1.performClick();
    // Clicking with an empty id turns on the field's error.
    assertTrue(activity.binding.textInputLayout.isErrorEnabled());

    activity.binding.textInputEditText.setText("BV1xx411c7mD");
    // Typing alone clears the error, before any click.
    assertFalse(activity.binding.textInputLayout.isErrorEnabled());
    activity.binding.button1.performClick();
    assertTrue(Utils.loadDialog.isShowing());
    // url prefix and header name are hidden: the request cannot be built, onError closes the loader
    for (int i = 0; i < 300 && Utils.loadDialog.isShowing(); i++) {
      // Polls up to 300 times, 10 ms apart, idling the main looper each time so that the callback
      // posted from the worker thread can run.
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(Utils.loadDialog.isShowing());
    // No cover was drawn into the image view.
    assertNull(activity.binding.img.getDrawable());

    // save with no cover in the view: the loader closes
    activity.binding.button2.performClick();
    // Allows up to 100 polls of 50 ms, about five seconds, for the save to finish.
    for (int i = 0; i < 100 && Utils.loadDialog.isShowing(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(Utils.loadDialog.isShowing());
  }
}
