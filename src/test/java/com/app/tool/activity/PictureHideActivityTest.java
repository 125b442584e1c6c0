/*
 * Checks the hide-a-picture screen, which merges a cover image and a hidden image into one
 * picture. Two tests drive the activity through its two pickers, its fab and its background
 * toggle. A third test calls BitmapPixelUtil.hidePicture directly and checks the blend by
 * arithmetic. Native graphics mode covers the whole class, so PNG encoding, decoding and pixel
 * reads work on real pixel data.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.app.utility.tool.ItemOnClick;
import com.app.xxrjk.tool.utils.BitmapPixelUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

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
public class PictureHideActivityTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Writes an 8 x 8 bitmap filled with one colour into a new temporary file as lossless PNG and
   * returns its file Uri. Each call makes a new file, so several picks in one test never overwrite
   * each other.
   */
  private Uri png(int color) throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    File file = folder.newFile();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return Uri.fromFile(file);
  }

  @Test
  public void twoPickedImagesMakeOnePictureThatIsShownAndSaved() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureHideActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Hide a picture");
    PictureHideActivity activity = Robolectric.buildActivity(PictureHideActivity.class, intent).setup().get();
    activity.binding.button1.performClick();
    Intent coverPicker = shadowOf(activity).getNextStartedActivityForResult().intent;
    shadowOf(activity).receiveResult(coverPicker, Activity.RESULT_OK, new Intent().setData(png(Color.WHITE)));
    // Pressing the fab with only the cover picked must be refused with this toast, so both images
    // are required before merging.
    activity.binding.fab.performClick();
    assertEquals("Pick an image first", ShadowToast.getTextOfLatestToast());

    activity.binding.button2.performClick();
    Intent hiddenPicker = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, hiddenPicker.getAction());
    shadowOf(activity).receiveResult(hiddenPicker, Activity.RESULT_OK, new Intent().setData(png(Color.BLACK)));
    activity.binding.fab.performClick();
    // The merge and save run asynchronously, so the loop waits up to 200 passes of 10 ms, draining
    // the main looper each time, until the status text starts with Saved.
    for (int i = 0; i < 200 && !activity.binding.text.getText().toString().startsWith("Saved"); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Exactly one file in the Atlas folder under external storage shows a single save, and the
    // status text must name its absolute path.
    File[] saved = new File(Environment.getExternalStorageDirectory(), "Atlas").listFiles();
    assertEquals(1, saved.length);
    assertEquals(View.VISIBLE, activity.binding.card.getVisibility());
    assertEquals("Saved: " + saved[0].getAbsolutePath(), activity.binding.text.getText().toString());

    // The third button toggles the preview background, first to black and then back to white. Over
    // black the blend shows the hidden picture and over white it shows the cover, as the last test
    // proves.
    activity.binding.button3.performClick();
    assertEquals(Color.BLACK, ((ColorDrawable) activity.binding.img.getBackground()).getColor());
    activity.binding.button3.performClick();
    assertEquals(Color.WHITE, ((ColorDrawable) activity.binding.img.getBackground()).getColor());
  }

  @Test
  public void cancellingAPickerKeepsThePictureAlreadyPicked() throws Exception {
    // This test builds the activity without the string extra.
    PictureHideActivity activity = Robolectric.buildActivity(PictureHideActivity.class).setup().get();
    Button[] buttons = {activity.binding.button1, activity.binding.button2};
    ImageView[] previews = {activity.binding.img1, activity.binding.img2};
    // Each picker runs the same steps: a good pick, then a second pick cancelled with
    // RESULT_CANCELED and null data. The preview must still hold a bitmap afterwards, so a cancel
    // must not clear the earlier choice.
    for (int i = 0; i < 2; i++) {
      buttons[i].performClick();
      Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
      shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(png(Color.WHITE)));
      buttons[i].performClick();
      picker = shadowOf(activity).getNextStartedActivityForResult().intent;
      shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
      assertNotNull(((BitmapDrawable) previews[i].getDrawable()).getBitmap());
    }
  }

  @Test
  public void theResultBlendsToTheCoverOverWhiteAndToTheHiddenPictureOverBlack() {
    // Each of the three covers is paired with each of the three hidden colours, making nine cases,
    // including white over black and black over white.
    int[] covers = {Color.WHITE, Color.GRAY, Color.BLACK};
    int[] hiddens = {Color.BLACK, Color.DKGRAY, Color.WHITE};
    for (int cover : covers) {
      for (int hidden : hiddens) {
        // The cover is 2 x 2 and the hidden picture 4 x 4, so the width check shows that the
        // result takes the cover's size.
        Bitmap top = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        top.eraseColor(cover);
        Bitmap bottom = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bottom.eraseColor(hidden);
        // progress::add collects every value the function reports, and the last one must be
        // exactly 1f.
        List<Float> progress = new ArrayList<>();
        Bitmap result = BitmapPixelUtil.hidePicture(top, bottom, progress::add);
        assertEquals(2, result.getWidth());
        assertEquals(1f, progress.get(progress.size() - 1), 0f);

        int pixel = result.getPixel(1, 1);
        // The pixel is judged as it looks when laid over a background: red r with alpha a gives
        // r*a + 255*(1-a) over white and r*a over black.
        float alpha = Color.alpha(pixel) / 255f;
        float overWhite = Color.red(pixel) * alpha + 255 * (1 - alpha);
        float overBlack = Color.red(pixel) * alpha;
        // Over white the pixel must read half the cover plus 128, and over black half the hidden
        // value, within 2.5 either way. For a black cover and a white hidden picture this gives
        // 128 and 127, which solves to alpha 254/255 and red about 127.5. A white cover over a
        // black hidden picture gives 255 and 0, which forces alpha 0.
        assertEquals(Color.red(cover) / 2 + 128, overWhite, 2.5);
        assertEquals(Color.red(hidden) / 2, overBlack, 2.5);
        // The gap between the two readings is 255*(1-a), so this strict check requires alpha below
        // 255 in all nine cases.
        assertTrue(overWhite > overBlack);
      }
    }
  }
}
