/*
 * Checks the sticker search. An empty search opens no dialog, and a typed one shows the loader
 * until the request's error path closes it, leaving no adapter. Two pull-ups to load more then
 * both end unsuccessfully. Finally the page field is read by reflection to confirm the page
 * counter is back where it started.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.app.utility.tool.ItemOnClick;
import com.app.utility.tool.Utils;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StickerSearchActivityTest {

  @Test
  public void anEmptySearchSendsNothingAndATypedOneEndsOnTheHiddenUrl() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerSearchActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Stickers");
    StickerSearchActivity activity = Robolectric.buildActivity(StickerSearchActivity.class, intent).setup().get();
    activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertNull(ShadowDialog.getLatestDialog());
    activity.binding.textInputEditText.setText("cat");
    activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertTrue(Utils.loadDialog.isShowing());
    // the url's parts are hidden: "1cat" cannot be built, onError closes the loader
    for (int i = 0; i < 300 && Utils.loadDialog != null && Utils.loadDialog.isShowing(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(Utils.loadDialog.isShowing());
    assertNull(activity.binding.rv.getAdapter());
    PullUp.twice(activity.binding.srl);
    // each failed pull-up steps the page back by the one it stepped forward: page 2 comes next
    Field ye = StickerSearchActivity.class.getDeclaredField("ye");
    ye.setAccessible(true);
    assertEquals(1, ye.getInt(activity));
  }
}
