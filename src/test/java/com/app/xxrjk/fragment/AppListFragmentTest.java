package com.app.xxrjk.fragment;

import static com.app.xxrjk.fragment.OneFragmentTest.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.atlas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppListFragmentTest {

  @Test
  public void sourceTabRefreshFailsOnTheHiddenHeaderShowsTheRetryLayoutAndListsItsLinks() throws Exception {
    MockWebServer server = new MockWebServer();
    server.start(InetAddress.getByName("127.0.0.1"), 0);
    try {
      // As TwoFragment:98 makes a tab: the source's folder links, its index, its pinned apps.
      ArrayList<String> links = new ArrayList<>(Arrays.asList(
          server.url("/b0f1").toString(), server.url("/b0f2").toString()));
      AppListFragment tab = host(new AppListFragment(links, 0, new ArrayList<>()));
      View retry = tab.requireView().findViewById(R.id.layout);
      // The page refreshes as it opens; the user-agent header's name is hidden (""), so the
      // request cannot be built and its onError shows the retry layout.
      for (int i = 0; i < 300 && retry.getVisibility() != View.VISIBLE; i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      }
      assertEquals(View.VISIBLE, retry.getVisibility());
      assertEquals(View.INVISIBLE, tab.requireView().findViewById(R.id.rv).getVisibility());
      assertEquals(0, server.getRequestCount());

      // A pull-up before any page was read: with no page number, the load-more ends at once.
      SmartRefreshLayout srl = tab.requireView().findViewById(R.id.srl);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertTrue(srl.autoLoadMore());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      assertEquals(RefreshState.None, srl.getState());

      // The source picker lists one row per link and, after the failure, checks the next one.
      tab.requireView().findViewById(R.id.sx).performClick();
      ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
      assertEquals(2, rows.getAdapter().getCount());
      assertEquals(1, rows.getCheckedItemPosition());
    } finally {
      server.shutdown();
    }
  }

  @Test
  public void aSourceTabRecreatedWithItsActivityKeepsItsLinks() {
    ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
    ArrayList<String> links = new ArrayList<>(Arrays.asList("http://127.0.0.1/b0f1", "http://127.0.0.1/b0f2"));
    host.get().getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, new AppListFragment(links, 0, new ArrayList<>())).commitNow();
    // A rotation: the system makes the tab anew, with no arguments to its constructor.
    host.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    AppListFragment tab = (AppListFragment) host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    tab.requireView().findViewById(R.id.sx).performClick();
    ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    assertEquals(2, rows.getAdapter().getCount());
  }
}
