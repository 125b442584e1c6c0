/*
 * Tests VideoParseActivity against a local MockWebServer that serves as both the parse APIs and
 * the movie sites, filled into FirstActivity.movies_api and FirstActivity.movies through items.
 * The parse button is followed up to its loader dialog, and a grid row is checked to start
 * VideoParseBrowserActivity. VideoParseCallback's success and failure paths are then driven
 * directly, to show that the player fetches the found link and that both paths close the loader.
 * ShortVideoActivityTest statically imports items and assertThrownIn.
 */
package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.app.xxrjk.utils.Utils;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import parser.ParseResult;
import parser.VideoParser;

@RunWith(RobolectricTestRunner.class)
public class VideoParseActivityTest {

  /** A config list item; the code reads every field of it under the key "". */
  static ArrayList<HashMap<String, Object>> items(String... values) {
    // Each value becomes its own single-entry map, so items() gives an empty list and items(a, b)
    // gives two entries in that order.
    ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    for (String value : values) {
      HashMap<String, Object> item = new HashMap<>();
      item.put("", value);
      list.add(item);
    }
    return list;
  }

  static <T extends Throwable> void assertThrownIn(String method, T thrown) {
    // Passes if any frame has that method name, in any class, so it shows that the throw passed
    // through the method, not which class owns it.
    assertTrue(Arrays.stream(thrown.getStackTrace())
        .anyMatch(e -> e.getMethodName().equals(method)));
  }

  @Test
  @Config(qualifiers = "h1200dp") // room below the player for the movie-site grid
  public void parsingStopsAtTheLoaderAndASiteOpensInTheBrowser() throws Exception {
    try (MockWebServer server = new MockWebServer()) {
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      FirstActivity.movies_api = items(server.url("/api1/?url=").toString(),
          server.url("/api2/?url=").toString());
      FirstActivity.movies = items(server.url("/site1/").toString(),
          server.url("/site2/").toString());
      // Cleared first so that the assertNull below depends only on what this test's click did.
      VideoParser.instance = null;
      VideoParseActivity activity = Robolectric.buildActivity(VideoParseActivity.class,
          new Intent(RuntimeEnvironment.getApplication(), VideoParseActivity.class)).setup().get();

      // Clicked while the field is empty, the button only flags the input layout with an error.
      activity.binding.fab.performClick();
      assertTrue(activity.binding.textInputLayout1.isErrorEnabled());
      activity.binding.textInputEditText.setText(server.url("/play/1.html").toString());
      assertFalse(activity.binding.textInputLayout1.isErrorEnabled());

      // The loader's background colour is hidden: it throws once shown, before the sniffer runs.
      StringIndexOutOfBoundsException e = assertThrows(StringIndexOutOfBoundsException.class,
          activity.binding.fab::performClick);
      assertThrownIn("LoadingDialog", e);
      assertTrue(Utils.loadDialog.isShowing());
      assertNull(VideoParser.instance);

      // The second movie site of the config opens in the parse browser, its url handed on.
      shadowOf(Looper.getMainLooper()).idle();
      View row = activity.binding.moviesRv.findViewHolderForAdapterPosition(1).itemView;
      row.performClick();
      Intent next = shadowOf(activity).getNextStartedActivity();
      assertEquals(VideoParseBrowserActivity.class.getName(), next.getComponent().getClassName());
      assertEquals(server.url("/site2/").toString(), next.getStringExtra(""));
      // takeRequest with a zero timeout returns null once the queue is empty, so the loop sees
      // every recorded request, and none may have hit an /api path.
      for (RecordedRequest r; (r = server.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
        assertFalse(r.getPath(), r.getPath().startsWith("/api"));
      }
    }
  }

  @Test
  public void whatTheSnifferFindsPlaysAndAFailureClosesTheLoader() throws Exception {
    try (MockWebServer server = new MockWebServer()) {
      // Enqueued before start, with an audio type and a real WAV body for the player to fetch.
      server.enqueue(new MockResponse().setHeader("Content-Type", "audio/x-wav")
          .setBody(new Buffer().write(wav())));
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      FirstActivity.movies_api = items(server.url("/api/").toString());
      FirstActivity.movies = items();
      ActivityController<VideoParseActivity> controller = Robolectric.buildActivity(
          VideoParseActivity.class,
          new Intent(RuntimeEnvironment.getApplication(), VideoParseActivity.class)).setup();
      VideoParseActivity activity = controller.get();
      VideoParseCallback callback = new VideoParseCallback(activity);

      // The sniffer hands its find to the screen's callback: the player shows and fetches it.
      Utils.loadDialog = new androidx.appcompat.app.AlertDialog.Builder(activity).create();
      Utils.loadDialog.show();
      callback.onSuccess(new ParseResult(server.url("/found/clip.wav").toString()));
      assertFalse(Utils.loadDialog.isShowing());
      assertEquals(View.VISIBLE, activity.binding.layout.getVisibility());
      RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
      assertNotNull(request);
      assertEquals("/found/clip.wav", request.getPath());

      Utils.loadDialog.show();
      // The failure path must also dismiss the loader shown just before.
      callback.onFailed(-8);
      assertFalse(Utils.loadDialog.isShowing());
      controller.pause().stop().destroy();
    }
  }

  /** A short valid WAV file: 8 kHz mono 8-bit, 0.1 s of silence. */
  static byte[] wav() {
    // 44 header bytes plus one byte per sample: 44 + 800 = 844 bytes; WAV fields are
    // little-endian, hence the byte order.
    int samples = 800;
    ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
    // The RIFF size counts everything after its first 8 bytes: 36 + 800 = 836 = 844 - 8.
    b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVE".getBytes());
    // The fmt chunk is 16 bytes: PCM format 1, one channel, 8000 samples per second, byte rate
    // 8000 × 1 × 1 = 8000, block align 1 and 8 bits per sample.
    b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
        .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
    b.put("data".getBytes()).putInt(samples);
    for (int i = 0; i < samples; i++) {
      // Unsigned 8-bit samples centre on 0x80, so every sample is silence.
      b.put((byte) 0x80);
    }
    return b.array();
  }

  @Test
  public void backInFullScreenOnlyLeavesIt() {
    FirstActivity.movies_api = items("http://127.0.0.1/api/");
    FirstActivity.movies = items();
    VideoParseActivity activity = Robolectric.buildActivity(VideoParseActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), VideoParseActivity.class)).setup().get();
    activity.binding.videoview.startFullScreen();
    assertTrue(activity.binding.videoview.isFullScreen());
    activity.onBackPressed();
    assertFalse(activity.binding.videoview.isFullScreen());
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }
}
