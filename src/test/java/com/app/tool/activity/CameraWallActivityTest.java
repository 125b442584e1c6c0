/*
 * Checks the camera wallpaper screen when its permission is never granted. The permission card
 * stays visible, tapping it opens this app's page in system settings, and the set-wallpaper button
 * starts nothing and shows only an empty toast.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraWallActivityTest {

  @Test
  public void hiddenPermissionIsNeverGrantedSoTheAppSettingsOpenAndTheWallpaperIsRefused() {
    CameraWallActivity activity = Robolectric.buildActivity(CameraWallActivity.class).setup().get();
    assertEquals(View.VISIBLE, activity.binding.qxCard.getVisibility());

    // the nameless permission is denied for good: the app's page in the settings opens
    activity.binding.qx.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Robolectric records started activities instead of launching them, so the settings intent can
    // be read back here.
    Intent settings = shadowOf(activity).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    // The data uri names this app's own package.
    assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    assertEquals(View.VISIBLE, activity.binding.qxCard.getVisibility());

    // without the permission the live-wallpaper picker is not opened, only a (hidden) toast shows
    activity.binding.button1.performClick();
    // Null means the click started no activity.
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertEquals("", ShadowToast.getTextOfLatestToast());
  }
}
