/*
 * Checks FloatTimeActivity when its overlay permission is never granted. The permission card stays
 * visible, asking for the permission ends on the app's detail page in system settings, and the
 * start and stop buttons only toast. Service calls are checked through the application's shadow,
 * which records each service started or stopped.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FloatTimeActivityTest {

  @Test
  public void hiddenOverlayPermissionIsNeverGrantedSoStartAndStopOnlyToast() {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = new Intent(app, FloatTimeActivity.class).putExtra("", "Float time");
    FloatTimeActivity activity = Robolectric.buildActivity(FloatTimeActivity.class, intent).setup().get();
    // A visible qxCard shows that the permission is missing when the screen opens.
    assertEquals(View.VISIBLE, activity.binding.qxCard.getVisibility());

    // The nameless permission is denied for good: the app's page in the settings opens.
    activity.binding.qx.performClick();
    // The permission answer arrives through the main looper, so the looper is idled before the
    // test looks for the settings intent.
    shadowOf(Looper.getMainLooper()).idle();
    Intent settings = shadowOf(activity).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    assertEquals(View.VISIBLE, activity.binding.qxCard.getVisibility());

    // Start and stop find no permission: the clock service is neither started nor stopped.
    activity.binding.button1.performClick();
    // getNextStartedService returns null when no service start was recorded.
    assertNull(shadowOf(app).getNextStartedService());
    // shownToastCount counts every toast shown in this test, so it goes from 1 to 2 across the two
    // clicks.
    assertEquals(1, ShadowToast.shownToastCount());
    activity.binding.button2.performClick();
    assertNull(shadowOf(app).getNextStoppedService());
    assertEquals(2, ShadowToast.shownToastCount());
    assertEquals("", ShadowToast.getTextOfLatestToast());
  }
}
