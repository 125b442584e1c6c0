/*
 * Drives the watermark screen, which lays typed text over a picked image, through a picked file
 * and through a content address with no file behind it. shown reads the preview's bitmap so the
 * test can compare it before and after typing. After the save the test polls until the shared
 * loading dialog closes. It then checks that no toast appeared and that no PNG exists under
 * external storage.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.app.utility.tool.Utils;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PictureWaterActivityTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void typedTextIsTiledOverThePickedImageButSaveStoresNothing() throws Exception {
    File image = folder.newFile("cat.png");
    // The file holds only four bytes, yet the pick must still give the preview a bitmap.
    Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
    PictureWaterActivity activity =
        Robolectric.buildActivity(PictureWaterActivity.class).setup().get();

    activity.binding.button1.performClick();
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
        new Intent().setData(Uri.fromFile(image)));
    assertEquals(View.VISIBLE, activity.binding.constraint.getVisibility());
    Bitmap picked = shown(activity);

    // Setting the text alone, with no button click, must replace the preview with a new bitmap of
    // the same width and height.
    activity.binding.textInputEditText.setText("watermark");
    Bitmap marked = shown(activity);
    assertNotSame(picked, marked);
    assertEquals(picked.getWidth(), marked.getWidth());
    assertEquals(picked.getHeight(), marked.getHeight());
    // The input layout shows no error, so the typed text was accepted.
    assertFalse(activity.binding.textInputLayout.isErrorEnabled());

    // The folder and file name are hidden: nothing is written, the loader closes, no message.
    activity.binding.button2.performClick();
    // Polls up to 100 times with 50 ms sleeps, about 5 seconds, draining the main looper each
    // time.
    for (int i = 0; i < 100 && Utils.loadDialog.isShowing(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(Utils.loadDialog.isShowing());
    // getLatestToast is null, so no toast at all appeared during this test.
    assertNull(ShadowToast.getLatestToast());
    // Walking all of external storage covers every folder the save could have used.
    try (Stream<java.nio.file.Path> files = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
      assertEquals(0, files.filter(p -> p.toString().endsWith(".png")).count());
    }
  }

  private static Bitmap shown(PictureWaterActivity activity) {
    // The cast requires the preview to hold a BitmapDrawable.
    return ((BitmapDrawable) activity.binding.img.getDrawable()).getBitmap();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aPickedImageWithoutAFilePathLeavesNothingToSave() {
    // a gallery whose content address has no file behind it
    Uri photo = Uri.parse("content://com.example.photos/1");
    PictureWaterActivity activity =
        Robolectric.buildActivity(PictureWaterActivity.class).setup().get();
    activity.binding.button1.performClick();
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
    // The image area stays GONE after this pick, and a save gives exactly one toast.
    assertEquals(View.GONE, activity.binding.constraint.getVisibility());
    activity.binding.button2.performClick();
    assertEquals(1, ShadowToast.shownToastCount());
  }
}
