/*
 * Sets up a screen with a blue status bar and rounded cards, and wires its back button. The status
 * bar text is light, while navigation icons follow the night-mode check. The static
 * dispatchBackClick lets the external listener reach the private back handler.
 */
package com.app.atlas;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.music.activity.BackClickListener;
import com.app.xxrjk.adapter.ViewPager2Adapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityLanzouBinding;
import com.app.xxrjk.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class LanzouActivity extends BaseActivity<ActivityLanzouBinding> {

	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar edgeToEdge = ImmersionBar.with(this);
		edgeToEdge.transparentBar();
		edgeToEdge.statusBarColor(R.color.blue);
        edgeToEdge.transparentNavigationBar();
        // False gives light status bar text over the blue bar.
        edgeToEdge.statusBarDarkFont(false);
        // 33 = normal UI type with night mode on
        edgeToEdge.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        edgeToEdge.init();
		binding.back.setOnClickListener(new BackClickListener(1, this));
		// The first card gets radius 18 for the first two corner arguments and 0 for the last two,
		// and the second card gets 24 on all four.
		Utils.CardViewShape(context, binding.cardOne, 18, 18, 0, 0);
		Utils.CardViewShape(context, binding.cardTwo, 24, 24, 24, 24);
		// initData runs last, after the bars, back listener and card shapes are in place.
		initData();
	}

	private void onBackClick(View view) {
		onBackPressed();
	}

	private void initData() {
	}

	private List<Fragment> mFragments = new ArrayList<>();
	private ViewPager2Adapter mAdapter;
	private List<String> titles = new ArrayList<>();

	public static void dispatchBackClick(LanzouActivity activity, View v) {
        activity.onBackClick(v);
    }
}
