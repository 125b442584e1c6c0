/*
 * Checks LanzouUrlActivity's link lookup. Submitting an empty field sets an error on the input
 * layout. Submitting a link to a local MockWebServer opens the loader, which closes with no
 * request reaching the server and the result text still empty. Pressing copy then throws a
 * NullPointerException. The server only provides a real url and counts requests, and it is shut
 * down in finally.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.app.utility.tool.Utils;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanzouUrlActivityTest {

  @Test
  public void emptyLinkShowsTheFieldErrorATypedLinkFailsOnTheHiddenHeaderAndCopyFails() throws Exception {
    MockWebServer server = new MockWebServer();
    server.start(InetAddress.getByName("127.0.0.1"), 0);
    try {
      LanzouUrlActivity activity = Robolectric.buildActivity(LanzouUrlActivity.class).setup().get();
      activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
      assertTrue(activity.binding.textInputLayout.isErrorEnabled());

      // The share link goes out with a user-agent header whose name is hidden (""): the request
      // cannot be built, the server is never asked, and onError closes the loader.
      activity.binding.textInputEditText.setText(server.url("/iAbc123").toString());
      activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
      // Waits until the loader closes, up to 300 rounds of 10 ms, idling the main looper each
      // time.
      for (int i = 0; i < 300 && Utils.loadDialog.isShowing(); i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
      }
      assertFalse(Utils.loadDialog.isShowing());
      // Zero requests shows the failure came before any connection was made.
      assertEquals(0, server.getRequestCount());
      assertEquals("", activity.binding.textview.getText().toString());

      // fail() runs only if the click returns normally; the catch takes only a
      // NullPointerException, so any other exception still fails the test.
      try {
        activity.binding.copy.performClick();
        fail("copied through a hidden service");
      } catch (NullPointerException expected) {
        // getSystemService("") is null.
      }
    } finally {
      server.shutdown();
    }
  }
}
