/*
 * Robolectric test of the solid-colour maker. The shown bitmap takes its width and height from the
 * two sliders and starts black. selectColor adds a fragment. Saving from menu item 0 closes the
 * loader without a toast and leaves no PNG in external storage.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;

import com.app.utility.tool.ItemOnClick;
import com.app.utility.tool.Utils;

import java.nio.file.Files;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PictureColorMakeActivityTest {

  @Test
  public void theImageHasTheSlidersSizeAndColourButSaveStoresNothing() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureColorMakeActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Solid colour");
    PictureColorMakeActivity activity = Robolectric.buildActivity(PictureColorMakeActivity.class, intent).setup().get();
    Bitmap shown = ((BitmapDrawable) activity.binding.img.getDrawable()).getBitmap();
    // The slider values are floats, and the bitmap's sizes are their integer parts.
    assertEquals((int) activity.binding.seekbar1.getValue(), shown.getWidth());
    assertEquals((int) activity.binding.seekbar2.getValue(), shown.getHeight());
    // The first pixel is opaque black before any colour is chosen.
    assertEquals(Color.BLACK, shown.getPixel(0, 0));

    activity.binding.selectColor.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Clicking selectColor adds a fragment to the support fragment manager, found here by tag
    // after idling.
    assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(""));

    // folder and file name are hidden: the file cannot be written, the loader closes silently
    shadowOf(activity).clickMenuItem(0);
    for (int i = 0; i < 300 && Utils.loadDialog.isShowing(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(Utils.loadDialog.isShowing());
    // The save ends with no toast at all.
    assertNull(ShadowToast.getLatestToast());
    // Walking all of external storage finds no PNG, so no file was written anywhere.
    try (Stream<java.nio.file.Path> files = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
      assertEquals(0, files.filter(p -> p.toString().endsWith(".png")).count());
    }
  }
}
