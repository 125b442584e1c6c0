/*
 * Drives ExtractAudioActivity through Robolectric in three steps: a click with no video picked, a
 * pick through the content picker answered with a file in the cache directory, and an extract run
 * on a worker thread. Media tracks are registered with ShadowMediaExtractor for each file path, so
 * each test controls what the extractor finds. The first test registers an audio track and the
 * second registers none. Background work is awaited by sleeping and idling the main looper in
 * bounded loops. The shared Utils.loadDialog tells whether the loader is still open at the end.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.utils.VideoProcessorUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ExtractAudioActivityTest {

  @Test
  public void nothingPickedIsRefusedAPickedVideoShowsAndExtractingStopsAtTheHiddenFormatKey() throws Exception {
    // ItemOnClick:530 puts the chip's name under the hidden ("") extra key.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtractAudioActivity.class).putExtra("", "Extract");
    // setup() takes the activity through create, start, resume and visible, so the binding's views
    // are ready to click at once.
    ExtractAudioActivity activity = Robolectric.buildActivity(ExtractAudioActivity.class, intent).setup().get();

    // No video has been picked yet, so the extract button only toasts, and the test expects an
    // empty toast text.
    activity.binding.button2.performClick();
    assertEquals("", ShadowToast.getTextOfLatestToast());

    // Pick a video through the content picker (its type is hidden, "").
    activity.binding.button1.performClick();
    // The picker launch is recorded, not run, and its intent is passed back below so receiveResult
    // matches the request the activity made.
    Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    // Sixty-four zero bytes are enough for a file to exist at a real path; the tracks the
    // extractor sees come from the shadow, not from these bytes.
    File video = new File(activity.getCacheDir(), "clip.mp4");
    Files.write(video.toPath(), new byte[64]);
    // Returning RESULT_OK with a file URI runs the activity's result callback, which shows the
    // card and the path.
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
    assertEquals(View.VISIBLE, activity.binding.card.getVisibility());
    assertEquals(video.getPath(), activity.binding.path.getText().toString());

    // The video has an audio track; its mime type is read under the hidden key: null, and the
    // worker thread dies in splitAudioFile while the loader stays open.
    ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()),
        MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), new byte[16]);
    // Holds a throwable raised on any thread, because the worker reports its failure only through
    // the default handler.
    AtomicReference<Throwable> crash = new AtomicReference<>();
    Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    // Swapping the default handler lets the test inspect the worker's exception instead of letting
    // it escape; the finally block puts the previous handler back for later tests.
    Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash.set(e));
    try {
      activity.binding.button2.performClick();
      // Polls up to 500 times at 10 ms each, about five seconds, and stops as soon as a crash is
      // recorded.
      for (int i = 0; i < 500 && crash.get() == null; i++) {
        Thread.sleep(10);
      }
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(previous);
    }
    // Runs anything the worker posted to the main thread before it stopped, so the loader state
    // checked below is settled.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(crash.get() instanceof NullPointerException);
    assertTrue(Arrays.stream(crash.get().getStackTrace()).anyMatch(f ->
        f.getClassName().equals(VideoProcessorUtils.class.getName()) && f.getMethodName().equals("splitAudioFile")));
    assertTrue(Utils.loadDialog.isShowing());
  }

  @Test
  public void aVideoWithoutAudioClosesTheLoaderAndSaysSo() throws Exception {
    // The launch is the same as in the first test; only the file differs, and no track is
    // registered for it.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtractAudioActivity.class).putExtra("", "Extract");
    ExtractAudioActivity activity = Robolectric.buildActivity(ExtractAudioActivity.class, intent).setup().get();
    activity.binding.button1.performClick();
    Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
    File video = new File(activity.getCacheDir(), "silent.mp4");
    Files.write(video.toPath(), new byte[64]);
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

    // The file has no tracks at all: there is no audio to split out.
    activity.binding.button2.performClick();
    // Waits up to about five seconds until the loader has closed and some toast has appeared,
    // idling the main looper each round so the UI updates posted by the worker can run.
    for (int i = 0; i < 500 && (Utils.loadDialog.isShowing() || ShadowToast.getLatestToast() == null); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(Utils.loadDialog.isShowing());
    // The expected text comes from the extract_audio_failed string resource, not from a literal,
    // so the check follows the resource.
    assertEquals(activity.getString(com.app.atlas.R.string.extract_audio_failed), ShadowToast.getTextOfLatestToast());
  }
}
