/*
 * Covers HotSearchActivity, whose five tabs each host a HotSearchFragment with a pull-to-refresh
 * list. The first two tests take the first such fragment from the support fragment manager, after
 * a normal start and after recreate, and expect its SmartRefreshLayout idle and its list without
 * an adapter. The third test hosts one fragment in a plain AppCompatActivity and points it at a
 * local MockWebServer that answers "{}". It then records how the refresh header finishes.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.atlas.R;
import com.app.xxrjk.tool.fragment.HotSearchFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HotSearchActivityTest {

  @Test
  public void fiveTabsShowThenTheFirstTabsRefreshFailsOnTheHiddenUrl() {
    HotSearchActivity activity = Robolectric.buildActivity(HotSearchActivity.class).setup().get();

    // The first tab refreshes as soon as it shows; its url is hidden (""), the request cannot be
    // built and onError, posted to the main looper (which setup() already runs), ends the refresh.
    assertEquals(5, activity.binding.tab.getTabCount());
    // The fragment manager may hold other fragments as well, so the first HotSearchFragment is
    // picked by type; requireView throws if its view was not created.
    View page = activity.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof HotSearchFragment).findFirst().get().requireView();
    // None is the idle state; a refresh still running or still finishing would report a different
    // state.
    assertEquals(RefreshState.None, ((SmartRefreshLayout) page.findViewById(R.id.srl)).getState());
    assertNull(((RecyclerView) page.findViewById(R.id.rv)).getAdapter());
  }

  @Test
  public void theTabsAreMadeAnewWhenTheScreenIsRecreated() {
    // recreate() destroys the activity and builds a new instance, whose fresh tabs must again end
    // their first refresh.
    HotSearchActivity activity = Robolectric.buildActivity(HotSearchActivity.class).setup().recreate().get();

    View page = activity.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof HotSearchFragment).findFirst().get().requireView();
    assertEquals(RefreshState.None, ((SmartRefreshLayout) page.findViewById(R.id.srl)).getState());
  }

  @Test
  public void anAnswerWithoutTheListEndsTheRefreshFailed() throws Exception {
    // try-with-resources shuts the server down even when an assertion fails.
    try (MockWebServer server = new MockWebServer()) {
      server.enqueue(new MockResponse().setBody("{}"));
      // Port 0 lets the system choose a free port on the loopback address.
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      // The fragment takes its url in the constructor, which is what lets it be pointed at the
      // mock server.
      HotSearchFragment tab = new HotSearchFragment(server.url("/hot").toString());
      // commitNow attaches the fragment at once, so its view exists on the next line.
      host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
      SmartRefreshLayout srl = tab.requireView().findViewById(R.id.srl);
      List<Boolean> finished = new ArrayList<>();
      // onHeaderFinish reports whether the refresh ended as a success; each call is appended, so
      // the number of finishes is checked too.
      srl.setOnMultiListener(new SimpleMultiListener() {
        @Override
        public void onHeaderFinish(RefreshHeader header, boolean success) {
          finished.add(success);
        }
      });
      // Up to 300 rounds; idleFor moves the paused main looper's clock ahead by 50 ms so delayed
      // header tasks run, not only tasks already due.
      for (int i = 0; i < 300 && finished.isEmpty(); i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      }
      assertEquals(1, server.getRequestCount());
      // Exactly one finish, and it is a failure: the "{}" answer has no list, so no adapter is
      // set.
      assertEquals(List.of(false), finished);
      assertNull(((RecyclerView) tab.requireView().findViewById(R.id.rv)).getAdapter());
    }
  }
}
