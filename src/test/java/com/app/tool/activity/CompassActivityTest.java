/*
 * Feeds simulated sensor readings to the compass screen through Robolectric's sensor manager and
 * checks the degree, the direction letter and the dial rotation it shows. One test uses a rotation
 * vector sensor. The other registers only an accelerometer and a magnetometer and checks several
 * things: nothing shows until both have reported, a heading just under 360 rounds to 0 and north,
 * and resuming without the magnetometer shows a message. In each test the sensors are added before
 * start(), so the activity finds them when it is set up.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

  /**
   * The application's sensor manager, shadowed so that tests can add sensors and push events.
   */
  private final SensorManager sensors = (SensorManager)
      RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);

  private ActivityController<CompassActivity> start() {
    // ItemOnClick:265 starts the compass with the chip's title under the (hidden) key "".
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompassActivity.class)
        .putExtra("", "Compass");
    return Robolectric.buildActivity(CompassActivity.class, intent).setup();
  }

  @Test
  public void turningTheDeviceAQuarterClockwiseShowsEastAndTurnsTheDialBack() {
    Sensor vector = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
    shadowOf(sensors).addSensor(vector);
    ActivityController<CompassActivity> controller = start();
    CompassActivity activity = controller.get();
    assertEquals("0°", activity.binding.degree.getText().toString());
    assertEquals("N", activity.binding.direction.getText().toString());

    // A quarter turn clockwise seen from above: -90 degrees about the vertical axis.
    float half = (float) Math.toRadians(-45);
    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(vector)
        .setValues(new float[] {0, 0, (float) Math.sin(half), (float) Math.cos(half)}).build());
    assertEquals("90°", activity.binding.degree.getText().toString());
    assertEquals("E", activity.binding.direction.getText().toString());
    // The dial turns opposite to the heading, so a 90 degree heading rotates it to -90.
    assertEquals(-90, activity.binding.dial.getRotation(), 0.01f);

    controller.pause();
    // Pausing unregisters the activity as a sensor listener.
    assertFalse(shadowOf(sensors).hasListener(activity));
  }

  @Test
  public void withoutRotationVectorTheMagnetGivesTheHeadingWhichWrapsToNorth() {
    Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    Sensor magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    ShadowSensorManager shadow = shadowOf(sensors);
    shadow.addSensor(gravity);
    shadow.addSensor(magnet);
    ActivityController<CompassActivity> controller = start();
    CompassActivity activity = controller.get();

    // Lying flat, north to the device's left: it points east. Nothing shows before both sensors.
    shadow.sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(gravity).setValues(new float[] {0, 0, 9.81f}).build());
    // Gravity alone leaves the initial 0 reading untouched.
    assertEquals("0°", activity.binding.degree.getText().toString());
    shadow.sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(magnet).setValues(new float[] {-30, 0, -40}).build());
    // The field's horizontal part (-30, 0) points along -x and the -40 on z points into the
    // ground.
    assertEquals("90°", activity.binding.degree.getText().toString());
    assertEquals("E", activity.binding.direction.getText().toString());

    // 359.6 degrees rounds to 0 and to north, not to 360.
    double north = Math.toRadians(0.4);
    shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnet)
        .setValues(new float[] {(float) (30 * Math.sin(north)), (float) (30 * Math.cos(north)), -40}).build());
    assertEquals("0°", activity.binding.degree.getText().toString());
    assertEquals("N", activity.binding.direction.getText().toString());
    // The dial keeps the unrounded negated heading, -359.6, rather than wrapping it to 0.4.
    assertEquals(-359.6f, activity.binding.dial.getRotation(), 0.01f);

    // A device with neither says so.
    controller.pause();
    // No rotation vector was ever added here, so once the magnetometer is removed, resume finds no
    // usable sensor.
    shadow.removeSensor(magnet);
    controller.resume();
    assertEquals("This device has no compass sensor", activity.binding.direction.getText().toString());
  }
}
