package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.utility.tool.Utils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PictureUrlActivityTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void pickedImageShowsItsPathThenUploadCrashesOnTheHiddenUrl() throws Exception {
    File image = folder.newFile("cat.png");
    Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
    PictureUrlActivity activity = Robolectric.buildActivity(PictureUrlActivity.class).setup().get();

    activity.binding.button1.performClick();
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
        new Intent().setData(Uri.fromFile(image)));

    assertEquals(View.VISIBLE, activity.binding.card.getVisibility());
    assertEquals(image.getPath(), activity.binding.path.getText().toString());
    assertThrows(IllegalArgumentException.class, activity.binding.button2::performClick);
    assertTrue(Utils.loadDialog.isShowing());
  }
}
