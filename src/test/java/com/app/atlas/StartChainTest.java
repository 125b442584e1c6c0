package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

  @Test
  public void launcherRequestCannotBeBuiltAndOnErrorOpensTheSplash() throws Exception {
    ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
    // The config url is hidden: the request cannot be built, and its onError starts FirstActivity.
    Intent next = nextStarted(RuntimeEnvironment.getApplication());
    assertNotNull(next);
    assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(controller.get().isFinishing());
    assertFalse(AppActivity.isAppConfig);
    assertNull(AppActivity.AppConfig);
  }

  @Test
  public void splashStopsAtItsHiddenLoaderColour() {
    // FirstActivity shapes its cards, then its loading dialog parses a hidden colour (""), which
    // throws before the config request is made.
    try {
      Robolectric.buildActivity(FirstActivity.class).setup();
      fail("FirstActivity started past its hidden colour");
    } catch (RuntimeException e) {
      StackTraceElement[] trace = rootCause(e).getStackTrace();
      boolean inLoader = false;
      for (StackTraceElement element : trace) {
        inLoader |= element.getClassName().equals(FirstActivity.class.getName()) && element.getMethodName().equals("LoadingDialog");
      }
      assertTrue(inLoader);
    }
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  @Test
  public void homeShowsFourPagesAndTheBottomBarSwitchesThem() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    // The storage permission's name is hidden, so it is never granted and the permission dialog
    // opens; its Lottie animation's name is hidden too, and Lottie's load failure throws.
    try {
      controller.setup();
      fail("the hidden animation loaded");
    } catch (IllegalStateException e) {
      assertEquals("Unable to parse composition", e.getMessage());
    }
    // The shell was built before that: four pages, which the bottom bar switches. (Laying the
    // pages out stops at the next hidden values, the tool rows' colours.)
    MainActivity activity = controller.get();
    FragmentStateAdapter adapter = (FragmentStateAdapter) activity.binding.viewpager.getAdapter();
    List<String> pages = new ArrayList<>();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      pages.add(adapter.createFragment(i).getClass().getSimpleName());
    }
    assertEquals(Arrays.asList("OneFragment", "TwoFragment", "ThreeFragment", "FourFragment"), pages);
    assertEquals(0, activity.binding.viewpager.getCurrentItem());
    int[] items = {R.id.tools, R.id.find, R.id.about, R.id.home};
    int[] expected = {1, 2, 3, 0};
    for (int i = 0; i < items.length; i++) {
      activity.binding.navigation.setSelectedItemId(items[i]);
      assertEquals(expected[i], activity.binding.viewpager.getCurrentItem());
    }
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
