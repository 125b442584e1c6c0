/*
 * Hosts FourFragment with a static config that is set up in each test. One test checks that the
 * about page shows the config values and that only the downloads row starts an activity. The other
 * checks that tapping the clear-cache row throws from Utils, inside a method named LoadingDialog,
 * and that a cached file is left in place. The static FirstActivity fields are reset after each
 * test so the next one starts empty.
 */
package com.app.xxrjk.fragment;

import static com.app.xxrjk.fragment.OneFragmentTest.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.app.atlas.DownActivity;
import com.app.atlas.FirstActivity;
import com.app.atlas.R;
import com.app.xxrjk.utils.Utils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FourFragmentTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** The config is static: the next test starts with none, as the app does. */
  @After
  public void forgetConfig() {
    FirstActivity.config = new HashMap<>();
    FirstActivity.fourItem = new ArrayList<>();
  }

  @Test
  public void aboutPageShowsTheConfigRowsTheirLinksOpenNothingAndDownloadsOpens() {
    // Every key is hidden (""): each row reads its item's one "" entry.
    FirstActivity.config = new HashMap<>(Collections.singletonMap("", "Atlas 2.9"));
    FirstActivity.fourItem = new ArrayList<>();
    for (int i = 1; i <= 4; i++) {
      // Four rows, each a single-entry map under the empty key, with URLs ending in 1 to 4. The
      // assertions read the first and the fourth.
      FirstActivity.fourItem.add(new HashMap<>(Collections.singletonMap("", "http://127.0.0.1:8080/" + i)));
    }
    // With checkActivities(true), an intent that no declared activity handles throws instead of
    // being recorded, so the later null means no start was recorded.
    shadowOf(app).checkActivities(true);
    FourFragment page = host(new FourFragment());

    assertEquals("Atlas 2.9", text(page, R.id.title));
    assertEquals("http://127.0.0.1:8080/1", text(page, R.id.oneName));
    assertEquals("http://127.0.0.1:8080/4", text(page, R.id.fourContent));
    // The intent action is hidden: a link row opens nothing.
    page.requireView().findViewById(R.id.itemTwo).performClick();
    assertNull(shadowOf(app).getNextStartedActivity());

    // The one row's click is expected to start DownActivity, which is checked through the started
    // intent's component.
    page.requireView().findViewById(R.id.one).performClick();
    assertEquals(DownActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void clearCacheStopsAtTheLoadersHiddenColourAndTheCacheStays() throws Exception {
    File cached = new File(app.getCacheDir(), "page.html");
    Files.write(cached.toPath(), new byte[2048]);
    FourFragment page = host(new FourFragment());

    try {
      page.requireView().findViewById(R.id.three).performClick();
      fail("the loader parsed its hidden colour");
    } catch (RuntimeException e) {
      // The first stack frame whose method is LoadingDialog must belong to Utils. This checks
      // where the failure came from, not just that one occurred.
      assertEquals(Utils.class.getName(), e.getStackTrace()[indexOf(e, "LoadingDialog")].getClassName());
    }
    // The 2048-byte file written before the tap still exists, so the cache was not cleared.
    assertTrue(cached.exists());
  }

  /**
   * Returns the first stack index whose method name matches. If none matches, it fails the test
   * with an AssertionError that carries the exception as its cause.
   */
  private static int indexOf(Throwable e, String method) {
    StackTraceElement[] trace = e.getStackTrace();
    for (int i = 0; i < trace.length; i++) {
      if (trace[i].getMethodName().equals(method)) {
        return i;
      }
    }
    throw new AssertionError(method + " is not on the stack", e);
  }

  private static String text(FourFragment page, int id) {
    return ((TextView) page.requireView().findViewById(id)).getText().toString();
  }
}
