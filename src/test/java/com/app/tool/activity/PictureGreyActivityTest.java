/*
 * Drives the grey-picture screen under Robolectric, checks its colour conversion and the case of a
 * picked address with no file behind it. The activity tests build the screen from an intent, click
 * its bound buttons and return a picked image through the shadowed activity result. They then
 * check the preview, the toast count, the shared Utils.loadDialog and the files under external
 * storage. Toast counts add up across a test, so each later check for one toast also proves that
 * no further toast appeared.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import com.app.utility.tool.ItemOnClick;
import com.app.utility.tool.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.stream.Stream;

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
public class PictureGreyActivityTest {

  /**
   * TemporaryFolder gives each test a fresh directory and deletes it afterwards, so the picked
   * image files of different tests never collide.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void pickedImageIsShownGreyButSaveStoresNothing() throws Exception {
    File image = folder.newFile("cat.png");
    // A bitmap made by createBitmap starts as transparent black, and writing it as PNG gives the
    // picker a real file to return.
    Bitmap source = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    try (FileOutputStream out = new FileOutputStream(image)) {
      source.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // The string extra goes under the key returned by ItemOnClick.stringDecrypt, and the other
    // screen tests that pass an extra build their key with the same call.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureGreyActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Grey picture");
    // setup() runs the create, start and resume steps, so the bound views exist before any click.
    PictureGreyActivity activity = Robolectric.buildActivity(PictureGreyActivity.class, intent).setup().get();
    activity.binding.button2.performClick();
    // Saving before any pick must give exactly one toast, and later checks compare against this
    // count.
    assertEquals(1, ShadowToast.shownToastCount());

    // the picker's type is hidden (""); the pick still comes back through the result
    activity.binding.button1.performClick();
    // getNextStartedActivityForResult takes the picker intent that the click started, and
    // receiveResult needs that intent to send the reply back to the same request.
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    assertEquals(View.VISIBLE, activity.binding.card.getVisibility());
    // The cast requires the preview to hold a BitmapDrawable.
    Bitmap shown = ((BitmapDrawable) activity.binding.img.getDrawable()).getBitmap();
    int pixel = shown.getPixel(0, 0);
    // The source pixel was fully transparent, so alpha 0xFF shows that the conversion returns
    // opaque pixels, and equal red and blue show that the pixel is grey.
    assertEquals(0xFF, Color.alpha(pixel));
    assertEquals(Color.red(pixel), Color.blue(pixel));

    // folder and file name are hidden: the file cannot be written, the loader closes silently
    activity.binding.button2.performClick();
    // The save finishes off the main thread, so each pass sleeps 10 ms and drains the main looper
    // so that posted callbacks can close the dialog, giving up after 300 passes, about 3 seconds.
    for (int i = 0; i < 300 && Utils.loadDialog.isShowing(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(Utils.loadDialog.isShowing());
    assertEquals(1, ShadowToast.shownToastCount());
    // Files.walk sits inside try-with-resources so the directory stream is closed, and counting
    // .png files anywhere under external storage covers every folder the save could have used.
    try (Stream<java.nio.file.Path> files = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
      assertEquals(0, files.filter(p -> p.toString().endsWith(".png")).count());
    }

    // the toolbar's arrow (its only image button) closes the screen without saving
    for (int i = 0; i < activity.binding.toolbar.getChildCount(); i++) {
      // The toolbar's children are searched by type, so the test does not depend on their order.
      if (activity.binding.toolbar.getChildAt(i) instanceof ImageButton) activity.binding.toolbar.getChildAt(i).performClick();
    }
    // isFinishing shows that finish() was called, and the unchanged toast count shows that leaving
    // produced no save message.
    assertTrue(activity.isFinishing());
    assertEquals(1, ShadowToast.shownToastCount());
  }

  @Test
  public void greyIsTheWeightedSumOfRedGreenAndBlueAndAlphaIsDropped() {
    Bitmap colours = Bitmap.createBitmap(4, 1, Bitmap.Config.ARGB_8888);
    colours.setPixel(0, 0, Color.RED);
    colours.setPixel(1, 0, Color.GREEN);
    colours.setPixel(2, 0, Color.BLUE);
    colours.setPixel(3, 0, Color.WHITE);
    // convertGreyImg is static, so it is checked on a four-pixel strip without any activity.
    Bitmap grey = PictureGreyActivity.convertGreyImg(colours);
    // Each expected value is 255 times 0.30, 0.59 or 0.11 with the fraction dropped: 76.5 gives
    // 76, 150.45 gives 150 and 28.05 gives 28. These factors sum to one, so white stays 255, and
    // Color.rgb makes every expected pixel opaque.
    assertEquals(Color.rgb(76, 76, 76), grey.getPixel(0, 0));
    assertEquals(Color.rgb(150, 150, 150), grey.getPixel(1, 0));
    assertEquals(Color.rgb(28, 28, 28), grey.getPixel(2, 0));
    assertEquals(Color.rgb(255, 255, 255), grey.getPixel(3, 0));
  }

  /**
   * Native graphics mode makes Robolectric use real bitmap code for this test.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aPickedImageWithoutAFilePathLeavesNothingToSave() {
    // a gallery whose content address has no file behind it
    Uri photo = Uri.parse("content://com.example.photos/1");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureGreyActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Grey picture");
    PictureGreyActivity activity = Robolectric.buildActivity(PictureGreyActivity.class, intent).setup().get();
    activity.binding.button1.performClick();
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
    // The pick itself succeeds, yet the card stays GONE, and a later save gives only the single
    // toast of a save without a picture.
    assertEquals(View.GONE, activity.binding.card.getVisibility());
    activity.binding.button2.performClick();
    assertEquals(1, ShadowToast.shownToastCount());
  }
}
