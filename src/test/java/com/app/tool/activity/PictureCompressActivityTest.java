/*
 * Robolectric tests with native graphics for the compress screen. A helper writes a 64 x 64 noise
 * PNG, checks the toast for a send before any pick, and delivers the file as a picker result. The
 * tests then save JPEGs into an Atlas folder in external storage. They check the file name, the
 * before-and-after size label, the toast, and that a lower quality gives a smaller file.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;

import com.app.utility.tool.ItemOnClick;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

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
public class PictureCompressActivityTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /** Opens the screen as ItemOnClick does and picks a 64 x 64 PNG of noise; returns the PNG. */
  private File pickNoise(PictureCompressActivity[] opened) throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
    // A fixed seed makes the noise the same on every run. Noise compresses badly, so quality
    // differences show up clearly in file size.
    Random random = new Random(7);
    for (int y = 0; y < 64; y++) {
      for (int x = 0; x < 64; x++) {
        // OR-ing in 0xFF000000 makes each pixel opaque, while nextInt(0x1000000) picks any RGB
        // value.
        bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0x1000000));
      }
    }
    File file = folder.newFile();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureCompressActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Compress picture");
    PictureCompressActivity activity = Robolectric.buildActivity(PictureCompressActivity.class, intent).setup().get();
    activity.binding.button2.performClick();
    // Sending before a pick shows this toast and saves nothing.
    assertEquals("Pick an image first", ShadowToast.getTextOfLatestToast());
    activity.binding.button1.performClick();
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    opened[0] = activity;
    return file;
  }

  @Test
  public void pickedImageIsSavedAsAJpegAndBothSizesShow() throws Exception {
    PictureCompressActivity[] opened = new PictureCompressActivity[1];
    File png = pickNoise(opened);
    PictureCompressActivity activity = opened[0];
    // The expected label is built with the same Formatter the activity uses, so the units match.
    String before = Formatter.formatFileSize(activity, png.length());
    assertEquals(View.VISIBLE, activity.binding.card.getVisibility());
    assertEquals(before, activity.binding.size.getText().toString());

    activity.binding.button2.performClick();
    File[] saved = new File(Environment.getExternalStorageDirectory(), "Atlas").listFiles();
    // One save writes exactly one file into the folder.
    assertEquals(1, saved.length);
    assertTrue(saved[0].getName().endsWith(".jpg"));
    // After a save the size label shows the original size, an arrow, and the JPEG's size.
    assertEquals(before + " → " + Formatter.formatFileSize(activity, saved[0].length()),
        activity.binding.size.getText().toString());
    assertEquals("Saved: " + saved[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aLowerQualityOnTheSliderGivesASmallerFile() throws Exception {
    PictureCompressActivity[] opened = new PictureCompressActivity[1];
    pickNoise(opened);
    PictureCompressActivity activity = opened[0];
    File dir = new File(Environment.getExternalStorageDirectory(), "Atlas");

    // Quality 100 gives the largest output, used as the reference size.
    activity.binding.seekbar1.setValue(100);
    activity.binding.button2.performClick();
    long best = dir.listFiles()[0].length();
    // The first file is deleted so the next listFiles()[0] can only be the quality-5 file.
    for (File file : dir.listFiles()) {
      file.delete();
    }
    activity.binding.seekbar1.setValue(5);
    activity.binding.button2.performClick();
    long low = dir.listFiles()[0].length();
    // At quality 5 the file must be under half the size at 100. The message shows both sizes if it
    // is not.
    assertTrue(low + " < " + best, low * 2 < best);
  }
}
