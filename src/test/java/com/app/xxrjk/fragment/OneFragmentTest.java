/*
 * Tests OneFragment against a config installed before each test and cleared after it. In that
 * config, the config map, the banner list and the home tool list all hold one map whose
 * empty-string key maps to a local URL. The file also holds two helpers shared by the other
 * fragment tests. host attaches a fragment to a fresh activity and drains the main looper. layOut
 * forces a RecyclerView to create its rows.
 */
package com.app.xxrjk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.atlas.FirstActivity;
import com.app.atlas.R;
import com.app.atlas.SearchAppActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OneFragmentTest {

  private final String link = "http://127.0.0.1:8080/tool";
  private final Application app = RuntimeEnvironment.getApplication();

  /** The config is static: the next test starts with none, as the app does. */
  @After
  public void forgetConfig() {
    FirstActivity.config = new HashMap<>();
    FirstActivity.banner = new ArrayList<>();
    FirstActivity.homeTools = new ArrayList<>();
  }

  @Before
  public void config() {
    // A loaded config: every key the page reads is hidden (""), so each reads the "" entry.
    HashMap<String, Object> item = new HashMap<>(Collections.singletonMap("", link));
    // The same single-entry map serves as the config and as the only banner and tool item, so any
    // text the page reads through that key shows the URL.
    FirstActivity.config = new HashMap<>(item);
    FirstActivity.banner = new ArrayList<>(Collections.singletonList(item));
    FirstActivity.homeTools = new ArrayList<>(Collections.singletonList(item));
  }

  @Test
  public void homePageShowsTheConfigTextsAndToolsAndATapOpensNothingButSearchOpens() {
    shadowOf(app).checkActivities(true);
    OneFragment page = host(new OneFragment());

    assertEquals(link, ((TextView) page.requireView().findViewById(R.id.title)).getText().toString());
    RecyclerView tools = page.requireView().findViewById(R.id.rv);
    // One map in homeTools gives exactly one tool row.
    assertEquals(1, tools.getAdapter().getItemCount());
    // The routing key and the intent action are hidden: the tool's link opens no screen.
    layOut(tools).findViewHolderForAdapterPosition(0).itemView.performClick();
    assertNull(shadowOf(app).getNextStartedActivity());

    page.requireView().findViewById(R.id.searchCard).performClick();
    assertEquals(SearchAppActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void shareOffersAnEmptyChooserForTheConfigText() {
    OneFragment page = host(new OneFragment());

    page.requireView().findViewById(R.id.iconCard).performClick();
    // The share tap starts a chooser intent, and the share intent it wraps is read back from
    // EXTRA_INTENT.
    Intent chooser = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // Share action, extra name and type are hidden: the chooser offers nothing to share with.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("", share.getAction());
    assertEquals(link, share.getStringExtra(""));
  }

  /**
   * Adds the fragment with commitNow so its view exists on return. It then idles the main looper
   * so work posted during creation also runs. The caller gets the same instance back.
   */
  static <F extends Fragment> F host(F fragment) {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, fragment).commitNow();
    shadowOf(Looper.getMainLooper()).idle();
    return fragment;
  }

  /**
   * The raw ints 1080 and 1920 act as measure specs with UNSPECIFIED mode. The layout then makes
   * the list create and bind view holders, so findViewHolderForAdapterPosition can return them.
   */
  static RecyclerView layOut(RecyclerView list) {
    list.measure(1080, 1920);
    list.layout(0, 0, 1080, 1920);
    return list;
  }
}
