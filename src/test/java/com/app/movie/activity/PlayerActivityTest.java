/*
 * Starts PlayerActivity with a loopback MockWebServer URL, a title and the live flag, then checks
 * that the player requests exactly that path.
 */
package com.app.movie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

  @Test
  public void thePlayerFetchesTheVideoItWasGiven() throws Exception {
    try (MockWebServer server = new MockWebServer()) {
      // One body of 4096 zero bytes is queued before start, so the first request gets a response.
      server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[4096])));
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
          .putExtra(PlayerActivity.URL, server.url("/live/channel.mp4").toString())
          .putExtra(PlayerActivity.TITLE, "Channel")
          .putExtra(PlayerActivity.IS_LIVE, true);

      ActivityController<PlayerActivity> controller =
          Robolectric.buildActivity(PlayerActivity.class, intent).setup();

      // The request is awaited on the test thread for up to 10 seconds without idling the main
      // looper; a null means nothing arrived in time.
      RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
      assertNotNull(request);
      assertEquals("/live/channel.mp4", request.getPath());
      // The activity goes through pause, stop and destroy before the try block closes the server.
      controller.pause().stop().destroy();
    }
  }
}
