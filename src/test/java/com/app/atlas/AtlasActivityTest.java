/*
 * Robolectric test that registers one config item in the shared FirstActivity.atlas_api list,
 * starts AtlasActivity and expects a JsonSyntaxException out of initData before any request
 * reaches the local mock server.
 */
package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonSyntaxException;

import java.util.Arrays;
import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AtlasActivityTest {

  @Test
  public void openingStopsInInitDataAtTheCollapsedKeysOfTheConfigItem() throws Exception {
    try (MockWebServer server = new MockWebServer()) {
      // The queued reply is there only in case a request is made; the request count checked below
      // shows none is.
      server.enqueue(new MockResponse().setBody("{}"));
      // Port 0 lets the system pick a free port on the loopback address.
      server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
      // a config api item: url, type and templates are all read under the hidden key ""
      HashMap<String, Object> api = new HashMap<>();
      api.put("", server.url("/atlas").toString());
      // The list is static and shared with other tests, so the finally block removes this item
      // again.
      FirstActivity.atlas_api.add(api);
      try {
        // nothing starts this screen; its extras (position, link) are read under "" as well
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtlasActivity.class)
            .putExtra("", "https://example.com/share/123");
        JsonSyntaxException e = assertThrows(JsonSyntaxException.class,
            () -> Robolectric.buildActivity(AtlasActivity.class, intent).setup());
        // Checking the stack trace ties the failure to initData rather than another step of setup.
        assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(s -> s.getMethodName().equals("initData")));
        assertEquals(0, server.getRequestCount());
      } finally {
        FirstActivity.atlas_api.remove(api);
      }
    }
  }
}
