/*
 * Shows and sets the volume of six audio streams, with one slider and one label for each.
 * initActivity gets the AudioManager and builds the slider and label arrays, and onResume calls
 * showVolumes to read every stream's range and level into them. A touch listener on each slider
 * leads to setVolume. When the finger is lifted or the touch is cancelled, setVolume posts the
 * write of that slider's value to its stream and then rereads every stream, so the screen shows
 * the volume the platform actually applied.
 */
package com.app.tool.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.atlas.R;
import com.app.utility.tool.Utils;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityVolumeBinding;
import com.google.android.material.slider.Slider;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Volume: the volume of each audio stream, shown and set through AudioManager. A slider sets its
 * stream when the finger leaves it.
 */
public class VolumeActivity extends BaseActivity<ActivityVolumeBinding> {

    /**
     * STREAMS, NAMES, sliders and labels are parallel arrays: index i in each must describe the
     * same stream, so a new stream needs an entry at the same position in all four.
     */
    private static final int[] STREAMS = {AudioManager.STREAM_MUSIC, AudioManager.STREAM_RING,
            AudioManager.STREAM_ALARM, AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_SYSTEM,
            AudioManager.STREAM_VOICE_CALL};
    private static final int[] NAMES = {R.string.volume_music, R.string.volume_ring,
            R.string.volume_alarm, R.string.volume_notification, R.string.volume_system,
            R.string.volume_call};

    private AudioManager audioManager;
    private Slider[] sliders;
    private TextView[] labels;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.volume_title));
        binding.toolbar.setNavigationOnClickListener(new ToolbarClickListener(6, this));
        Utils.setBottomViewPadding(binding.linear, 10);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        sliders = new Slider[]{binding.music, binding.ring, binding.alarm, binding.notification, binding.system, binding.call};
        labels = new TextView[]{binding.musicText, binding.ringText, binding.alarmText, binding.notificationText, binding.systemText, binding.callText};
        for (Slider slider : sliders) {
            // Slider values are floats; the label bubble shows them cut to whole numbers, for
            // example 7.0 as 7.
            slider.setLabelFormatter(value -> String.valueOf((int) value));
            slider.setOnTouchListener(new ToolTouchListener(0, this));
        }
    }

    /**
     * Reading the volumes again on each resume picks up changes made elsewhere while the page was
     * hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        showVolumes();
    }

    /** Shows the volume of every stream, each slider spanning its stream's range. */
    private void showVolumes() {
        for (int i = 0; i < STREAMS.length; i++) {
            // The maximum is raised to at least 1 so the slider's range starting at 0 is not empty
            // even if a stream reports 0.
            int max = Math.max(1, audioManager.getStreamMaxVolume(STREAMS[i]));
            // The current volume is clamped into 0..max so setValue never gets a value outside the
            // range; with max 15, a reported 20 becomes 15 and -1 becomes 0.
            int volume = Math.min(max, Math.max(0, audioManager.getStreamVolume(STREAMS[i])));
            // valueTo is set before value so the new value is checked against the new range, not
            // the previous one.
            sliders[i].setValueTo(max);
            sliders[i].setValue(volume);
            labels[i].setText(getString(R.string.volume_level, getString(NAMES[i]), volume, max));
        }
    }

    /** Sets the stream of the slider that was let go to the slider's value. */
    private boolean setVolume(View view, MotionEvent event) {
        // Only the release or cancel of a touch writes a volume; dragging moves the slider alone.
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // The write is posted because this listener runs before the slider handles the same
            // event; posting reads the value after the slider has applied its final position.
            view.post(() -> {
                for (int i = 0; i < sliders.length; i++) {
                    // The touched slider is found by identity, and its index picks the stream.
                    if (sliders[i] == view) {
                        try {
                            // Flags 0 change the volume without showing the system volume panel or
                            // playing a sound. The platform may refuse the change with
                            // SecurityException; the trace is printed and the loop goes on.
                            audioManager.setStreamVolume(STREAMS[i], (int) sliders[i].getValue(), 0);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reading the volumes again makes a refused or adjusted change snap the slider and
                // label back to the real volume.
                showVolumes();
            });
        }
        // Returning false leaves the event to the slider, which needs it to move.
        return false;
    }

    public static boolean onVolumeTouch(VolumeActivity activity, View view, MotionEvent event) {
        return activity.setVolume(view, event);
    }

    public static void onBackClick(VolumeActivity activity, View view) {
        activity.onBackPressed();
    }
}
