/*
 * Starts FloatingTimeService and checks that it adds exactly one TextView to the window manager as
 * an application overlay. After a 10 ms main-looper advance, the text must equal digitsRunTogether
 * of some millisecond read during that advance. Destroying the service must then remove the view.
 */
package com.app.xxrjk.tool.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class FloatingTimeServiceTest {

  @Test
  public void overlayTicksTheGmtClockWithItsDigitsRunTogetherUntilStopped() {
    Context app = RuntimeEnvironment.getApplication();
    ServiceController<FloatingTimeService> controller = Robolectric.buildService(
        FloatingTimeService.class, new Intent(app, FloatingTimeService.class)).create().startCommand(0, 0);
    ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
    assertEquals(1, windows.getViews().size());
    TextView clock = (TextView) windows.getViews().get(0);
    assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        ((WindowManager.LayoutParams) clock.getLayoutParams()).type);

    // The 10 ms tick rewrites the text with the time it reads (the real clock, like the code).
    long before = Calendar.getInstance().getTimeInMillis();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    long after = Calendar.getInstance().getTimeInMillis();
    Set<String> shown = new HashSet<>();
    // The service reads the real clock, so every millisecond between the readings taken before and
    // after the idle is a possible shown value. The text must match one of them.
    for (long t = before; t <= after; t++) {
      shown.add(digitsRunTogether(t));
    }
    assertTrue(clock.getText() + " not in " + shown, shown.contains(clock.getText().toString()));

    controller.destroy();
    // The 50 ms idle after destroy lets any removal the service posts run before the views are
    // checked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    assertTrue(windows.getViews().isEmpty());
  }

  /** Time zone, pads and separators are hidden strings (""): GMT, no pads, no separators. */
  private static String digitsRunTogether(long millis) {
    // Fields are joined without padding, so 9:05:07.042 in GMT gives "95742". Different times can
    // give the same string, and the set simply holds it once.
    Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    c.setTimeInMillis(millis);
    return "" + c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE) + c.get(Calendar.SECOND)
        + c.get(Calendar.MILLISECOND);
  }
}
