/*
 * Drives VideoParseBrowserActivity under Robolectric against a loopback MockWebServer. The WebView
 * must have loaded the site URL passed in the intent, and the parse menu must list the two API
 * URLs put into FirstActivity.movies_api. Picking the second API and confirming makes the main
 * looper throw from getVideoUrl while the loader dialog is still up, and no request reaches the
 * server. The webView helper finds, in the binding's view tree, the WebView whose shadow records
 * the loaded URL.
 */
package com.app.atlas;

import static com.app.atlas.VideoParseActivityTest.assertThrownIn;
import static com.app.atlas.VideoParseActivityTest.items;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.app.xxrjk.utils.Utils;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoParseBrowserActivityTest {

  @Test
  public void theSiteLoadsAndParsingItStopsAtTheLoader() throws Exception {
    try (MockWebServer server = new MockWebServer()) {
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      String site = server.url("/site/").toString();
      // movies_api is static, shared state, so it is set before the activity is built; the menu
      // then reads exactly these two entries.
      FirstActivity.movies_api = items(server.url("/api1/?url=").toString(),
          server.url("/api2/?url=").toString());
      // Started as VideoParseActivity starts it for a tapped movie site.
      Intent intent = new Intent(RuntimeEnvironment.getApplication(),
          VideoParseBrowserActivity.class).putExtra("", site);
      VideoParseBrowserActivity activity =
          Robolectric.buildActivity(VideoParseBrowserActivity.class, intent).setup().get();
      assertEquals(site, shadowOf(webView(activity.binding.web)).getLastLoadedUrl());

      // The parse menu offers the config's two parse APIs; the user picks the second.
      shadowOf(activity).clickMenuItem(1);
      AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
      ListView list = dialog.getListView();
      assertEquals(2, list.getAdapter().getCount());
      assertEquals(server.url("/api2/?url=").toString(), list.getAdapter().getItem(1));
      // Position 1 selects the second entry, which must be chosen before the positive button is
      // clicked.
      list.performItemClick(list, 1, 1);
      // The loader's colour is hidden: it throws once shown, before the sniffer gets the page.
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      // The exception only surfaces when the queued main-looper work runs, so it is idle() that is
      // wrapped, not the button click.
      StringIndexOutOfBoundsException e = assertThrows(StringIndexOutOfBoundsException.class,
          () -> shadowOf(Looper.getMainLooper()).idle());
      assertThrownIn("getVideoUrl", e);
      assertTrue(Utils.loadDialog.isShowing());
      // A count of zero shows that neither API path was requested before the failure.
      assertEquals(0, server.getRequestCount());
    }
  }

  /**
   * A depth-first search that returns the first WebView among the view and its descendants, or
   * null when there is none.
   */
  private static WebView webView(View view) {
    if (view instanceof WebView) {
      return (WebView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        WebView found = webView(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
