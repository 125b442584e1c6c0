package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.utility.tool.ItemOnClick;
import com.app.utility.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AvatarOneActivityTest {

  private static void waitForLoader() throws InterruptedException {
    for (int i = 0; i < 300 && Utils.loadDialog.isShowing(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void categoriesFailOnTheHiddenUrlAndAnOpenedCategoryIsTitledWithItsId() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AvatarOneActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Avatar categories");
    AvatarOneActivity one = Robolectric.buildActivity(AvatarOneActivity.class, intent).setup().get();
    waitForLoader();
    assertFalse(Utils.loadDialog.isShowing());
    assertNull(one.binding.rv.getAdapter());

    // A tapped category (AvatarCategoryCallback.onItemClick): id and title go under the one hidden
    // key, so the title shows the id; the grid's url is hidden too and its request ends in onError.
    String key = AvatarCategoryCallback.stringDecrypt("", 10);
    Intent open = new Intent(one, AvatarTwoActivity.class).putExtra(key, "17").putExtra(key, "17");
    AvatarTwoActivity two = Robolectric.buildActivity(AvatarTwoActivity.class, open).setup().get();
    assertEquals("17", two.binding.ctl.getTitle().toString());
    waitForLoader();
    assertFalse(Utils.loadDialog.isShowing());
    assertNull(two.binding.rv.getAdapter());
    PullUp.twice(two.binding.srl);
  }
}
