package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.app.atlas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FontSizeActivityTest {

  @Test
  public void hiddenSettingKeyChecksNoStepAndWithoutThePermissionTheScaleStays() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FontSizeActivity.class)
        .putExtra("", "Font size");
    FontSizeActivity activity = Robolectric.buildActivity(FontSizeActivity.class, intent).setup().get();
    // The setting read has no name: it is not found, so no step is checked.
    assertEquals(View.NO_ID, activity.binding.toggle.getCheckedButtonId());
    assertEquals(View.VISIBLE, activity.binding.qxCard.getVisibility());

    // Pick the largest step and apply it, then reset: the nameless permission is missing, so
    // each only toasts and the system scale stays.
    activity.findViewById(R.id.b5).performClick();
    assertEquals(R.id.b5, activity.binding.toggle.getCheckedButtonId());
    activity.binding.button1.performClick();
    assertEquals(1, ShadowToast.shownToastCount());
    activity.binding.button2.performClick();
    assertEquals(2, ShadowToast.shownToastCount());
    assertEquals(1f, Settings.System.getFloat(activity.getContentResolver(), Settings.System.FONT_SCALE, 1f), 0f);

    // Asking for the permission: it is denied for good, the app's settings page opens.
    activity.binding.qx.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        shadowOf(activity).getNextStartedActivity().getAction());
  }
}
