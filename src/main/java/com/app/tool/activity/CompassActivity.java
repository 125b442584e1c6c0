/*
 * Compass screen. onResume registers for the rotation-vector sensor or, when that is absent, for
 * both the accelerometer and the magnetic-field sensor; onPause unregisters. Each event becomes a
 * rotation matrix and then an azimuth, normalised to 0–360, which showHeading writes as degrees
 * and a named direction while turning the dial. The rotation and orientation arrays are reused
 * between events. gravity and geomagnetic keep the latest reading of each fallback sensor until
 * both exist.
 */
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
import com.app.xxrjk.databinding.ActivityCompassBinding;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Compass: the heading from the rotation sensors (the rotation vector, or else the accelerometer
 * and the magnetic field), in degrees and as a direction, with a dial turned to it.
 */
public class CompassActivity extends BaseActivity<ActivityCompassBinding> implements SensorEventListener {

    private SensorManager sensorManager;
    /**
     * A 3x3 rotation matrix that either sensor path fills in place before getOrientation reads it.
     */
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];
    /**
     * Null until the first reading of that sensor arrives; the fallback path computes nothing
     * until both readings are set.
     */
    private float[] gravity;
    private float[] geomagnetic;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.compass_title));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        // The result is checked for null in onResume and onPause, so a missing service only leaves
        // the display at 0.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Shows 0° before any reading, so the labels and dial start filled.
        showHeading(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sensorManager == null) {
            return;
        }
        Sensor vector = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (vector != null) {
            sensorManager.registerListener(this, vector, SensorManager.SENSOR_DELAY_UI);
            // Returning here keeps the fallback pair from also registering, since both paths would
            // write the same matrix.
            return;
        }
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (accelerometer == null || magnetic == null) {
            // Only the message changes; the heading stays at whatever was last shown.
            binding.direction.setText(R.string.compass_no_sensor);
            return;
        }
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_UI);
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
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(rotation, event.values);
        } else {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Cloned because the system can reuse the event's values array for later events.
                gravity = event.values.clone();
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic = event.values.clone();
            }
            if (gravity == null || geomagnetic == null
                    || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
                return;
            }
        }
        SensorManager.getOrientation(rotation, orientation);
        // orientation[0] is the azimuth in radians, from -π to π. For example, -90° becomes (-90 +
        // 360) % 360 = 270.
        float degrees = (float) Math.toDegrees(orientation[0]);
        showHeading((degrees + 360) % 360);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Shows a heading in degrees from north, clockwise, and turns the dial to it. */
    private void showHeading(float heading) {
        String[] directions = getResources().getStringArray(R.array.compass_directions);
        // If the array has 8 entries, each spans 45°: 350 / 45 = 7.78, which rounds to 8, and 8 %
        // 8 = 0. The modulo thus wraps headings near 360 back to the first entry.
        int index = Math.round(heading / (360f / directions.length)) % directions.length;
        // Rounding can reach 360 (for example 359.6), and % 360 shows that as 0.
        binding.degree.setText(getString(R.string.compass_degree, Math.round(heading) % 360));
        binding.direction.setText(directions[index]);
        // The negative angle turns the dial against the device's turn, so the dial's north keeps
        // pointing north.
        binding.dial.setRotation(-heading);
    }
}
