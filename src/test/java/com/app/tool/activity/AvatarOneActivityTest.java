/*
 * Covers AvatarOneActivity and AvatarTwoActivity. The category and grid requests fail, which
 * closes the loader and leaves no adapter, and an opened category's collapsing title shows the
 * value given under its key. Against a loopback server, the grid's load-more inserts the next page
 * after the rows already shown, and a page that fails is requested again on the next pull. Two
 * polling helpers drive the main looper: one runs until the shared loader closes, the other also
 * moves its clock on until a condition holds.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.app.utility.tool.ItemOnClick;
import com.app.utility.tool.Utils;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AvatarOneActivityTest {

  /**
   * Up to 300 rounds of 10 ms, about 3 seconds; it asserts nothing, so callers check the loader
   * afterwards.
   */
  private static void waitForLoader() throws InterruptedException {
    for (int i = 0; i < 300 && Utils.loadDialog.isShowing(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** Runs the main looper, its clock included, until {@code done} holds or about 15 s pass. */
  private static void waitUntil(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      // Each round moves the clock on by 50 ms, so delayed callbacks posted by the refresh layout
      // also run, for up to 300 rounds.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
  }

  @Test
  public void categoriesFailOnTheHiddenUrlAndAnOpenedCategoryIsTitledWithItsId() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AvatarOneActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Avatar categories");
    AvatarOneActivity one = Robolectric.buildActivity(AvatarOneActivity.class, intent).setup().get();
    waitForLoader();
    assertFalse(Utils.loadDialog.isShowing());
    assertNull(one.binding.rv.getAdapter());

    // A tapped category (AvatarCategoryCallback.onItemClick): id and title go under the one hidden
    // key, so the title shows the id; the grid's url is hidden too and its request ends in onError.
    String key = AvatarCategoryCallback.stringDecrypt("", 10);
    // Both putExtra calls use the same key, so the second replaces the first and the intent holds
    // a single "17".
    Intent open = new Intent(one, AvatarTwoActivity.class).putExtra(key, "17").putExtra(key, "17");
    AvatarTwoActivity two = Robolectric.buildActivity(AvatarTwoActivity.class, open).setup().get();
    assertEquals("17", two.binding.ctl.getTitle().toString());
    waitForLoader();
    assertFalse(Utils.loadDialog.isShowing());
    assertNull(two.binding.rv.getAdapter());
    PullUp.twice(two.binding.srl);
  }

  @Test
  public void aFurtherPageOfACategoryIsInsertedAfterTheRowsShown() throws Exception {
    MockWebServer server = new MockWebServer();
    server.start(InetAddress.getByName("127.0.0.1"), 0);
    try {
      // Each page's rows, read under the hidden keys; the grid's url is its id between hidden parts.
      String page = "{\"\":{\"\":[{\"\":\"a\"},{\"\":\"b\"}]}}";
      server.enqueue(new MockResponse().setBody(page));
      server.enqueue(new MockResponse().setBody(page));
      Intent open = new Intent(RuntimeEnvironment.getApplication(), AvatarTwoActivity.class)
          .putExtra(AvatarCategoryCallback.stringDecrypt("", 10), server.url("/grid?from=").toString());
      AvatarTwoActivity two = Robolectric.buildActivity(AvatarTwoActivity.class, open).setup().get();
      waitForLoader();
      List<String> told = new ArrayList<>();
      // The observer records only inserts and changes, to show that the second page arrives as an
      // insertion rather than as a change to the rows already shown.
      two.binding.rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int start, int count) {
          told.add("inserted " + start + "+" + count);
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
          told.add("changed " + start + "+" + count);
        }
      });
      // autoLoadMore returns true once it has started a load; waitUntil then lets the response
      // come back and be applied.
      assertTrue(two.binding.srl.autoLoadMore());
      waitUntil(() -> !told.isEmpty());
      // "inserted 2+2" means two rows at positions 2 and 3, after the first page's rows at 0 and
      // 1, for 4 rows in all.
      assertEquals(List.of("inserted 2+2"), told);
      assertEquals(4, two.binding.rv.getAdapter().getItemCount());

      // A further page that fails steps the offset back: the next pull asks for it again.
      server.enqueue(new MockResponse().setResponseCode(500));
      // The 500 answers the third request, the failing page, and this body answers the fourth, the
      // retry.
      server.enqueue(new MockResponse().setBody(page));
      waitUntil(() -> two.binding.srl.getState() == RefreshState.None);
      assertTrue(two.binding.srl.autoLoadMore()); // fails
      // Waits until the failed third request has been recorded and the layout is idle again before
      // pulling once more.
      waitUntil(() -> server.getRequestCount() == 3 && two.binding.srl.getState() == RefreshState.None);
      assertTrue(two.binding.srl.autoLoadMore()); // asks again
      // A second entry in told means the retried page was inserted.
      waitUntil(() -> told.size() == 2);
      // The first two recorded requests, the first page and the page after it, are skipped; the
      // failed request and its retry must then share a path, which shows the offset was stepped
      // back.
      server.takeRequest();
      server.takeRequest();
      assertEquals(server.takeRequest().getPath(), server.takeRequest().getPath());
    } finally {
      // Shutting down in finally frees the port even when an assertion fails.
      server.shutdown();
    }
  }
}
