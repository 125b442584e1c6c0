/*
 * Checks the protractor screen's startup dialog and its preview toggle. A dialog is showing right
 * after setup, and confirming it must close it without a toast or finishing the activity. After
 * that the two buttons must hide and show the surface view.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.atlas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProtractorActivityTest {

  @Test
  public void hiddenPermissionIsNeverGrantedButTheToggleStillHidesAndShowsThePreview() {
    ProtractorActivity activity = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
    // ShadowDialog returns the latest dialog shown, which must be an AppCompat AlertDialog so its
    // buttons can be reached.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());

    // OK: the request for the nameless permission is denied, so no toast and no camera.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Draining the main looper lets the dismissal and the permission result be handled before the
    // checks.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    assertNull(ShadowToast.getLatestToast());
    assertFalse(activity.isFinishing());

    // The view with id b2 must make the surface INVISIBLE rather than GONE, and the one with id b1
    // must make it VISIBLE again, even though no permission was granted.
    activity.findViewById(R.id.b2).performClick();
    assertEquals(View.INVISIBLE, activity.binding.surface.getVisibility());
    activity.findViewById(R.id.b1).performClick();
    assertEquals(View.VISIBLE, activity.binding.surface.getVisibility());
  }
}
