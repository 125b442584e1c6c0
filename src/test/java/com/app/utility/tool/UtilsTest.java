package com.app.utility.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.atlas.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

  @Test
  public void downMusicFailsOnTheHiddenUrlOrStopsAtTheHiddenLoaderColour() {
    ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
    controller.get().setTheme(R.style.AppTheme);
    AppCompatActivity activity = controller.setup().get();
    View view = new View(activity);

    // This copy: the loader shows; URL prefix and header name are hidden, so the request
    // cannot be built and onError closes the loader before any quality is offered.
    Utils.downMusic(activity, "song-7", view);
    assertTrue(Utils.loadDialog.isShowing());
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(Utils.loadDialog.isShowing());

    // The xxrjk copy stops earlier, at its loader's hidden colour.
    RuntimeException e = assertThrows(RuntimeException.class,
        () -> com.app.xxrjk.utils.Utils.downMusic(activity, "song-7", view));
    assertTrue(com.app.xxrjk.utils.Utils.loadDialog.isShowing());
    assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f ->
        f.getClassName().equals(com.app.xxrjk.utils.Utils.class.getName()) && f.getMethodName().equals("LoadingDialog")));
  }

  @Test
  public void jieQuCutsBetweenMarkersGivesEmptyWithoutTheEndAndAllWithHiddenMarkers() {
    android.content.Context c = RuntimeEnvironment.getApplication();
    String page = "<b>title</b><i>body</i>";
    assertEquals("title", Utils.JieQu(c, page, "<b>", "</b>"));
    assertEquals("title", com.app.xxrjk.utils.Utils.JieQu(c, page, "<b>", "</b>"));
    // The first end marker after the start counts.
    assertEquals("title</b><i>body", Utils.JieQu(c, page, "<b>", "</i>"));
    // No end marker: nothing.
    assertEquals("", Utils.JieQu(c, page, "<i>", "</u>"));
    assertEquals("", com.app.xxrjk.utils.Utils.JieQu(c, page, "<i>", "</u>"));
    // An empty end marker keeps the rest; hidden markers ("", "") keep the whole text.
    assertEquals("body</i>", Utils.JieQu(c, page, "<i>", ""));
    assertEquals(page, Utils.JieQu(c, page, "", ""));
    assertEquals(page, com.app.xxrjk.utils.Utils.JieQu(c, page, "", ""));
  }
}
