/*
 * Starts LedShowActivity with the extras LedActivity sends and checks what the marquee view
 * receives. All five values go under one key, so only the last one, the int 80, is left in the
 * intent. The test expects the marquee's background colour to be 80 and no text to be drawn.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;

import com.app.xxrjk.tool.view.MarqueeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LedShowActivityTest {

  @Test
  public void marqueeGetsTheSizeForEveryValueAndShowsNoText() {
    // LedActivity:67-73 puts text, background, text colour, speed and size, each under its
    // hidden key, which is "": the size, put last, is the only extra left.
    String key = "";
    // Each put under the same key replaces the previous entry whatever its type, so the five puts
    // leave one entry.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LedShowActivity.class);
    intent.putExtra(key, "Hello");
    intent.putExtra(key, -16777216);
    intent.putExtra(key, -1);
    intent.putExtra(key, 12);
    intent.putExtra(key, 80);

    MarqueeView mv =
        Robolectric.buildActivity(LedShowActivity.class, intent).setup().get().binding.mv;
    // The background colour equals the raw int 80, so the size value is what the background colour
    // read got.
    assertEquals(80, ((ColorDrawable) mv.getBackground()).getColor());
    Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    mv.draw(canvas);
    // A text history count of 0 means draw made no text call, so the marquee has no text to show.
    assertEquals(0, shadowOf(canvas).getTextHistoryCount());
  }
}
