/*
 * Exercises IconSearchActivity's search and IconMakerActivity's icon screen. The search test types
 * a query and submits it from the keyboard, then expects the loader to open and close with no
 * results list. The icon test builds the intent that a search result click builds, with the svg
 * under keys from SearchCallback.stringDecrypt. It then checks the name, the title and the image,
 * and presses the recolour button and the save menu item.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.app.atlas.R;
import com.app.utility.tool.Utils;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IconSearchActivityTest {

  @Test
  public void searchShowsTheLoaderThenClosesItOnTheHiddenUrl() throws Exception {
    IconSearchActivity activity = Robolectric.buildActivity(IconSearchActivity.class).setup().get();

    activity.binding.textInputEditText.setText("cat");
    // onEditorAction with IME_ACTION_SEARCH takes the same path as the keyboard's search key, and
    // the loader opens at once.
    activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertTrue(Utils.loadDialog.isShowing());
    // The search url is hidden (""): the form POST cannot be built, onError closes the loader.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(Utils.loadDialog.isShowing());
    assertNull(activity.binding.rv.getAdapter());
    PullUp.twice(activity.binding.srl);
  }

  @Test
  public void openedIconShowsItsSvgAsNameAndRecolourAndSaveChangeNothing() throws Exception {
    // A minimal 24 by 24 svg with one square path, enough for the image view to get a drawable.
    String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"24\" height=\"24\"><path d=\"M0 0h24v24H0z\"/></svg>";
    HashMap<String, Object> item = new HashMap<>();
    // The map stands for one search result; its key comes from the same call the intent uses, and
    // the reads below return the svg.
    item.put(SearchCallback.stringDecrypt("", 121), svg);
    // the intent SearchCallback.onItemClick builds: name and svg both under the hidden key
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), IconMakerActivity.class)
        .putExtra(SearchCallback.stringDecrypt("", 121), String.valueOf(item.get(SearchCallback.stringDecrypt("", 121))))
        .putExtra(SearchCallback.stringDecrypt("", 121), String.valueOf(item.get(SearchCallback.stringDecrypt("", 121))));
    // Name and svg are both put with keys from the same SearchCallback.stringDecrypt call, and the
    // next two asserts show that both read back as the svg.
    IconMakerActivity activity = Robolectric.buildActivity(IconMakerActivity.class, intent).setup().get();

    assertEquals(svg, activity.binding.nameEdit.getText().toString());
    assertEquals(svg, activity.binding.ctl.getTitle().toString());
    Drawable icon = activity.binding.img.getDrawable();
    assertTrue(icon != null);

    // recolour: split("") cuts the svg into single characters, the result does not parse
    activity.findViewById(R.id.color_on).performClick();
    assertEquals(View.VISIBLE, activity.binding.chooseColor.getVisibility());
    // assertSame shows the image keeps the very same drawable object after the recolour.
    assertSame(icon, activity.binding.img.getDrawable());

    // save: the file name is hidden (""), nothing is written, the loader closes without a toast
    shadowOf(activity).clickMenuItem(0);
    // Waits up to 100 rounds of 50 ms, idling the main looper so the loader's close can run.
    for (int i = 0; i < 100 && Utils.loadDialog.isShowing(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(Utils.loadDialog.isShowing());
    // getLatestToast is null only when no toast at all was shown in this test.
    assertNull(ShadowToast.getLatestToast());
  }
}
