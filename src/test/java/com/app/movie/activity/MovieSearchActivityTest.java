/*
 * Checks that a search in MovieSearchActivity shows the shared Utils.loadDialog at once. After the
 * main looper runs the failed request's callback, the loader must be closed and the results grid
 * must have no adapter.
 */
package com.app.movie.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MovieSearchActivityTest {

  @Test
  public void aSearchFailsOnTheEmptySearchUrlAndTheLoaderCloses() {
    // ItemOnClick:494 and MovieActivity's search button start it.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieSearchActivity.class).putExtra("", "Movie search");
    MovieSearchActivity activity = Robolectric.buildActivity(MovieSearchActivity.class, intent).setup().get();

    activity.binding.textInputEditText.setText("Heat");
    activity.binding.search.performClick();
    // assertSame ties the latest dialog to the static loader, so it is the click itself, not later
    // looper work, that opened it.
    assertSame(Utils.loadDialog, ShadowDialog.getLatestDialog());
    assertTrue(Utils.loadDialog.isShowing());

    // movie_search_url is empty: "" + keyword is no URL, onError closes the loader, no grid.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(Utils.loadDialog.isShowing());
    assertNull(activity.binding.rv.getAdapter());
  }
}
