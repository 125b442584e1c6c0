package com.app.tool.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.app.atlas.R;
import com.app.utility.tool.Utils;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityLevelBinding;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Spirit level: the tilt of the device on its two axes from the accelerometer, in degrees, with
 * a bubble that moves away from the low side as a real one would.
 */
public class LevelActivity extends BaseActivity<ActivityLevelBinding> implements SensorEventListener {

    /** The tilt at which the bubble reaches the rim, in degrees. */
    private static final float MAX_TILT = 45;
    private SensorManager sensorManager;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.level_title));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        showTilt(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Sensor accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            binding.angleY.setText(R.string.level_no_sensor);
            return;
        }
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Each axis reads gravity as positive when its end is raised; its tilt is the angle
        // between gravity and the plane of the other two axes.
        float tiltX = (float) Math.toDegrees(Math.atan2(x, Math.sqrt(y * y + z * z)));
        float tiltY = (float) Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
        showTilt(tiltX, tiltY);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Shows both tilts and moves the bubble towards the raised side, as a real one rises. */
    private void showTilt(float tiltX, float tiltY) {
        binding.angleX.setText(getString(R.string.level_angle_x, tiltX));
        binding.angleY.setText(getString(R.string.level_angle_y, tiltY));
        float range = (binding.plate.getWidth() - binding.bubble.getWidth()) / 2f;
        float dx = Math.max(-1, Math.min(1, tiltX / MAX_TILT)) * range;
        float dy = -Math.max(-1, Math.min(1, tiltY / MAX_TILT)) * range;
        binding.bubble.setTranslationX(dx);
        binding.bubble.setTranslationY(dy);
    }
}
