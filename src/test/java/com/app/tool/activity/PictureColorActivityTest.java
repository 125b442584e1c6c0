/*
 * Robolectric tests with native graphics for the colour picker screen. A helper writes a half-red,
 * half-blue PNG and delivers it as a picker result. One test checks the centre colour, a format
 * switch and the copy. The other maps an image pixel to view coordinates through the image matrix,
 * taps there, and shows that a tap outside the picture keeps the last colour.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.app.utility.tool.ItemOnClick;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureColorActivityTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /** Opens the screen as ItemOnClick does and picks a 40 x 20 picture: red left half, blue right half. */
  private PictureColorActivity pickRedBlue() throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
    for (int y = 0; y < 20; y++) {
      for (int x = 0; x < 40; x++) {
        // Columns 0 to 19 are red and columns 20 to 39 are blue.
        bitmap.setPixel(x, y, x < 20 ? Color.RED : Color.BLUE);
      }
    }
    File file = folder.newFile();
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the pixel colours read back exactly.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureColorActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Picture colour");
    PictureColorActivity activity = Robolectric.buildActivity(PictureColorActivity.class, intent).setup().get();
    activity.binding.button1.performClick();
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    // Idling lets the activity finish handling the picked image before any assertion.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @Test
  public void pickedImageShowsTheCentreColourWhichCopiesInTheChosenFormat() throws Exception {
    PictureColorActivity activity = pickRedBlue();
    assertEquals(View.VISIBLE, activity.binding.card.getVisibility());
    // The centre column is x = 20, the first blue column, so the colour shown is blue as ARGB hex
    // with alpha FF.
    assertEquals("#FF0000FF", activity.binding.text.getText().toString());

    activity.binding.button2.performClick();
    ListView formats = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    // Item 1 of the format list gives decimal red, green and blue separated by commas.
    shadowOf(formats).performItemClick(1);
    assertEquals("0, 0, 255", activity.binding.text.getText().toString());

    activity.binding.button3.performClick();
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    // Copy places exactly the text currently shown on the clipboard.
    assertEquals("0, 0, 255", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("Copied", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aTapIsMappedThroughTheImageMatrixAndATapBesideThePictureChangesNothing() throws Exception {
    PictureColorActivity activity = pickRedBlue();
    View img = activity.binding.img;
    float[] point = {5, 10};
    Matrix matrix = activity.binding.img.getImageMatrix();
    // The point (5, 10) lies in the red half of the bitmap. mapPoints turns it from bitmap
    // coordinates into the image view's content coordinates.
    matrix.mapPoints(point);

    // Padding is added because the image matrix maps into the content area inside the padding.
    touch(img, point[0] + img.getPaddingLeft(), point[1] + img.getPaddingTop());
    assertEquals("#FFFF0000", activity.binding.text.getText().toString());
    // This tap falls outside the view, so the red from the previous tap stays.
    touch(img, img.getWidth() + 50, img.getHeight() + 50);
    assertEquals("#FFFF0000", activity.binding.text.getText().toString());
  }

  private static void touch(View view, float x, float y) {
    long now = SystemClock.uptimeMillis();
    // Only ACTION_DOWN is sent, so the activity must pick the colour on the down event.
    MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    view.dispatchTouchEvent(event);
    // The event goes back to the pool after dispatch, because MotionEvent.obtain takes it from
    // there.
    event.recycle();
  }
}
