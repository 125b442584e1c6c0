/*
 * Fills the screen with a sequence of fixed background colours, one step per tap, and closes after
 * the last one. position counts taps from 0 to 3, and onRootClicked is the only code that changes
 * it.
 */
package com.app.tool.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityScreenBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class ScreenActivity extends BaseActivity<ActivityScreenBinding> {

  private int position = 0;

  @Override
  public void initActivity(Bundle savedInstanceState) {
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
    immersionBar.fullScreen(true);
    immersionBar.init();
    binding
        .getRoot()
        .setOnClickListener(v -> onRootClicked(v));
  }

  private void onRootClicked(View _view) {
    // The checks run from 3 down to 0 so that each tap moves exactly one step: after position++,
    // the later checks test smaller values and cannot match again. In ascending order a tap at 0
    // would run through every colour at once.
    if (position == 3) {
      // At 3 the activity finishes without incrementing, so taps made before it closes only
      // request the finish again.
      supportFinishAfterTransition();
    }
    if (position == 2) {
      binding.getRoot().setBackgroundColor(Color.WHITE);
      position++;
    }
    if (position == 1) {
      // Fixed ARGB colour ints are passed directly to setBackgroundColor.
      binding.getRoot().setBackgroundColor(-16776962);
      position++;
    }
    if (position == 0) {
      binding.getRoot().setBackgroundColor(-16711935);
      position++;
    }
  }

    // The forms that the merged dispatchers call.
    static void onBackClick(ScreenActivity activity, View view) { activity.onRootClicked(view); }
}
