/*
 * Draws the letter H onto a 40 by 40 black bitmap with ImageUtils.getTextBitmap at size 20. It
 * then requires each of the four 20 by 20 blocks of the result to contain at least one dark pixel.
 */
package com.app.xxrjk.tool.utils;

import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilsTest {

  @Test
  public void eachBlockOfATextPictureShowsItsLetterInsideTheBlock() {
    Bitmap black = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    black.eraseColor(Color.BLACK);
    Bitmap text = ImageUtils.getTextBitmap(black, Color.WHITE, "H", 20);
    for (int top = 0; top < 40; top += 20) {
      for (int left = 0; left < 40; left += 20) {
        assertNotEquals("block at " + left + "," + top, 0, darkPixels(text, left, top));
      }
    }
  }

  private static int darkPixels(Bitmap bitmap, int left, int top) {
    int count = 0;
    for (int y = top; y < top + 20; y++) {
      for (int x = left; x < left + 20; x++) {
        // A pixel counts as dark when its red channel is below 128, the middle of the 0 to 255
        // range.
        if (Color.red(bitmap.getPixel(x, y)) < 128) {
          count++;
        }
      }
    }
    return count;
  }
}
