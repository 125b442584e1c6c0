/*
 * Adds one entry, pointing at a loopback server, to the static FirstActivity.atlas_api list, then
 * checks AtlasParseActivity. An empty link turns on the field error, and a typed link makes
 * onFabClick throw JsonSyntaxException before any request is sent. The entry is removed in a
 * finally block, so later tests see the list as it was.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.atlas.FirstActivity;
import com.app.utility.tool.ItemOnClick;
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
public class AtlasParseActivityTest {

  @Test
  public void anEmptyLinkIsRefusedAndATypedLinkStopsAtTheHiddenTemplateKeys() throws Exception {
    try (MockWebServer server = new MockWebServer()) {
      // A "{}" body is queued even though no request is expected; the request count checked later
      // stays at 0.
      server.enqueue(new MockResponse().setBody("{}"));
      server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
      // a config api item: its keys (url, type, templates) are all hidden, so they collapse into ""
      HashMap<String, Object> api = new HashMap<>();
      api.put("", server.url("/atlas").toString());
      // atlas_api is static and shared by every test in the same JVM, which is why the finally
      // block removes this entry.
      FirstActivity.atlas_api.add(api);
      try {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtlasParseActivity.class)
            .putExtra(ItemOnClick.stringDecrypt("", 72), "Picture sets");
        AtlasParseActivity activity = Robolectric.buildActivity(AtlasParseActivity.class, intent).setup().get();

        activity.binding.fab.performClick();
        assertTrue(activity.binding.textInputLayout.isErrorEnabled());

        activity.binding.textInputEditText.setText("https://example.com/share/123");
        // the item's url is read where a JSON template is expected: Gson refuses it, no request
        JsonSyntaxException e = assertThrows(JsonSyntaxException.class, () -> activity.binding.fab.performClick());
        // The stack-trace check ties the exception to onFabClick rather than to any other code on
        // the click path.
        assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(s -> s.getMethodName().equals("onFabClick")));
        assertEquals(0, server.getRequestCount());
        assertNull(activity.binding.rv.getAdapter());
      } finally {
        FirstActivity.atlas_api.remove(api);
      }
    }
  }
}
