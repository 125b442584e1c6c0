package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** How the splash reads the remote config into FirstActivity's static lists (ConfigCallback). */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

  @Test
  public void configReplyIsNotReadTheMirrorsAreOfferedAndTheSixthFailureCloses() {
    ActivityController<FirstActivity> controller = Robolectric.buildActivity(FirstActivity.class);
    try {
      controller.setup();
      fail("the splash passed its hidden loader colour");
    } catch (StringIndexOutOfBoundsException e) {
      // StartChainTest: the loader is on screen, its hidden colour stops the start.
    }
    FirstActivity activity = controller.get();
    HashMap<String, Object> config = FirstActivity.config;
    ArrayList<HashMap<String, Object>> links = FirstActivity.link;
    // The callback the splash's request is given, answered with a config reply: the keys it reads
    // are hidden, so the nested config is never found and nothing is stored.
    SplashConfigCallback callback = new SplashConfigCallback(activity);
    callback.onResponse("{\"data\":{\"config\":{\"link\":[{\"title\":\"a\"}]}}}", 0);
    assertSame(config, FirstActivity.config);
    assertSame(links, FirstActivity.link);
    assertTrue(FirstActivity.link.isEmpty());
    assertFalse(activity.loadDialog.isShowing());
    // The choice of the other mirrors opens with the next one checked.
    AlertDialog mirrors = (AlertDialog) ShadowDialog.getLatestDialog();
    assertNotSame(activity.loadDialog, mirrors);
    assertTrue(mirrors.isShowing());
    assertEquals(6, mirrors.getListView().getCount());
    assertEquals(1, mirrors.getListView().getCheckedItemPosition());

    // A reply that is no config at all takes the same way; so do failed requests, until the sixth.
    callback.onResponse("not json", 0);
    assertEquals(2, activity.tries);
    for (int i = 3; i <= 5; i++) {
      callback.onError(null, new Exception(), 0);
      assertFalse(activity.isFinishing());
    }
    callback.onError(null, new Exception(), 0);
    assertTrue(activity.isFinishing());
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }
}
