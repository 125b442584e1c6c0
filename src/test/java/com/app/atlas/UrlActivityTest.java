package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlActivityTest {

  /** The config is static: the next test starts with none, as the app does. */
  @After
  public void forgetConfig() {
    FirstActivity.link = new ArrayList<>();
  }

  @Test
  public void linksPageListsTheConfigLinksAndATapOpensNothing() {
    Application app = RuntimeEnvironment.getApplication();
    FirstActivity.link = new ArrayList<>(Arrays.asList(
        new HashMap<>(Collections.singletonMap("", "http://127.0.0.1:8080/a")),
        new HashMap<>(Collections.singletonMap("", "http://127.0.0.1:8080/b"))));
    shadowOf(app).checkActivities(true);
    UrlActivity activity = Robolectric.buildActivity(UrlActivity.class).setup().get();

    RecyclerView rows = activity.binding.rv;
    assertEquals(2, rows.getAdapter().getItemCount());
    rows.measure(1080, 1920);
    rows.layout(0, 0, 1080, 1920);
    // The type key is hidden, so no link opens in-app; the intent action is hidden too, so no
    // other app opens it either (the failure is caught).
    rows.findViewHolderForAdapterPosition(1).itemView.performClick();
    assertNull(shadowOf(app).getNextStartedActivity());
  }
}
