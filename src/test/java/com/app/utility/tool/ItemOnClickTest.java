package com.app.utility.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.app.tool.activity.PictureColorActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ItemOnClickTest {

  @Test
  public void aChipOffersSystemOrLockWallpaperAndTheSaveStartsBehindTheLoader() throws Exception {
    PictureColorActivity host = Robolectric.buildActivity(PictureColorActivity.class).setup().get();

    // every chip name contains the hidden "", so a chip runs every branch, the wallpaper one too
    ItemOnClick.item(host, "Wallpaper");
    AlertDialog choice = null;
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog instanceof AlertDialog && ((AlertDialog) dialog).getListView() != null
          && ((AlertDialog) dialog).getListView().getCount() == 2) {
        choice = (AlertDialog) dialog;
      }
    }
    assertTrue(choice.isShowing());
    assertEquals(0, choice.getListView().getCheckedItemPosition());
    choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // the save of the system wallpaper starts behind the loader; its worker then reads the
    // wallpaper file, which this host's WallpaperManager cannot give
    assertTrue(Utils.loadDialog.isShowing());
  }
}
