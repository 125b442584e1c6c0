package com.app.movie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailsActivityTest {

  @Test
  public void aListedMovieShowsItsFieldsTheCardShowsTheIntroAndNoEpisodeLoads() {
    MovieActivity home = Robolectric.buildActivity(MovieActivity.class).setup().get();
    // A movie as a list answer gives it; the field keys are empty resources, so every field is
    // read under "" and the last value given there stands for all of them.
    HashMap<String, Object> movie = new HashMap<>();
    movie.put("", "Heat");
    MovieActivity.openDetails(home, movie);
    Intent intent = shadowOf(home).getNextStartedActivity();

    MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Heat", activity.binding.title.getText().toString());
    assertEquals("Heat", activity.binding.content.getText().toString());

    activity.binding.card.performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    TextView message = dialog.findViewById(android.R.id.message);
    assertEquals("Heat", message.getText().toString());

    // movie_details_url is empty: the episodes request fails and no episode is listed.
    assertNull(activity.binding.rv.getAdapter());
  }
}
