package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.app.xxrjk.tool.utils.sound.World;
import com.app.xxrjk.tool.view.CompassServantView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DecibelActivityTest {

  @Test
  public void hiddenPermissionsAreNeverGrantedSoTheDialStaysAtZeroAndTheDialogReturns() {
    // ItemOnClick:277 starts the meter with the chip's title under the (hidden) key "".
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DecibelActivity.class)
        .putExtra("", "Decibel");
    ActivityController<DecibelActivity> controller =
        Robolectric.buildActivity(DecibelActivity.class, intent).setup();
    DecibelActivity activity = controller.get();
    shadowOf(Looper.getMainLooper()).idle(); // the dialog wires its buttons once shown
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());

    // OK: the two nameless permissions are refused without asking; a denial shows nothing.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(dialog.isShowing());
    assertNull(ShadowToast.getLatestToast());
    assertEquals("0 dB", dialText(activity.binding.compassServant));

    // Back on the screen the permissions are still missing: the dialog comes again; Cancel leaves.
    controller.pause().resume();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
    assertNotSame(dialog, again);
    again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(again.isShowing());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void levelFollowsAFifthOfEachJumpAndSettlesOnASteadySound() {
    // The tick turns the amplitude into 20 * log10(amplitude) dB: 1000 is 60 dB, 10000 is 80 dB.
    float steady = 20 * (float) Math.log10(1000);
    for (int i = 0; i < 100; i++) {
      World.setDbCount(steady);
    }
    assertEquals(60, World.setDbCount(steady), 0.1f);
    assertEquals(64, World.setDbCount(20 * (float) Math.log10(10000)), 0.1f);
    assertEquals(64 - 0.2f * 44, World.setDbCount(20), 0.1f);
  }

  /** The figures the dial draws below its pointer. */
  private static String dialText(CompassServantView dial) {
    Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    dial.draw(canvas);
    ShadowCanvas drawn = shadowOf(canvas);
    return drawn.getDrawnTextEvent(drawn.getTextHistoryCount() - 1).text;
  }
}
