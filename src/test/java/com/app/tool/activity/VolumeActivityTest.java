/*
 * Checks the volume screen. It opens showing each stream's level against its maximum. Dragging the
 * media slider to the far end changes the media stream only once the finger lifts, and the alarm
 * stream is left unchanged. Stream levels are set through the shadow AudioManager before launch,
 * so the labels have known values.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.android.material.slider.Slider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VolumeActivityTest {

  @Test
  public void slidingMediaToTheEndSetsItsStreamWhenLetGo() {
    AudioManager audio = (AudioManager)
        RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
    // A maximum of 15 with levels 5 and 3 gives the labels "Media: 5 / 15" and "Alarm: 3 / 15".
    shadowOf(audio).setStreamMaxVolume(15);
    audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
    audio.setStreamVolume(AudioManager.STREAM_ALARM, 3, 0);
    // ItemOnClick:850 starts the screen with the chip's title under the (hidden) key "".
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), VolumeActivity.class)
        .putExtra("", "Volume");
    VolumeActivity activity = Robolectric.buildActivity(VolumeActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Media: 5 / 15", activity.binding.musicText.getText().toString());
    assertEquals("Alarm: 3 / 15", activity.binding.alarmText.getText().toString());

    Slider slider = activity.binding.music;
    long down = SystemClock.uptimeMillis();
    float y = slider.getHeight() / 2f;
    slider.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, y, 0));
    slider.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, slider.getWidth(), y, 0));
    // In the middle of the drag the stream is still 5, so moving the thumb alone writes nothing.
    assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    slider.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
    shadowOf(Looper.getMainLooper()).idle();
    // Dragging to the right edge takes the slider to its top value, 15 here, and that value is
    // written on ACTION_UP.
    assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    assertEquals("Media: 15 / 15", activity.binding.musicText.getText().toString());
    assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_ALARM));
  }
}
