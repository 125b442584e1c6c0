/*
 * Exercises the article cover screen against a local MockWebServer. An empty link must mark the
 * input error. A typed link must show the loader, then close it without the server receiving any
 * request and without an image being set. Pressing save with no cover must also end with the
 * loader closed.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.utility.tool.ItemOnClick;
import com.app.utility.tool.Utils;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WechatCoverActivityTest {

  @Test
  public void anEmptyLinkIsRefusedAndATypedLinkStopsAtTheHiddenHeaderName() throws Exception {
    try (MockWebServer server = new MockWebServer()) {
      server.enqueue(new MockResponse().setBody("<html><head></head></html>"));
      server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), WechatCoverActivity.class)
          .putExtra(ItemOnClick.stringDecrypt("", 72), "WeChat cover");
      WechatCoverActivity activity = Robolectric.buildActivity(WechatCoverActivity.class, intent).setup().get();

      // Pressing button one with an empty field is the refused case.
      activity.binding.button1.performClick();
      assertTrue(activity.binding.textInputLayout.isErrorEnabled());

      activity.binding.textInputEditText.setText(server.url("/s/article").toString());
      activity.binding.button1.performClick();
      // The loader is already showing before any looper idling, so the click opens it
      // synchronously.
      assertTrue(Utils.loadDialog.isShowing());
      // the typed url is good, but the header name is hidden (""): the request cannot be built,
      // nothing reaches the server and onError closes the loader
      for (int i = 0; i < 300 && Utils.loadDialog.isShowing(); i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
      }
      assertFalse(Utils.loadDialog.isShowing());
      // A zero request count shows the failure came before anything was sent, and the image view
      // has no drawable.
      assertEquals(0, server.getRequestCount());
      assertNull(activity.binding.img.getDrawable());

      // save with no cover in the view: the loader closes
      activity.binding.button2.performClick();
      // This wait allows more time than the fetch wait: 100 passes of 50 ms, about five seconds.
      for (int i = 0; i < 100 && Utils.loadDialog.isShowing(); i++) {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
      }
      assertFalse(Utils.loadDialog.isShowing());
    }
  }
}
