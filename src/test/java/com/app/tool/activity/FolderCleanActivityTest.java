/*
 * Checks FolderCleanActivity's empty-folder cleaner on Robolectric's external storage. The test
 * makes an empty directory there, presses the clean button and waits for the worker to enable the
 * button again. The expected result keeps the directory, shows a summary of 0 and adds one log row
 * with empty text to the recycler view.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.app.atlas.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FolderCleanActivityTest {

  @Test
  public void everyPathEndsWithTheHiddenSuffixSoNoEmptyFolderIsRemoved() throws Exception {
    // The empty folder sits directly under the storage root.
    File empty = new File(Environment.getExternalStorageDirectory(), "empty");
    assertTrue(empty.mkdirs());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolderCleanActivity.class)
        .putExtra("", "Folder clean");
    FolderCleanActivity activity =
        Robolectric.buildActivity(FolderCleanActivity.class, intent).setup().get();

    activity.binding.button1.performClick();
    // The button stays disabled while a clean runs; its return to enabled is the only finish
    // signal the test waits for.
    assertTrue(!activity.binding.button1.isEnabled());
    // Up to 500 rounds of 10 ms, idling the main looper each time so the re-enable posted from the
    // cleaner's thread can run.
    for (int i = 0; i < 500 && !activity.binding.button1.isEnabled(); i++) {
      Thread.sleep(10); // the cleaner runs on its own thread
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(activity.binding.button1.isEnabled());
    // endsWith("") holds for the storage root: the walk stops there, the summary counts 0 lines
    // and the log gets one (hidden, empty) line.
    assertTrue(empty.isDirectory());
    assertEquals("0", activity.binding.now.getText().toString());
    assertEquals(1, activity.binding.recyclerView.getAdapter().getItemCount());
    // A RecyclerView creates its row views only after measure and layout, and getChildAt(0) needs
    // such a row.
    activity.binding.recyclerView.measure(0, 0);
    activity.binding.recyclerView.layout(0, 0, 400, 800);
    TextView row = activity.binding.recyclerView.getChildAt(0).findViewById(R.id.text);
    assertEquals("", row.getText().toString());
  }
}
