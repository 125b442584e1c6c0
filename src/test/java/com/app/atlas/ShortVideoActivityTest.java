/*
 * Exercises ShortVideoActivity with API lists placed in the static FirstActivity.shortvideo_api,
 * using a local MockWebServer as the API host. One test checks that the options menu lists the
 * configured APIs, that the parse button validates its input, and that it throws from parseClick
 * before any request. Another hands a GET callback a JSON answer directly and checks that the
 * loader closes but no further request follows. The last checks the back key's two steps in full
 * screen. The helpers items and assertThrownIn are borrowed from VideoParseActivityTest.
 */
package com.app.atlas;

import static com.app.atlas.VideoParseActivityTest.assertThrownIn;
import static com.app.atlas.VideoParseActivityTest.items;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.app.xxrjk.utils.Utils;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoActivityTest {

  /**
   * Builds with an explicit intent naming the activity and runs setup through create, start and
   * resume, so each test gets a resumed screen.
   */
  private static ShortVideoActivity open() {
    return Robolectric.buildActivity(ShortVideoActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), ShortVideoActivity.class)).setup().get();
  }

  @Test
  public void theConfigApiIsListedAndParsingStopsReadingItsParams() throws Exception {
    try (MockWebServer server = new MockWebServer()) {
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      // Two entries, so the list dialog's count and its second row can be checked against the
      // exact url given.
      FirstActivity.shortvideo_api = items(server.url("/sv1/?url=").toString(),
          server.url("/sv2/?url=").toString());
      ShortVideoActivity activity = open();

      // Menu item 0 opens an AlertDialog listing the configured API urls; ShadowDialog hands back
      // the latest dialog shown.
      shadowOf(activity).clickMenuItem(0);
      ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
      assertEquals(2, list.getAdapter().getCount());
      assertEquals(server.url("/sv2/?url=").toString(), list.getAdapter().getItem(1));
      ShadowDialog.getLatestDialog().dismiss();

      // With the field empty, the click only turns on the input layout's error; typing text then
      // clears it.
      activity.binding.fab.performClick();
      assertTrue(activity.binding.textInputLayout1.isErrorEnabled());
      activity.binding.textInputEditText.setText("Look! http://127.0.0.1/s/abc copy this");
      assertFalse(activity.binding.textInputLayout1.isErrorEnabled());
      // The item's keys are hidden, so its one value (the API url) is also read as the params
      // JSON: Gson refuses it in the click and no request goes out.
      JsonSyntaxException e =
          assertThrows(JsonSyntaxException.class, activity.binding.fab::performClick);
      assertThrownIn("parseClick", e);
      assertEquals(0, server.getRequestCount());
    }
  }

  @Test
  public void aListAnswerIsCutIntoCharactersSoNothingPlays() throws Exception {
    try (MockWebServer server = new MockWebServer()) {
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      String video = server.url("/v/clip.mp4").toString();
      server.enqueue(new MockResponse().setBody("{\"data\":[\"" + video + "\"]}"));
      // An empty API list is enough here, because the request is built directly below rather than
      // through the screen.
      FirstActivity.shortvideo_api = items();
      ShortVideoActivity activity = open();
      Utils.loadDialog = new AlertDialog.Builder(activity).create();
      Utils.loadDialog.show();

      // The GET that getVideoUrl sends for a type-A API, answered with the video's link.
      GetBuilder request = new GetBuilder();
      request.url(server.url("/sv/?url=").toString());
      request.build().execute(new ShortVideoGetCallback(activity));
      // Polls the main looper up to 300 times with 10 ms pauses (about 3 s) until the callback has
      // dismissed the loader.
      for (int i = 0; i < 300 && Utils.loadDialog.isShowing(); i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
      }
      assertFalse(Utils.loadDialog.isShowing());
      // Marker and delimiter are hidden: split("") gives one piece per character and no piece
      // holds a link, so the video is never asked for.
      for (int i = 0; i < 30; i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
      }
      // One request, the GET above; a fetch of the video link would have made it two.
      assertEquals(1, server.getRequestCount());
    }
  }

  @Test
  public void backInFullScreenOnlyLeavesIt() {
    ShortVideoActivity activity = open();
    activity.binding.videoview.startFullScreen();
    assertTrue(activity.binding.videoview.isFullScreen());
    activity.onBackPressed();
    assertFalse(activity.binding.videoview.isFullScreen());
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }
}
