/*
 * Checks the short-video parse screen, which depends on the static FirstActivity.shortvideo_api
 * list. With one config item pointing at a local MockWebServer, an empty link is refused. A filled
 * link makes the submit click throw Gson's JsonSyntaxException before any request reaches the
 * server. An empty list leaves the fab disabled, and back first leaves the video view's full
 * screen and then finishes the activity.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.atlas.FirstActivity;
import com.google.gson.JsonSyntaxException;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpressActivityTest {

  @Test
  public void anEmptyLinkIsRefusedAndASharedLinkStopsAtTheConfigParams() throws Exception {
    try (MockWebServer server = new MockWebServer()) {
      // Port 0 lets the system pick a free port on loopback, and server.url then builds addresses
      // on it.
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      // A config item: the code reads each of its fields under the key "".
      HashMap<String, Object> item = new HashMap<>();
      item.put("", server.url("/parse/?url=").toString());
      // The list is set before the activity is built, because the screen reads it during setup.
      FirstActivity.shortvideo_api = new ArrayList<>(Arrays.asList(item));
      ExpressActivity activity = Robolectric.buildActivity(ExpressActivity.class,
          new Intent(RuntimeEnvironment.getApplication(), ExpressActivity.class)).setup().get();

      activity.binding.fab.performClick();
      assertTrue(activity.binding.textInputLayout.isErrorEnabled());
      activity.binding.textInputEditText.setText("http://127.0.0.1/share/abc");
      assertFalse(activity.binding.textInputLayout.isErrorEnabled());
      // The API url is also read as the header JSON: Gson refuses it in the click, nothing is sent.
      JsonSyntaxException e =
          assertThrows(JsonSyntaxException.class, activity.binding.fab::performClick);
      // The stack trace must pass through submitClick, which ties the exception to the click
      // handler rather than to setup.
      assertTrue(Arrays.stream(e.getStackTrace())
          .anyMatch(s -> s.getMethodName().equals("submitClick")));
      // Zero requests shows the failure happened before any network call.
      assertEquals(0, server.getRequestCount());
    }
  }

  @Test
  public void aConfigWithoutParseApisLeavesNothingToSubmit() {
    FirstActivity.shortvideo_api = new ArrayList<>();
    ExpressActivity activity = Robolectric.buildActivity(ExpressActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), ExpressActivity.class)).setup().get();
    // With an empty API list, setup leaves the fab disabled.
    assertFalse(activity.binding.fab.isEnabled());
  }

  @Test
  public void backInFullScreenOnlyLeavesIt() {
    ExpressActivity activity = Robolectric.buildActivity(ExpressActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), ExpressActivity.class)).setup().get();
    activity.binding.videoview.startFullScreen();
    assertTrue(activity.binding.videoview.isFullScreen());
    // The first back only exits full screen and keeps the activity open, and the second back
    // finishes it.
    activity.onBackPressed();
    assertFalse(activity.binding.videoview.isFullScreen());
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }
}
