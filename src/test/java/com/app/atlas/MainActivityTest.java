package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /** The config is static: the next test starts with none, as the app does. */
  @After
  public void forgetConfig() {
    FirstActivity.config = new HashMap<>();
  }

  @Test
  public void configNoticeAndUpdateSheetShowTheConfigTextAndTheirButtonsOpenNothing() {
    Application app = RuntimeEnvironment.getApplication();
    // The user granted the storage permission earlier (its name is hidden, ""), so the home goes
    // straight to the config's notice. Every config key is hidden: each text is the one "" entry.
    shadowOf(app).grantPermissions("");
    String link = "http://127.0.0.1:8080/notice";
    FirstActivity.config = new HashMap<>();
    FirstActivity.config.put("", link);
    // As on a device: an intent that no app answers throws ActivityNotFoundException.
    shadowOf(app).checkActivities(true);

    // The notice and the sheet open while the home is created; laying its pages out later stops
    // at the tool rows' hidden colours (StartChainTest), so the home is only created here.
    Robolectric.buildActivity(MainActivity.class).create();
    shadowOf(Looper.getMainLooper()).idle();

    AlertDialog notice = null;
    BottomSheetDialog sheet = null;
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog instanceof BottomSheetDialog) {
        sheet = (BottomSheetDialog) dialog;
      } else if (dialog instanceof AlertDialog) {
        notice = (AlertDialog) dialog;
      }
    }
    assertTrue(notice.isShowing());
    assertEquals(link, ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
    assertEquals(link, notice.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    // The config version (the same entry) is not the app's: the update sheet shows too.
    assertTrue(sheet.isShowing());
    assertEquals(link, ((TextView) sheet.findViewById(R.id.title)).getText().toString());

    // The intent action is hidden: the link opens nothing, and the caught failure closes each.
    notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(notice.isShowing());
    sheet.findViewById(R.id.button1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(sheet.isShowing());
    assertEquals(null, shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void backOnTheHomeAndTheToolPageAsksOnceThenLeaves() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(""); // no permission dialog
    for (int page : new int[] {0, 2}) {
      MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
      activity.binding.viewpager.setCurrentItem(page, false);
      int toasts = ShadowToast.shownToastCount();
      activity.onBackPressed();
      assertFalse(activity.isFinishing());
      assertEquals(toasts + 1, ShadowToast.shownToastCount());
      activity.onBackPressed();
      assertTrue(activity.isFinishing());
    }
  }
}
