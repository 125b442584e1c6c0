package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.ActivitySearchBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

  /** The last search that searchInEveryMode opened. */
  private static ActivityController<SearchActivity> controller;

  @Test
  public void theHubNeverStartsASearch() {
    SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    ActivitySearchBinding binding = activity.getBinding();
    assertEquals(View.GONE, binding.viewpager.getVisibility());

    // The search label is hidden (""): typing leaves it blank, and tapping it starts nothing.
    binding.searchEdit.setText("cats");
    assertEquals("", binding.searchText.getText().toString());
    binding.searchText.performClick();
    assertEquals(View.GONE, binding.viewpager.getVisibility());
    assertFalse(activity.isFinishing());
    // The keyboard's search key reads the blank label and starts nothing; the mode button asks
    // for the input method by a hidden name: the service is null and it throws.
    binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertEquals(View.GONE, binding.viewpager.getVisibility());
    assertThrows(NullPointerException.class, binding.switchButton::performClick);
    assertEquals(View.INVISIBLE, binding.switchLayout.getVisibility());
  }

  @Test
  public void sniffingLoadsTheTypedPageAndFilesWhatItLoads() throws Exception {
    try (MockWebServer server = start()) {
      server.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody("png"));
      String page = server.url("/page.html").toString();
      SearchActivity activity = searchInEveryMode(page);

      // The mode names are hidden, so all four modes stack: 4 + 2 + 3 + 3 tabs.
      assertEquals(12, activity.getBinding().tabs.getTabCount());
      WebView web = activity.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
      assertEquals(page, shadowOf(web).getLastLoadedUrl());

      // The page starts and loads a picture: the sniffer asks the server for its type and files it.
      WebViewClient client = shadowOf(web).getWebViewClient();
      client.onPageStarted(web, page, null);
      client.onLoadResource(web, server.url("/a.png").toString());
      waitFor(() -> rows(activity.sniffImageFragment) == 1);
      assertEquals("1", tabText(activity, 1));

      // An answer that comes after the user has left the search is dropped.
      server.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody("png")
          .setHeadersDelay(500, TimeUnit.MILLISECONDS));
      client.onLoadResource(web, server.url("/b.png").toString());
      waitFor(() -> server.getRequestCount() == 2);
      controller.pause().stop().destroy();
      Thread.sleep(1000);
      idle(5);
    }
  }

  @Test
  public void backInTheSniffedWebGoesOnePageBack() throws Exception {
    SearchActivity activity = searchInEveryMode("http://127.0.0.1/a");
    WebView web = activity.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
    for (String page : new String[] {"a", "b", "c"}) {
      shadowOf(web).pushEntryToHistory(page);
    }
    activity.onBackPressed();
    assertEquals("b", web.getOriginalUrl());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void musicSearchEndsInAFailedRefresh() throws Exception {
    SearchActivity activity = searchInEveryMode("song");
    // Both music sources build their request on a hidden url: it cannot be built, onError ends the
    // refresh as failed and no list is shown.
    assertRefreshFails(activity, 4, activity.musicOneFragment);
    assertRefreshFails(activity, 5, activity.musicTwoFragment);
  }

  @Test
  public void wallpaperSearchEndsInAFailedRefresh() throws Exception {
    SearchActivity activity = searchInEveryMode("sea");
    assertRefreshFails(activity, 6, activity.wallFragment1);
    assertRefreshFails(activity, 7, activity.wallFragment2);
  }

  @Test
  public void stickerSearchEndsInAFailedRefresh() throws Exception {
    SearchActivity activity = searchInEveryMode("cat");
    assertRefreshFails(activity, 8, activity.stickerFragment);
  }

  @Test
  public void appSearchEndsInAFailedRefreshInEachSource() throws Exception {
    SearchActivity activity = searchInEveryMode("chess");
    assertRefreshFails(activity, 9, activity.vxatAppFragment);
    assertRefreshFails(activity, 10, activity.hlxAppFragment);
    assertRefreshFails(activity, 11, activity.hlxSqAppFragment);
  }

  @Test
  public void theSearchTabsAreMadeAnewWhenTheScreenIsRecreated() throws Exception {
    searchInEveryMode("sea");
    // A rotation: the system makes each tab anew, with no arguments to its constructor.
    SearchActivity activity = controller.recreate().get();
    idle(5);
    assertEquals(12, activity.getSupportFragmentManager().getFragments().stream()
        .filter(page -> page instanceof BaseFragment).count());
  }

  @Test
  public void theTabsReleaseTheirPlayersWhenTheSearchCloses() throws Exception {
    List<MediaPlayer> players = new ArrayList<>();
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    searchInEveryMode("song");
    controller.pause().stop().destroy();
    // Two music sources, two app sources and the sniffed audio tab each made one.
    assertEquals(5, players.size());
    for (MediaPlayer player : players) {
      assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
  }

  @Test
  public void everySniffedTypeIsFiledAsAPictureAndANewPageClearsThem() throws Exception {
    try (MockWebServer server = start()) {
      server.enqueue(new MockResponse().setHeader("Content-Type", "video/mp4").setBody("v"));
      server.enqueue(new MockResponse().setHeader("Content-Type", "audio/x-wav").setBody("a"));
      server.enqueue(new MockResponse().setBody("")); // no type: skipped
      String page = server.url("/page.html").toString();
      SearchActivity activity = searchInEveryMode(page);
      WebView web = activity.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
      WebViewClient client = shadowOf(web).getWebViewClient();

      client.onPageStarted(web, page, null);
      client.onLoadResource(web, server.url("/clip.mp4").toString());
      waitFor(() -> rows(activity.sniffImageFragment) == 1);
      client.onLoadResource(web, server.url("/song.wav").toString());
      waitFor(() -> rows(activity.sniffImageFragment) == 2);
      client.onLoadResource(web, server.url("/blank").toString());
      waitFor(() -> server.getRequestCount() == 3);
      idle(20);

      // The type markers are hidden (""): a video and a song land in the picture tab as well.
      assertEquals(2, rows(activity.sniffImageFragment));
      assertEquals("2", tabText(activity, 1));
      assertEquals(0, rows(activity.sniffVideoFragment));
      assertEquals(0, rows(activity.sniffAudioFragment));
      client.onPageStarted(web, page, null);
      idle(20);
      assertEquals(0, rows(activity.sniffImageFragment));
      assertEquals("", tabText(activity, 1));
    }
  }

  private static MockWebServer start() throws Exception {
    MockWebServer server = new MockWebServer();
    server.start(InetAddress.getByName("127.0.0.1"), 0);
    return server;
  }

  /** Types the query, then picks the first row of the mode panel (whose button crashes). */
  private static SearchActivity searchInEveryMode(String query) throws Exception {
    controller = Robolectric.buildActivity(SearchActivity.class).setup();
    SearchActivity activity = controller.get();
    activity.getBinding().searchEdit.setText(query);
    idle(5);
    RecyclerView.ViewHolder row =
        activity.getBinding().switchRv.findViewHolderForAdapterPosition(0);
    assertNotNull(row);
    row.itemView.performClick();
    idle(5);
    return activity;
  }

  /** Shows the tab and waits until its refresh ends, which must end as failed with no list. */
  private static void assertRefreshFails(SearchActivity activity, int tab, Fragment page)
      throws Exception {
    SmartRefreshLayout srl = page.requireView().findViewById(R.id.srl);
    List<Boolean> finished = new ArrayList<>();
    srl.setOnMultiListener(new SimpleMultiListener() {
      @Override
      public void onHeaderFinish(RefreshHeader header, boolean success) {
        finished.add(success);
      }
    });
    activity.getBinding().viewpager.setCurrentItem(tab, false);
    waitFor(() -> !finished.isEmpty());
    assertEquals(List.of(false), finished);
    assertNull(((RecyclerView) page.requireView().findViewById(R.id.rv)).getAdapter());
  }

  /** The rows laid out on screen, not the adapter's count. */
  private static int rows(Fragment page) {
    return ((RecyclerView) page.requireView().findViewById(R.id.rv)).getChildCount();
  }

  private static String tabText(SearchActivity activity, int index) {
    return String.valueOf(activity.getBinding().tabs.getTabAt(index).getText());
  }

  private static void idle(int steps) throws InterruptedException {
    for (int i = 0; i < steps; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(5);
    }
  }

  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(10);
    }
    assertTrue(done.getAsBoolean());
  }
}
