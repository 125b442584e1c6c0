/*
 * Drives the picture upload screen: the picked file's path is shown, then the upload fails and its
 * exception text appears in a dialog. The checks rely on the shared Utils.loadDialog and on
 * ShadowDialog, which returns the latest dialog created.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.utility.tool.Utils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PictureUrlActivityTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void pickedImageShowsItsPathThenUploadShowsTheErrorOfTheHiddenUrl() throws Exception {
    File image = folder.newFile("cat.png");
    // The file holds only four bytes, and the screen shows its path without needing a whole image.
    Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
    PictureUrlActivity activity = Robolectric.buildActivity(PictureUrlActivity.class).setup().get();

    activity.binding.button1.performClick();
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
        new Intent().setData(Uri.fromFile(image)));

    assertEquals(View.VISIBLE, activity.binding.card.getVisibility());
    // The path label must equal image.getPath(), the path the file Uri was built from.
    assertEquals(image.getPath(), activity.binding.path.getText().toString());
    // The upload url is hidden (""): the request cannot be built and reaches onError.
    activity.binding.button2.performClick();
    // A single drain of the main looper must be enough to deliver the error and close the loader.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(Utils.loadDialog.isShowing());
    Dialog error = ShadowDialog.getLatestDialog();
    // The latest dialog differs from the loader, so it is the error dialog, and its message starts
    // with the exception's class name.
    assertNotSame(Utils.loadDialog, error);
    assertTrue(error.isShowing());
    assertTrue(((TextView) error.findViewById(android.R.id.message)).getText().toString()
        .startsWith("java.lang.IllegalArgumentException"));
    // The result text stays empty after the failed upload.
    assertEquals("", activity.binding.textview.getText().toString());
  }
}
