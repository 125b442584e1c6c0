/*
 * Puts MusicKgAdapter into a real RecyclerView with two empty song maps. It checks that the second
 * row shows the one-based number "2". It also checks that tapping that row's more view gives the
 * listener the same map and the zero-based position 1.
 */
package com.app.xxrjk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemMusicBangListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MusicKgAdapterTest {

  @Test
  public void songsAreNumberedFromOneAndMoreHandsOverTheTappedSong() {
    ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
    // The theme is set before setup runs onCreate, so the views inflated later use it.
    controller.get().setTheme(R.style.AppTheme);
    AppCompatActivity activity = controller.setup().get();
    ArrayList<HashMap<String, Object>> songs = new ArrayList<>();
    songs.add(new HashMap<>());
    songs.add(new HashMap<>());
    MusicKgAdapter adapter = new MusicKgAdapter(songs);
    // Lambdas can only read effectively final locals, so a two-slot array carries the item and
    // position out.
    Object[] tapped = new Object[2];
    adapter.setOnMoreClickListener((v, item, position) -> {
      tapped[0] = item;
      tapped[1] = position;
    });
    RecyclerView rv = new RecyclerView(activity);
    rv.setLayoutManager(new LinearLayoutManager(activity));
    rv.setAdapter(adapter);
    activity.setContentView(rv);
    // An exact 480 by 800 measure and layout makes the list create and bind both rows now. Without
    // it, findViewHolderForAdapterPosition would return null.
    rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 480, 800);

    ItemMusicBangListBinding second = (ItemMusicBangListBinding)
        ((BaseAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(1)).binding;
    assertEquals("2", second.text.getText().toString());
    second.more.performClick();
    // assertSame checks identity, so the listener must get the very map held in the list.
    assertSame(songs.get(1), tapped[0]);
    assertEquals(1, tapped[1]);
  }
}
