/*
 * Drives the sketch screen through a real picked file and through a content address with no file
 * behind it. The first test checks the preview card, the shared loading dialog and the toast
 * count, and the second checks the card and toast count after the content-address pick. Saving
 * hands off to background work, so the first test drains the main looper until the dialog closes.
 * Only the second test runs in native graphics mode.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.app.utility.tool.ItemOnClick;
import com.app.utility.tool.Utils;

import java.io.File;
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
public class PictureSketchActivityTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void pickedImageIsShownSketchedButSaveStoresNothing() throws Exception {
    File image = folder.newFile("cat.png");
    // The bitmap starts transparent and is stored as PNG, so the picker can return a file that
    // decodes.
    Bitmap source = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    try (FileOutputStream out = new FileOutputStream(image)) {
      source.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureSketchActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Sketch");
    PictureSketchActivity activity = Robolectric.buildActivity(PictureSketchActivity.class, intent).setup().get();
    activity.binding.button2.performClick();
    // A save before any pick gives exactly one toast, and each later check expects the count to
    // stay at one.
    assertEquals(1, ShadowToast.shownToastCount());

    // the picker's type is hidden (""); the pick still comes back through the result
    activity.binding.button1.performClick();
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    assertEquals(View.VISIBLE, activity.binding.card.getVisibility());
    // Glide runs the sketch filter on the GPU, which the host lacks: the image stays empty,
    // so a save starts the loader, finds no picture in the view and closes it
    activity.binding.button2.performClick();
    // The loader must already be showing right after the click, before the looper is drained.
    assertEquals(true, Utils.loadDialog.isShowing());
    // Polls up to 100 times with 50 ms sleeps, about 5 seconds, draining the main looper each
    // time.
    for (int i = 0; i < 100 && Utils.loadDialog.isShowing(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(Utils.loadDialog.isShowing());
    assertEquals(1, ShadowToast.shownToastCount());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aPickedImageWithoutAFilePathLeavesNothingToSave() {
    // a gallery whose content address has no file behind it
    Uri photo = Uri.parse("content://com.example.photos/1");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureSketchActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Sketch");
    PictureSketchActivity activity = Robolectric.buildActivity(PictureSketchActivity.class, intent).setup().get();
    activity.binding.button1.performClick();
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
    // The card stays GONE after this pick, and a save gives only the single toast of a save
    // without a picture.
    assertEquals(View.GONE, activity.binding.card.getVisibility());
    activity.binding.button2.performClick();
    assertEquals(1, ShadowToast.shownToastCount());
  }
}
