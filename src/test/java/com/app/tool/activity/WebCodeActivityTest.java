/*
 * Checks that the web source screen fetches a typed URL and shows the response body as text. A
 * local MockWebServer serves two queued bodies in order. The search helper types each URL, fires
 * the search action and polls until the text matches. The server's recorded paths confirm that
 * each request went to the typed URL, and an empty field is then refused without a third request.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.app.utility.tool.Utils;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebCodeActivityTest {

  /**
   * Alternates draining the main looper with 10 ms sleeps until the text view shows the expected
   * body or 500 passes (about five seconds) have gone. It asserts nothing itself, so callers check
   * the result.
   */
  private static void search(WebCodeActivity activity, String url, String expected) throws Exception {
    activity.binding.textInputEditText.setText(url);
    activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    for (int i = 0; i < 500 && !expected.equals(activity.binding.text.getText().toString()); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  @Test
  public void typedUrlsShowTheirPageSourceAndAnEmptyFieldIsMarked() throws Exception {
    try (MockWebServer server = new MockWebServer()) {
      server.enqueue(new MockResponse().setBody("<html><b>first</b></html>"));
      server.enqueue(new MockResponse().setBody("<p>second page</p>"));
      // Port 0 lets the system pick a free port, and server.url builds URLs against it.
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebCodeActivity.class).putExtra("", "Web source");
      WebCodeActivity activity = Robolectric.buildActivity(WebCodeActivity.class, intent).setup().get();

      search(activity, server.url("/index.html").toString(), "<html><b>first</b></html>");
      assertEquals("<html><b>first</b></html>", activity.binding.text.getText().toString());
      assertFalse(Utils.loadDialog.isShowing());
      assertEquals("/index.html", server.takeRequest().getPath());

      search(activity, server.url("/second").toString(), "<p>second page</p>");
      assertEquals("<p>second page</p>", activity.binding.text.getText().toString());
      assertEquals("/second", server.takeRequest().getPath());

      activity.binding.textInputEditText.setText("");
      activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
      assertTrue(activity.binding.textInputLayout.isErrorEnabled());
      // The count staying at two proves the empty field sent nothing, and the text still holds the
      // second page.
      assertEquals(2, server.getRequestCount());
      assertEquals("<p>second page</p>", activity.binding.text.getText().toString());
    }
  }
}
