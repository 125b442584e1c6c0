package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does: the launcher activity that the manifest declares, then each
 * screen that it starts in turn, printing each screen and what ends the chain.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

  @Test
  public void launcherChain() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertNotNull("the manifest declares a launcher", intent);
    List<String> chain = new ArrayList<>();
    String end = null;
    while (end == null) {
      String name = intent.getComponent().getClassName();
      chain.add(name);
      System.out.println("screen: " + name);
      Activity activity;
      try {
        activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
      } catch (RuntimeException e) {
        end = name + " stops while it starts: " + rootCause(e);
        break;
      }
      intent = nextStarted(app);
      if (intent == null) {
        end = name + " starts no other screen";
      }
    }
    System.out.println("end: " + end);
    assertEquals(Arrays.asList(AppActivity.class.getName(), FirstActivity.class.getName()), chain);
  }

  /** Runs the main looper until a screen is started (the requests answer on other threads). */
  private static Intent nextStarted(Application app) throws InterruptedException {
    for (int i = 0; i < 300; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null) {
        return next;
      }
      Thread.sleep(10);
    }
    return null;
  }

  private static Throwable rootCause(Throwable e) {
    while (e.getCause() != null) {
      e = e.getCause();
    }
    return e;
  }
}
