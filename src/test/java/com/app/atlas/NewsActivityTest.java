package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.arialyy.aria.core.Aria;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

  @Test
  public void hiddenPictureUrlLoadsNothingTogglesSwitchThePanelsAndDownloadIsRefused() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("", "News");
    NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    // The picture's url is hidden (""): Glide has nothing to load.
    assertNull(activity.binding.image.getDrawable());

    activity.binding.toggle.check(R.id.b2);
    assertEquals(View.GONE, activity.binding.linear1.getVisibility());
    assertEquals(View.VISIBLE, activity.binding.linear2.getVisibility());
    activity.binding.toggle.check(R.id.b1);
    assertEquals(View.VISIBLE, activity.binding.linear1.getVisibility());
    assertEquals(View.GONE, activity.binding.linear2.getVisibility());

    shadowOf(activity).clickMenuItem(0);
    shadowOf(Looper.getMainLooper()).idle();
    // The download item: the picture url is hidden, so Aria refuses the download; the snackbar's
    // action text is hidden too, so it offers no way to the download list.
    assertNull(Aria.download(activity).getTaskList());
    View action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
    assertEquals(View.GONE, action.getVisibility());
    assertFalse(action.hasOnClickListeners());
  }
}
