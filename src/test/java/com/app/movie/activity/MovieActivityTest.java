package com.app.movie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MovieActivityTest {

  @Test
  public void theEmptyCategoryListGivesOneBlankTabWhoseGridStaysEmptyAndSearchOpensTheSearch() {
    // ToolFragment:145 / ItemOnClick:191 start it with the chip's name under the "" key.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieActivity.class).putExtra("", "Movies");
    MovieActivity activity = Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    // movie_categories is empty: one category "", one tab; its page asks movie_list_url + "",
    // which cannot be built, and onError leaves the grid without a list.
    assertEquals(1, activity.binding.tabLayout.getTabCount());
    assertEquals("", String.valueOf(activity.binding.tabLayout.getTabAt(0).getText()));
    RecyclerView pages = (RecyclerView) activity.binding.viewPager.getChildAt(0);
    RecyclerView grid = (RecyclerView) pages.getChildAt(0);
    assertNull(grid.getAdapter());

    activity.binding.search.performClick();
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(MovieSearchActivity.class.getName(), next.getComponent().getClassName());
  }
}
