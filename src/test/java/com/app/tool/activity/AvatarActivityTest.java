/*
 * Opens AvatarActivity and checks that it has six tabs. The first AvatarFragment's refresh is
 * polled until its SmartRefreshLayout returns to RefreshState.None with no adapter set, and then
 * PullUp.twice runs on that layout. A second test lets one second of looper time pass, recreates
 * the activity and checks that six tabs are built again.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.app.atlas.R;
import com.app.utility.tool.ItemOnClick;
import com.app.xxrjk.tool.fragment.AvatarFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AvatarActivityTest {

  @Test
  public void sixTabsOpenAndTheFirstRefreshEndsOnTheHiddenHeaderName() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AvatarActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Avatars");
    AvatarActivity activity = Robolectric.buildActivity(AvatarActivity.class, intent).setup().get();
    assertEquals(6, activity.binding.tab.getTabCount());

    // The first tab refreshes at once; the header name is hidden (""), so the request cannot be
    // built and onError ends the refresh with no list.
    AvatarFragment first = (AvatarFragment) activity.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof AvatarFragment).findFirst().get();
    SmartRefreshLayout srl = first.requireView().findViewById(R.id.srl);
    // Up to 300 rounds of a 10 ms sleep plus idle, about 3 seconds, give the request time to fail
    // and post its callback to the main looper.
    for (int i = 0; i < 300 && srl.getState() != RefreshState.None; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(RefreshState.None, srl.getState());
    assertNull(((RecyclerView) first.requireView().findViewById(R.id.rv)).getAdapter());
    PullUp.twice(srl);
  }

  @Test
  public void theTabsAreMadeAnewWhenTheScreenIsRecreated() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AvatarActivity.class)
        .putExtra(ItemOnClick.stringDecrypt("", 72), "Avatars");
    ActivityController<AvatarActivity> screen = Robolectric.buildActivity(AvatarActivity.class, intent).setup();
    // idleFor moves the looper clock on by one second, so delayed work posted during setup runs
    // before the recreate.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // A rotation: the system makes the tabs anew, with no arguments to their constructor.
    AvatarActivity activity = screen.recreate().get();
    assertEquals(6, activity.binding.tab.getTabCount());
  }
}
