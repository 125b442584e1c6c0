package com.app.xxrjk.fragment;

import static com.app.xxrjk.fragment.OneFragmentTest.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.app.atlas.DownActivity;
import com.app.atlas.FirstActivity;
import com.app.atlas.R;
import com.google.android.material.tabs.TabLayout;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TwoFragmentTest {

  /** The config is static: the next test starts with none, as the app does. */
  @After
  public void forgetConfig() {
    FirstActivity.lanzou = new ArrayList<>();
  }

  @Test
  public void storeSourceReadsItsLinksAndPinnedAppsUnderOneHiddenKeySoNoTabOpens() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    MockWebServer server = new MockWebServer();
    server.start(InetAddress.getByName("127.0.0.1"), 0);
    try {
      // A config Lanzou source: its folder links. The links, the pinned apps and the tab title
      // are all read under the hidden key "", and links are no pinned apps: reading them throws
      // on the worker thread, before any tab is made.
      FirstActivity.lanzou = new ArrayList<>(Collections.singletonList(
          new HashMap<>(Collections.singletonMap("", Collections.singletonList(server.url("/b0f1").toString())))));
      TwoFragment page = host(new TwoFragment());
      for (int i = 0; i < 50; i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
      }
      assertNull(((ViewPager2) page.requireView().findViewById(R.id.viewpager)).getAdapter());
      assertEquals(0, ((TabLayout) page.requireView().findViewById(R.id.tabs)).getTabCount());
      assertEquals(0, server.getRequestCount());

      page.requireView().findViewById(R.id.iconCard).performClick();
      assertEquals(DownActivity.class.getName(),
          shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    } finally {
      server.shutdown();
    }
  }
}
