/*
 * Opens the hero skins screen, gives the start-up request time to finish, then checks that neither
 * list has an adapter. Twenty rounds of a 10 ms sleep and a main looper idle let a callback from
 * another thread be posted and run.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.utility.tool.ItemOnClick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SgameImageActivityTest {

  @Test
  public void heroListFailsOnTheHiddenUrlAndHeaderNameSoNoSkinsAreShown() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SgameImageActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Hero skins");
    SgameImageActivity activity = Robolectric.buildActivity(SgameImageActivity.class, intent).setup().get();
    // url and header name are hidden (""): the request cannot be built, onError is posted
    for (int i = 0; i < 20; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // A null adapter on both lists means no result was bound to either.
    assertNull(activity.binding.rv1.getAdapter());
    assertNull(activity.binding.rv.getAdapter());
  }
}
