package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.net.InetAddress;
import java.time.Duration;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LanzouFolderActivityTest {

  @Test
  public void folderLinkIsReplacedByTheSourceIndexSoTheListStaysEmptyAndCopyFails() throws Exception {
    MockWebServer server = new MockWebServer();
    server.start(InetAddress.getByName("127.0.0.1"), 0);
    try {
      // As SearchAppActivity:174 opens a folder: its link, then the source index, both under the
      // hidden key "": the index replaces the link, so the folder's url is null.
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanzouFolderActivity.class);
      intent.putExtra("", server.url("/b0folder").toString());
      intent.putExtra("", 0);
      LanzouFolderActivity activity = Robolectric.buildActivity(LanzouFolderActivity.class, intent).setup().get();
      for (int i = 0; i < 30; i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      }
      // The request without a url fails, and its onError ends the refresh.
      assertEquals(0, server.getRequestCount());
      assertEquals(RefreshState.None, activity.binding.srl.getState());
      assertNull(activity.binding.rv.getAdapter());
      // A pull-up before any page was read: with no page number, the load-more ends at once.
      assertTrue(activity.binding.srl.autoLoadMore());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      assertEquals(RefreshState.None, activity.binding.srl.getState());

      // The description sheet's copy button: the clipboard service's name is hidden.
      activity.binding.contentCard.performClick();
      Dialog sheet = ShadowDialog.getLatestDialog();
      try {
        sheet.findViewById(R.id.button2).performClick();
        fail("copied through a hidden service");
      } catch (NullPointerException expected) {
        assertEquals(false, sheet.isShowing());
      }
    } finally {
      server.shutdown();
    }
  }
}
