package com.app.movie.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityPlayerBinding;

import com.lxj.xpopup.core.DrawerPopupView;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

/**
 * Plays one video on the whole screen: the url, the title shown over it and whether it is a live
 * stream come in the intent's extras.
 */
public class PlayerActivity extends BaseActivity<ActivityPlayerBinding> {

	// This screen's own extra names; its callers name theirs with hidden strings.
	public static final String URL = PlayerActivity.class.getName() + ".URL";
	public static final String TITLE = PlayerActivity.class.getName() + ".TITLE";
	public static final String IS_LIVE = PlayerActivity.class.getName() + ".IS_LIVE";

	@Override
	public void initActivity(Bundle savedInstanceState) {
		StandardVideoController controller = new StandardVideoController(this);
		controller.addDefaultControlComponent(getIntent().getStringExtra(TITLE), getIntent().getBooleanExtra(IS_LIVE, false));
		binding.videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
		binding.videoView.setVideoController(controller);
		binding.videoView.setUrl(getIntent().getStringExtra(URL));
		binding.videoView.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		binding.videoView.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		binding.videoView.resume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		binding.videoView.release();
	}

	@Override
	public void onBackPressed() {
		if (!binding.videoView.onBackPressed()) {
			super.onBackPressed();
		}
	}

	/** The speed drawer whose normal-speed choice DialogClickDispatcher applies. */
	public class CustomDrawerPopupView extends DrawerPopupView {
		public CustomDrawerPopupView(@NonNull Context context) {
			super(context);
		}

		@Override
		public int getImplLayoutId() {
			return R.layout.popup_speed;
		}

		public static void applySpeedNormal(CustomDrawerPopupView popup, TextView t1, TextView t2, TextView t3, TextView t4, TextView t5, View view) {
			popup.getActivity().applySpeed(1f, t2, t1, t3, t4, t5);
		}

		PlayerActivity getActivity() {
			return PlayerActivity.this;
		}
	}

	/** The speed drawer whose slow and normal choices PopupClickDispatcher and its sibling apply. */
	public class CustomDrawerPopupView1 extends DrawerPopupView {
		public CustomDrawerPopupView1(@NonNull Context context) {
			super(context);
		}

		@Override
		public int getImplLayoutId() {
			return R.layout.popup_speed;
		}

		public static void applySpeedSlow(CustomDrawerPopupView1 popup, TextView t1, TextView t2, TextView t3, TextView t4, TextView t5, View view) {
			popup.getActivity().applySpeed(0.75f, t1, t2, t3, t4, t5);
		}

		public static void applySpeedNormal(CustomDrawerPopupView1 popup, TextView t1, TextView t2, TextView t3, TextView t4, TextView t5, View view) {
			popup.getActivity().applySpeed(1f, t2, t1, t3, t4, t5);
		}

		PlayerActivity getActivity() {
			return PlayerActivity.this;
		}
	}

	/** Plays at the chosen speed and marks its option as the selected one. */
	void applySpeed(float value, TextView chosen, TextView... others) {
		binding.videoView.setSpeed(value);
		chosen.setSelected(true);
		for (TextView other : others) {
			other.setSelected(false);
		}
	}
}
