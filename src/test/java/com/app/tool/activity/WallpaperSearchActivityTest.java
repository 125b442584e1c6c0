/*
 * Drives the wallpaper search screen through three cases. An empty keyword must mark the input's
 * error. A typed keyword must open a two-item orientation dialog with the first item checked.
 * Confirming that dialog must start a request that ends with the loader closed and no list bound.
 * The test then pulls the refresh layout up twice through PullUp.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import com.app.utility.tool.ItemOnClick;
import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSearchActivityTest {

  @Test
  public void anEmptyKeywordIsRefusedAndASearchInTheChosenOrientationEndsOnTheHiddenUrl() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperSearchActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Wallpaper search");
    WallpaperSearchActivity activity = Robolectric.buildActivity(WallpaperSearchActivity.class, intent).setup().get();

    // Firing the IME search action while the field is still empty is the refused case.
    activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertTrue(activity.binding.textInputLayout.isErrorEnabled());

    activity.binding.textInputEditText.setText("sea");
    activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    AlertDialog orientation = (AlertDialog) ShadowDialog.getLatestDialog();
    // The dialog offers exactly two orientations and preselects the first, so pressing OK confirms
    // that default.
    assertEquals(2, orientation.getListView().getCount());
    assertEquals(0, orientation.getListView().getCheckedItemPosition());
    orientation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idling once runs what the click posted to the main looper before the polling starts.
    shadowOf(Looper.getMainLooper()).idle();
    // the url's parts are hidden: "sea0" cannot be built and onError closes the loader
    for (int i = 0; i < 300 && Utils.loadDialog.isShowing(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(Utils.loadDialog.isShowing());
    assertNull(activity.binding.rv.getAdapter());
    PullUp.twice(activity.binding.srl);
  }
}
