package com.app.music.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.utility.tool.Utils;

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
    shadowOf(Looper.getMainLooper()).idle();

    // music_list_url is empty: the request cannot be built and its onError closes the loader.
    assertSame(Utils.loadDialog, ShadowDialog.getLatestDialog());
    assertFalse(Utils.loadDialog.isShowing());
    assertNull(activity.binding.rv.getAdapter());
  }
}
