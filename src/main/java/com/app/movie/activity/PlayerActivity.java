package com.app.movie.activity;

import android.os.Bundle;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityPlayerBinding;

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
}
