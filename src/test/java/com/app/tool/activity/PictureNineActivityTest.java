/*
 * Checks the nine-grid screen, which cuts a picked picture into a 3 x 3 grid and saves each piece.
 * grid writes a picture whose nine cells each have their own colour from CELLS. pick opens the
 * activity, checks the no-image toast and returns the activity with that picture picked. saved
 * lists the written pieces in name order. The tests compare the number, names, sizes and colours
 * of the pieces with the cells they came from.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.app.utility.tool.ItemOnClick;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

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
public class PictureNineActivityTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /**
   * There are nine distinct colours in row-major order, so piece i should show CELLS[i].
   */
  private static final int[] CELLS = {Color.RED, Color.GREEN, Color.BLUE, Color.CYAN,
      Color.MAGENTA, Color.YELLOW, Color.BLACK, Color.WHITE, Color.GRAY};

  /** A picture of 3 x 3 cells of cellW x cellH, each of its own colour, plus a spare column and row. */
  private Uri grid(int cellW, int cellH) throws Exception {
    // Math.min gives the extra column and row the colour of the last cell, so for grid(4, 3) the
    // picture is 13 x 10 and x = 12 still falls in column 2.
    Bitmap bitmap = Bitmap.createBitmap(cellW * 3 + 1, cellH * 3 + 1, Bitmap.Config.ARGB_8888);
    for (int y = 0; y < bitmap.getHeight(); y++) {
      for (int x = 0; x < bitmap.getWidth(); x++) {
        bitmap.setPixel(x, y, CELLS[Math.min(y / cellH, 2) * 3 + Math.min(x / cellW, 2)]);
      }
    }
    File file = folder.newFile();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return Uri.fromFile(file);
  }

  private static PictureNineActivity pick(Uri uri) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureNineActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Nine grid");
    PictureNineActivity activity = Robolectric.buildActivity(PictureNineActivity.class, intent).setup().get();
    activity.binding.button2.performClick();
    // Every screen opened through this helper must refuse a save before a pick with this toast.
    assertEquals("Pick an image first", ShadowToast.getTextOfLatestToast());
    activity.binding.button1.performClick();
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    return activity;
  }

  private static File[] saved() {
    File[] files = new File(Environment.getExternalStorageDirectory(), "Atlas").listFiles();
    // Sorting by name puts _1 to _9 in order only because all nine numbers are single digits.
    Arrays.sort(files);
    return files;
  }

  @Test
  public void pickedImageIsSplitIntoNineSavedPieces() throws Exception {
    // Cells of 10 x 6 give a 31 x 19 picture.
    PictureNineActivity activity = pick(grid(10, 6));
    assertEquals(View.VISIBLE, activity.binding.card.getVisibility());

    // The pieces are listed right after the click with no waiting, so the save must write all nine
    // before returning, and the toast names the last one.
    activity.binding.button2.performClick();
    File[] files = saved();
    assertEquals(9, files.length);
    assertTrue(files[8].getName().endsWith("_9.png"));
    assertEquals("Saved: " + files[8].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void piecesAreNumberedRowByRowAndSpareEdgesAreDropped() throws Exception {
    // With 4 x 3 cells the 13 x 10 picture must give pieces of exactly 4 x 3, so the spare column
    // and row are dropped.
    PictureNineActivity activity = pick(grid(4, 3));
    activity.binding.button2.performClick();
    File[] files = saved();
    for (int i = 0; i < 9; i++) {
      assertTrue(files[i].getName().endsWith("_" + (i + 1) + ".png"));
      Bitmap piece;
      try (FileInputStream in = new FileInputStream(files[i])) {
        piece = BitmapFactory.decodeStream(in);
      }
      assertEquals(4, piece.getWidth());
      assertEquals(3, piece.getHeight());
      // Checking pixel (0, 0) and the opposite corner (3, 2) shows that each piece lies wholly
      // inside one cell.
      assertEquals(CELLS[i], piece.getPixel(0, 0));
      assertEquals(CELLS[i], piece.getPixel(3, 2));
    }
  }
}
