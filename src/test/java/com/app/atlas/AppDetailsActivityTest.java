package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppDetailsActivityTest {

  @Test
  public void detailsLoseTheirExtrasToTheSourceIndexAndTheBrowserChoiceOpensNull() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    MockWebServer server = new MockWebServer();
    server.start(InetAddress.getByName("127.0.0.1"), 0);
    try {
      // As SearchAppActivity:181 opens an app: name, size, date, icon, link, then the source
      // index, all under the hidden key "": the index, put last, replaces every text.
      Intent intent = new Intent(app, AppDetailsActivity.class);
      intent.putExtra("", "Notes");
      intent.putExtra("", "12 MB");
      intent.putExtra("", "2024-01-02");
      intent.putExtra("", server.url("/icon.png").toString());
      intent.putExtra("", server.url("/i0app").toString());
      intent.putExtra("", 0);
      AppDetailsActivity activity = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
      shadowOf(Looper.getMainLooper()).idle();

      assertEquals("", activity.binding.name.getText().toString());
      assertEquals(View.GONE, activity.binding.hot.getVisibility());
      assertEquals(0, activity.binding.rv.getAdapter().getItemCount());
      assertEquals(0, server.getRequestCount());

      // With storage granted (its hidden name ""), download offers its choices; "in a browser"
      // opens the browser on the missing link.
      shadowOf(app).grantPermissions("");
      activity.binding.download.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
      choices.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      Intent browser = shadowOf(activity).getNextStartedActivity();
      assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
      assertEquals("null", browser.getStringExtra(""));
    } finally {
      server.shutdown();
    }
  }

  @Test
  public void anEmptyListOfRelatedAppsHidesTheRecommendationRow() {
    // The related apps come as JSON under the hidden key ""; with none, the row is hidden.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDetailsActivity.class).putExtra("", "[]");
    AppDetailsActivity activity = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(View.GONE, activity.binding.hot.getVisibility());
    assertEquals(0, activity.binding.rv.getAdapter().getItemCount());
  }
}
