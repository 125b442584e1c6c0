package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.app.utility.tool.Utils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DictionaryActivityTest {

  @Test
  public void lookupEndsInOnErrorOnTheHiddenUrlAndAnAnswerShowsFourRows() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DictionaryActivity.class).putExtra("", "Dictionary");
    DictionaryActivity activity = Robolectric.buildActivity(DictionaryActivity.class, intent).setup().get();

    // An empty field marks the field and sends nothing.
    activity.binding.fab.performClick();
    assertTrue(activity.binding.textInputLayout.isErrorEnabled());
    assertNull(ShadowDialog.getLatestDialog());

    activity.binding.textInputEditText.setText("\u6c38");
    assertFalse(activity.binding.textInputLayout.isErrorEnabled());
    activity.binding.fab.performClick();
    Dialog loader = Utils.loadDialog;
    assertSame(loader, ShadowDialog.getLatestDialog());
    // The url's prefix and suffix are hidden: "" + character + "" cannot be built, and onError
    // only closes the loader.
    for (int i = 0; i < 500 && loader.isShowing(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertFalse(loader.isShowing());
    assertEquals(0, activity.binding.rv.getChildCount());

    // An answer with no match (an empty list) shows no rows.
    new DictionarySearchCallback(activity).onResponse("{\"\":[]}", 0);
    assertEquals(0, activity.binding.rv.getChildCount());

    // An answer (its keys are the hidden string "") becomes four rows laid out on screen.
    new DictionarySearchCallback(activity).onResponse("{\"\":[{\"\":\"\u6c38\"}]}", 0);
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    assertEquals(4, activity.binding.rv.getChildCount());
  }
}
