package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.net.InetAddress;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownActivityTest {

  @Test
  public void listShowsTheBrowsersDownloadAndClearingTheListAlsoDeletesTheFile() throws Exception {
    MockWebServer server = new MockWebServer();
    server.start(InetAddress.getByName("127.0.0.1"), 0);
    try {
      BrowserActivity browser = BrowserActivityTest.openPageAndDownload(server, "atlas.apk");
      // The file the task names (its folder's separators are hidden, so the name joins the path).
      File apk = BrowserActivityTest.landed("atlas.apk");
      Files.write(apk.toPath(), "PK-apk".getBytes());
      Intent list = shadowOf(browser).getNextStartedActivity();
      DownActivity activity = Robolectric.buildActivity(DownActivity.class, list).setup().get();
      assertTrue(activity.binding.rv.getAdapter().getItemCount() > 0);

      // The panel's two choices ("clear the list", "clear list and files") are told apart by a
      // hidden key: tapping the first runs both, so the file goes too.
      activity.binding.iconCard.performClick();
      activity.binding.switchRv.measure(1080, 1920);
      activity.binding.switchRv.layout(0, 0, 1080, 1920);
      activity.binding.switchRv.findViewHolderForAdapterPosition(0).itemView.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(0, activity.binding.rv.getAdapter().getItemCount());
      for (int i = 0; i < 100 && apk.exists(); i++) {
        Thread.sleep(10);
      }
      assertFalse(apk.exists());
    } finally {
      server.shutdown();
    }
  }
}
