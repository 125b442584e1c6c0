/*
 * Checks the link parser screen. With an empty field the button sets an error and opens no dialog.
 * With text containing a link it offers a two-item choice, follows the link's redirect, and ends
 * with the loader closed and an empty list. A local MockWebServer serves a 302 and a body for each
 * choice, and the recorded request paths show the redirect was followed.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.app.utility.tool.Utils;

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
public class ShortVideoTestActivityTest {

  @Test
  public void anEmptyLinkIsRefusedAndAPastedLinkIsFollowedThenTheHiddenParseApiFails() throws Exception {
    // ItemOnClick:543 puts the chip's name under the hidden ("") extra key.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoTestActivity.class).putExtra("", "Parse");
    ShortVideoTestActivity activity = Robolectric.buildActivity(ShortVideoTestActivity.class, intent).setup().get();

    activity.binding.fab.performClick();
    assertTrue(activity.binding.textInputLayout.isErrorEnabled());
    assertNull(ShadowDialog.getLatestDialog());

    // try-with-resources shuts the server down even if an assertion fails inside.
    try (MockWebServer server = new MockWebServer()) {
      for (int i = 0; i < 2; i++) {
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "/video/7"));
        server.enqueue(new MockResponse().setBody("ok"));
      }
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      // The link sits inside other words, so the screen has to pick the url out of the text. The
      // field error clears as soon as text is set.
      activity.binding.textInputEditText.setText("Look at this " + server.url("/s/7"));
      assertFalse(activity.binding.textInputLayout.isErrorEnabled());

      // Both kinds (video, photo set): the share link is followed to where it leads, then the
      // parse API (hidden) gets a request that cannot be built; onError closes the loader.
      for (int item = 0; item < 2; item++) {
        activity.binding.fab.performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, choice.getListView().getCount());
        // Checking item 0 and then item 1 covers both kinds; the positive button confirms the
        // choice and starts the request.
        choice.getListView().setItemChecked(item, true);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Utils.loadDialog, ShadowDialog.getLatestDialog());
        for (int i = 0; i < 500 && Utils.loadDialog.isShowing(); i++) {
          Thread.sleep(10);
          shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(Utils.loadDialog.isShowing());
        // takeRequest returns requests in arrival order, so for each choice the share path comes
        // before the redirect target.
        assertEquals("/s/7", server.takeRequest().getPath());
        assertEquals("/video/7", server.takeRequest().getPath());
      }
    }
    assertEquals(0, activity.binding.rv.getAdapter().getItemCount());
  }
}
