/*
 * Robolectric tests of the clarity screen. It uploads a picked image by POST to an address read
 * from FirstActivity.config and shows the image that comes back. A MockWebServer supplies that
 * address and the answers. The tests cover a good answer, an empty body, JSON without an image,
 * and a file that cannot be read. config is static and shared, so each test clears it in a finally
 * block to keep its address from leaking into other tests.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.app.atlas.FirstActivity;
import com.app.utility.tool.ItemOnClick;
import com.app.utility.tool.Utils;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PictureClarityActivityTest {

  /**
   * Each test gets a fresh folder, so the file name cat.png can be reused.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void pickedImageIsPostedToTheConfiguredApiAndItsAnswerIsShown() throws Exception {
    File image = folder.newFile("cat.png");
    // ImageIO writes a real 4 x 4 PNG on the JVM, so the answer holds bytes that decode as an
    // image.
    javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", image);
    byte[] png = Files.readAllBytes(image.toPath());
    try (MockWebServer server = new MockWebServer()) {
      // the answer's field name is hidden (""), so the image lies under ""
      server.enqueue(new MockResponse().setBody("{\"\":\"" + Base64.getEncoder().encodeToString(png) + "\"}"));
      // Port 0 lets the system choose a free port, and the loopback address keeps the traffic
      // local.
      server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
      // the api is a config item; its name is hidden, so the url is "" + config.get("")
      FirstActivity.config.put("", server.url("/enhance").toString());

      Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureClarityActivity.class)
          .putExtra(ItemOnClick.stringDecrypt("", 72), "Clarity");
      PictureClarityActivity activity = Robolectric.buildActivity(PictureClarityActivity.class, intent).setup().get();
      activity.binding.button2.performClick();
      // Sending before anything is picked shows one toast and makes no request.
      assertEquals(1, ShadowToast.shownToastCount());

      activity.binding.button1.performClick();
      // The button starts a picker for a result, which the shadow records instead of launching.
      Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
      assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
      // receiveResult hands the file's uri back as if a picker had returned it.
      shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
      assertEquals(image.getPath(), activity.binding.path.getText().toString());

      activity.binding.button2.performClick();
      // The upload runs off the main thread. The loop polls for up to 300 rounds of 10 ms until
      // the image card appears.
      for (int i = 0; i < 300 && activity.binding.imgCard.getVisibility() != View.VISIBLE; i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
      }
      // takeRequest returns the request the server received, which proves the POST went to the
      // configured path.
      RecordedRequest request = server.takeRequest();
      assertEquals("POST", request.getMethod());
      assertEquals("/enhance", request.getPath());
      assertFalse(Utils.loadDialog.isShowing());
      assertEquals(View.VISIBLE, activity.binding.imgCard.getVisibility());
      assertNotNull(activity.binding.img.getDrawable());
    } finally {
      FirstActivity.config.clear();
    }
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void anAnswerWithoutAnImageShowsNoPicture() throws Exception {
    File image = folder.newFile("cat.png");
    // Three bytes are not an image, but the file can still be read and sent.
    Files.write(image.toPath(), new byte[] {1, 2, 3});
    try (MockWebServer server = new MockWebServer()) {
      // The answers are queued in order, one for each click below: first an empty body, then JSON
      // with no image field.
      server.enqueue(new MockResponse().setBody(""));
      server.enqueue(new MockResponse().setBody("{}"));
      server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
      PictureClarityActivity activity = openAndPick(server, image);

      for (int answer = 0; answer < 2; answer++) { // an empty body, then JSON without the image
        activity.binding.button2.performClick();
        for (int i = 0; i < 300 && Utils.loadDialog.isShowing(); i++) {
          Thread.sleep(10);
          shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(Utils.loadDialog.isShowing());
        // Neither answer shows the card or sets a drawable.
        assertEquals(View.GONE, activity.binding.imgCard.getVisibility());
        assertNull(activity.binding.img.getDrawable());
      }
      // Both clicks reached the server, so an unusable answer does not stop the next upload.
      assertEquals(2, server.getRequestCount());
    } finally {
      FirstActivity.config.clear();
    }
  }

  @Test
  public void aPickThatCannotBeReadIsNotUploaded() throws Exception {
    try (MockWebServer server = new MockWebServer()) {
      server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
      // The file is never created, so opening the picked uri fails.
      PictureClarityActivity activity = openAndPick(server, new File(folder.getRoot(), "gone.png"));

      activity.binding.button2.performClick();
      // The test waits for a toast, not for the loader, because this path must end in a message.
      for (int i = 0; i < 300 && ShadowToast.getLatestToast() == null; i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
      }
      assertFalse(Utils.loadDialog.isShowing());
      assertEquals(activity.getString(com.app.atlas.R.string.picture_unreadable), ShadowToast.getTextOfLatestToast());
      // No request was made: the upload stops before the network is used when the file cannot be
      // read.
      assertEquals(0, server.getRequestCount());
    } finally {
      FirstActivity.config.clear();
    }
  }

  /** Opens the screen with the config's api on {@code server} and picks {@code image}. */
  private static PictureClarityActivity openAndPick(MockWebServer server, File image) {
    // Sets the api address first, because the activity reads config to build the upload url.
    FirstActivity.config.put("", server.url("/enhance").toString());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureClarityActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Clarity");
    PictureClarityActivity activity = Robolectric.buildActivity(PictureClarityActivity.class, intent).setup().get();
    activity.binding.button1.performClick();
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    // The picker result is delivered directly. The caller clicks button2 itself.
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    return activity;
  }
}
