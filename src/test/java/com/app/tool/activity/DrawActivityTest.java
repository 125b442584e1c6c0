/*
 * Draws two strokes on the palette view with synthetic touches and counts them by replaying the
 * view onto a Robolectric canvas. It then undoes one stroke with card1 and saves through the
 * options menu. The save must close the loader, show no toast and leave no PNG in external
 * storage.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.app.utility.tool.Utils;

import java.io.IOException;
import java.nio.file.Files;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawActivityTest {

  @Test
  public void strokesAreUndoneOneByOneAndSaveStoresNothing() throws Exception {
    DrawActivity activity = Robolectric.buildActivity(DrawActivity.class).setup().get();
    View board = activity.binding.paletteView;

    stroke(board, 10, 10, 80, 80);
    stroke(board, 20, 90, 90, 20);
    // The two strokes show up as two recorded path draws.
    assertEquals(2, strokesShown(board));
    activity.binding.card1.performClick();
    // One click on card1 removes only the latest stroke.
    assertEquals(1, strokesShown(board));

    // Save: the folder and file name are hidden, so the PNG cannot be written; the loader closes.
    shadowOf(activity).clickMenuItem(2);
    // Waits up to about five seconds, in 100 polls of 50 ms.
    for (int i = 0; i < 100 && Utils.loadDialog.isShowing(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(Utils.loadDialog.isShowing());
    assertNull(ShadowToast.getLatestToast());
    // Walks the whole external storage tree, so a PNG written to any folder would be counted.
    try (Stream<java.nio.file.Path> files = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
      assertEquals(0, files.filter(p -> p.toString().endsWith(".png")).count());
    }
  }

  /**
   * One stroke is a down, a move to the midpoint and an up, at event times 0, 10 and 20 ms.
   */
  private static void stroke(View board, float x1, float y1, float x2, float y2) {
    board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
    board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
    board.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x2, y2, 0));
  }

  /**
   * Draws the view onto a fresh canvas, whose shadow records each drawPath call, so the count is
   * the number of paths drawn.
   */
  private static int strokesShown(View board) {
    Canvas canvas = new Canvas();
    board.draw(canvas);
    return shadowOf(canvas).getPathPaintHistoryCount();
  }
}
