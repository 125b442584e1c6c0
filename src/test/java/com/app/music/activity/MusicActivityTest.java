/*
 * Two Robolectric tests for MusicActivity. In the first, the song-list request fails, which closes
 * the shared loader and leaves the list without an adapter. In the second, showPlayer, reached by
 * reflection, is given an empty song map; the bottom sheet it opens ends up not showing.
 */
package com.app.music.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.utility.tool.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {

  @Test
  public void theEmptyListUrlFailsTheLoaderClosesAndNoSongIsListed() {
    // ItemOnClick:187 puts the chip's name under its (hidden, "") extra key.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class).putExtra("", "Music");
    MusicActivity activity = Robolectric.buildActivity(MusicActivity.class, intent).setup().get();
    // Idling the main looper delivers the failed request's callback, and that callback closes the
    // loader.
    shadowOf(Looper.getMainLooper()).idle();

    // music_list_url is empty: the request cannot be built and its onError closes the loader.
    assertSame(Utils.loadDialog, ShadowDialog.getLatestDialog());
    assertFalse(Utils.loadDialog.isShowing());
    assertNull(activity.binding.rv.getAdapter());
  }

  @Test
  public void aSongWhoseLinkCannotBeSetClosesItsSheet() throws Exception {
    MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // A tapped row hands its song to showPlayer; this song has no audio link.
    Method showPlayer = MusicActivity.class.getDeclaredMethod("showPlayer", HashMap.class);
    showPlayer.setAccessible(true);
    showPlayer.invoke(activity, new HashMap<String, Object>());
    shadowOf(Looper.getMainLooper()).idle();
    // The latest dialog is the sheet that showPlayer created; it exists, but once the looper has
    // run it no longer shows.
    assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }
}
