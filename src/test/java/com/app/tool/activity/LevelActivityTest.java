/*
 * Robolectric test that gives LevelActivity one accelerometer reading and checks both angle labels
 * and the bubble's offset. It then pauses, removes the sensor and resumes to check the message
 * shown when no accelerometer is present. The sensor is added to the shadow SensorManager before
 * setup(), so the activity can find it when it first resumes.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

  @Test
  public void raisingAnEdgeShowsItsTiltAndMovesTheBubbleUpToTheRim() {
    SensorManager sensors = (SensorManager)
        RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    shadowOf(sensors).addSensor(accelerometer);
    // ItemOnClick:269 starts the level with the chip's title under the (hidden) key "".
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LevelActivity.class)
        .putExtra("", "Level");
    ActivityController<LevelActivity> controller =
        Robolectric.buildActivity(LevelActivity.class, intent).setup();
    LevelActivity activity = controller.get();
    // Idling lets layout finish, so plate and bubble have real widths before range is computed
    // from them.
    shadowOf(Looper.getMainLooper()).idle();
    // range is the bubble's largest offset from the plate centre: half of the plate width the
    // bubble does not cover. The assertions below expect a 45-degree tilt to reach it.
    float range = (activity.binding.plate.getWidth() - activity.binding.bubble.getWidth()) / 2f;

    // Right edge raised 30 degrees, top edge raised 60 (past the rim at 45).
    double g = 9.81;
    double x = g * Math.sin(Math.toRadians(30));
    double y = g * Math.cos(Math.toRadians(30)) * Math.sin(Math.toRadians(60));
    // z is whatever keeps the vector's length at g, so x/g is exactly sin 30 degrees and the X
    // label reads 30.0.
    double z = Math.sqrt(g * g - x * x - y * y);
    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
        .setValues(new float[] {(float) x, (float) y, (float) z}).build());
    assertEquals("X: 30.0°", activity.binding.angleX.getText().toString());
    // Y is not 60 because x is non-zero. y is 0.75g and the rest of the vector is about 0.661g, so
    // the angle is about 48.6 degrees, which is past the 45-degree rim.
    float tiltY = (float) Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
    assertEquals(String.format("Y: %.1f°", tiltY), activity.binding.angleY.getText().toString());
    // 30 of 45 degrees puts the bubble two thirds of range to the right. The Y tilt is past 45, so
    // the bubble stops at -range, the top of the plate.
    assertEquals(range * 30 / 45, activity.binding.bubble.getTranslationX(), 0.01f);
    assertEquals(-range, activity.binding.bubble.getTranslationY(), 0.01f);

    // Without an accelerometer the screen says so.
    controller.pause();
    shadowOf(sensors).removeSensor(accelerometer);
    controller.resume();
    assertEquals("This device has no accelerometer", activity.binding.angleY.getText().toString());
  }
}
