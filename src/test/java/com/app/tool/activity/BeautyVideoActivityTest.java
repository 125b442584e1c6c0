/*
 * Checks the vertical video feed. After setup the list holds 99 pages, exactly one page fills the
 * RecyclerView, and its container holds a VideoView. A simulated upward swipe moves to page 1, and
 * a tap on the b2 button loads another feed. In each case the test finds the same player instance
 * in the page on screen, still idle.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.atlas.R;
import com.app.xxrjk.tool.adapter.BeautyVideoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class BeautyVideoActivityTest {

  @Test
  public void eachPageGetsThePlayerButTheHiddenVideoUrlPlaysNothing() {
    BeautyVideoActivity activity = Robolectric.buildActivity(BeautyVideoActivity.class).setup().get();
    // Runs the queued main-thread work so that the adapter's data and the first page's player are
    // in place before anything is inspected.
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView rv = activity.binding.rv;
    assertEquals(99, rv.getAdapter().getItemCount());
    VideoView player = playerOf(rv);
    assertEquals(0, page(rv).getBindingAdapterPosition());
    assertEquals(VideoView.STATE_IDLE, player.getCurrentPlayState());

    // swipe up to the next video
    long down = SystemClock.uptimeMillis();
    float x = rv.getWidth() / 2f;
    // The gesture starts at 80% of the list's height and moves up in five steps of 10% to 30%,
    // which is far enough to snap to the next page.
    rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, rv.getHeight() * 0.8f, 0));
    for (int i = 1; i <= 5; i++) {
      rv.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, rv.getHeight() * (0.8f - i * 0.1f), 0));
    }
    rv.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x, rv.getHeight() * 0.3f, 0));
    // Two seconds of looper time let the snap scroll settle before the page position is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(1, page(rv).getBindingAdapterPosition());
    // The player is reused for the new page, not recreated.
    assertSame(player, playerOf(rv));
    assertEquals(VideoView.STATE_IDLE, player.getCurrentPlayState());

    // another feed
    activity.findViewById(R.id.b2).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(99, rv.getAdapter().getItemCount());
    assertSame(player, playerOf(rv));
    assertEquals(VideoView.STATE_IDLE, player.getCurrentPlayState());
  }

  /**
   * Asserts that exactly one child is laid out and reads the holder from that child's tag, so the
   * cast fails if the adapter stores anything else there.
   */
  private static BeautyVideoAdapter.VideoHolder page(RecyclerView rv) {
    assertEquals(1, rv.getChildCount());
    return (BeautyVideoAdapter.VideoHolder) rv.getChildAt(0).getTag();
  }

  /** The player in the page on screen. */
  private static VideoView playerOf(RecyclerView rv) {
    // The player is taken to be the first child of the holder's container.
    return (VideoView) page(rv).mPlayerContainer.getChildAt(0);
  }
}
