/*
 * Feeds a picked image to the picture search screen and follows the upload until the loader
 * closes. A temporary file is returned as the picker's result. The screen then shows the shared
 * loader, and the test waits with real sleeps and looper idles until the request's error path
 * dismisses it.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.app.utility.tool.ItemOnClick;
import com.app.utility.tool.Utils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchPictureActivityTest {

  /**
   * TemporaryFolder creates a fresh directory for each test and deletes it afterwards.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void aPickedImageIsUploadedToTheHiddenUrlWhichEndsInOnError() throws Exception {
    File image = folder.newFile("cat.png");
    // Four PNG signature bytes give the file content to upload; nothing in the test decodes the
    // image.
    Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchPictureActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Search by picture");
    SearchPictureActivity activity = Robolectric.buildActivity(SearchPictureActivity.class, intent).setup().get();

    // the picker's type is hidden (""); the pick still comes back through the result
    activity.binding.fab.performClick();
    // Robolectric records the started picker instead of launching it. receiveResult then delivers
    // the file's uri back to the activity as an OK result.
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    assertTrue(Utils.loadDialog.isShowing());
    // the upload url is hidden: the request cannot be built and onError closes the loader
    for (int i = 0; i < 300 && Utils.loadDialog.isShowing(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(Utils.loadDialog.isShowing());
  }
}
