/*
 * Exercises AvatarMakeActivity's frame pack handling in three cases. With no pack on storage, the
 * screen offers a download dialog with a generic file name and shows no list. With a PNG already
 * in the pack folder, the list shows it, and tapping it sets image2's drawable.
 * FramePackDownloadListener unzips a downloaded zip on taskEnd with COMPLETED, not when progress
 * reads 100 of 100, after which the dialog closes and the list fills.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.app.atlas.R;
import com.app.utility.tool.ItemOnClick;
import com.app.xxrjk.databinding.DialogSaveFileBinding;
import com.app.xxrjk.utils.FileUtil;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AvatarMakeActivityTest {

  /**
   * Builds a new activity on each call, with the title under the key that
   * ItemOnClick.stringDecrypt returns.
   */
  private static AvatarMakeActivity open() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AvatarMakeActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Avatar maker");
    return Robolectric.buildActivity(AvatarMakeActivity.class, intent).setup().get();
  }

  @Test
  public void withoutAPackTheScreenOffersToDownloadIt() throws Exception {
    AvatarMakeActivity activity = open();
    // Polls up to 200 times, about 2 seconds, because the dialog appears only after work that is
    // posted back to the main looper.
    for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // the pack url is an empty resource: the guessed file name is the generic one
    assertEquals("downloadfile.bin",
        ((EditText) dialog.findViewById(R.id.textInputEditText)).getText().toString());
    // No adapter is set while no pack is present.
    assertNull(activity.binding.rv.getAdapter());
  }

  @Test
  public void anUnzippedPackIsListedAndATappedFileLiesOverTheAvatar() throws Exception {
    // the pack folder: storage + hidden separator + app name + hidden separator, as $4 unzips it
    String app = RuntimeEnvironment.getApplication().getString(R.string.app_name);
    File pack = new File(FileUtil.getExternalStorageDir() + FramePackDownloadListener.stringDecrypt("", 44)
        + app + FramePackDownloadListener.stringDecrypt("", 44));
    // mkdirs creates any missing parent folders; the PNG written here stands in for an already
    // unzipped frame.
    pack.mkdirs();
    // A 16 by 16 red bitmap compressed as PNG gives the list a real image file to show.
    Bitmap frame = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
    frame.eraseColor(Color.RED);
    try (FileOutputStream out = new FileOutputStream(new File(pack, "frame.png"))) {
      frame.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    AvatarMakeActivity activity = open();
    for (int i = 0; i < 200 && activity.binding.rv.getAdapter() == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(1, activity.binding.rv.getAdapter().getItemCount());
    // No dialog shows, because the pack was found and the download offer is skipped.
    assertNull(ShadowDialog.getLatestDialog());
    // Measuring and laying out the list, 400 by 400, gives it child views; without layout,
    // getChildAt(0) would have no row to click.
    activity.binding.rv.measure(0, 0);
    activity.binding.rv.layout(0, 0, 400, 400);
    activity.binding.rv.getChildAt(0).performClick();
    assertNotNull(activity.binding.image2.getDrawable());
  }

  @Test
  public void aDownloadedPackIsUnzippedWhenTheTaskEndsNotWhenItsProgressReadsFull() throws Exception {
    AvatarMakeActivity activity = open();
    for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // The binding is rebuilt from the parent of the jdt view, so the listener works on the same
    // views the dialog shows.
    DialogSaveFileBinding binding = DialogSaveFileBinding.bind((View) dialog.findViewById(R.id.jdt).getParent());
    // the pack as downloaded into the folder path, under the name in the dialog
    String path = "/" + activity.getString(R.string.app_name) + "/";
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(
        FileUtil.getExternalStorageDir() + path + binding.textInputEditText.getText()))) {
      zip.putNextEntry(new ZipEntry("frame.png"));
      // The entry's three bytes are not an image; the test counts the listed file, not its
      // contents.
      zip.write(new byte[] {1, 2, 3});
    }
    // The listener is built directly, so the test calls progress and taskEnd itself, passing null
    // tasks, rather than running a real download.
    FramePackDownloadListener listener = new FramePackDownloadListener(activity, binding, dialog, path, activity, "");

    // the last bytes are counted before the file is done: the task has not ended yet
    listener.progress(null, 100, 100);
    assertTrue(dialog.isShowing());
    // Only the end cause is given; the other arguments are null.
    listener.taskEnd(null, EndCause.COMPLETED, null, null);
    for (int i = 0; i < 200 && activity.binding.rv.getAdapter() == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(dialog.isShowing());
    // One item: the zip's single entry, listed after unzipping.
    assertEquals(1, activity.binding.rv.getAdapter().getItemCount());
  }
}
