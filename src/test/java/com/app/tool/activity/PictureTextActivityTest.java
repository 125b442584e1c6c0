/*
 * Checks the text-on-picture screen from end to end: a black image is picked, typed text is drawn
 * onto it and the result is saved to the Atlas folder. shown reads the bitmap behind the preview,
 * and whitePixels counts pure white pixels, which tells a plain black picture from one with drawn
 * text. Native graphics mode lets the drawing and the PNG round trip use real pixels.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.app.utility.tool.ItemOnClick;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureTextActivityTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void typedTextIsDrawnOnThePickedImageAndSavedAsShown() throws Exception {
    // An all-black 200 x 100 picture has no white pixels, so any white after drawing comes from
    // the text.
    Bitmap black = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
    black.eraseColor(Color.BLACK);
    File file = folder.newFile();
    try (FileOutputStream out = new FileOutputStream(file)) {
      black.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureTextActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Text on picture");
    PictureTextActivity activity = Robolectric.buildActivity(PictureTextActivity.class, intent).setup().get();
    // Saving before a pick must be refused with this toast.
    activity.binding.button3.performClick();
    assertEquals("Pick an image first", ShadowToast.getTextOfLatestToast());

    activity.binding.button1.performClick();
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    assertEquals(View.VISIBLE, activity.binding.card.getVisibility());
    Bitmap picked = shown(activity);

    activity.binding.textInputEditText.setText("HELLO");
    activity.binding.button2.performClick();
    Bitmap written = shown(activity);
    // Drawing must replace the preview with a new bitmap, and the picked one stays all black, so
    // the text is not painted onto the original in place.
    assertNotSame(picked, written);
    assertEquals(whitePixels(picked), 0);
    assertNotEquals(0, whitePixels(written));

    activity.binding.button3.performClick();
    // Exactly one file in the Atlas folder shows a single save, and the toast names its absolute
    // path.
    File[] saved = new File(Environment.getExternalStorageDirectory(), "Atlas").listFiles();
    assertEquals(1, saved.length);
    assertEquals("Saved: " + saved[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    try (FileInputStream in = new FileInputStream(saved[0])) {
      // PNG is lossless, so the saved file must decode to the same white-pixel count as the
      // preview, which shows that the picture shown with text is the one saved.
      assertEquals(whitePixels(written), whitePixels(BitmapFactory.decodeStream(in)));
    }
  }

  private static Bitmap shown(PictureTextActivity activity) {
    // The cast requires the preview to hold a BitmapDrawable.
    return ((BitmapDrawable) activity.binding.img.getDrawable()).getBitmap();
  }

  private static int whitePixels(Bitmap bitmap) {
    int count = 0;
    for (int y = 0; y < bitmap.getHeight(); y++) {
      for (int x = 0; x < bitmap.getWidth(); x++) {
        // Only exact Color.WHITE matches, so softened edge pixels of the text are not counted.
        if (bitmap.getPixel(x, y) == Color.WHITE) {
          count++;
        }
      }
    }
    return count;
  }
}
