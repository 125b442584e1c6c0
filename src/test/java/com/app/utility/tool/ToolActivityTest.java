package com.app.utility.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.text.InputType;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.atlas.MusicKgActivity;
import com.app.atlas.NewsActivity;
import com.app.atlas.QqBindingActivity;
import com.app.atlas.R;
import com.app.tool.activity.RandomActivity;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemHomeTwoBinding;
import com.app.xxrjk.tool.adapter.HomeTwoAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tool box and the branches of ItemOnClick that its chips run.
 * A chip's text is one piece of ToolActivity's hidden tool list split on a hidden separator:
 * "".split("") is {""}, so the one text a chip can carry is "". HomeTwoAdapter.onChipClick hands
 * it to ItemOnClick.item with the ToolActivity as context, which is what these tests do.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolActivityTest {

  private static final String CHIP = "";

  // The dialogs that one chip tap shows, in the order ItemOnClick.item shows them.
  private static final int TEXT_INPUT = 0; // the text input
  private static final int DEVICE_INFO = 2; // the device info (1 is the wallpaper choice)
  private static final int FIRST_LOADER = 3; // six lookups, one loader each
  private static final int NUMBER_INPUT = 9; // three number inputs
  private static final int FIXED_TEXT = 12; // the fixed text

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void toolBoxStopsAtItsFirstCardAndShowsNoChip() {
    // ToolFragment starts it with no extras.
    ActivityController<ToolActivity> controller =
        Robolectric.buildActivity(ToolActivity.class, new Intent(app, ToolActivity.class));
    try {
      controller.setup();
      fail("a category card bound");
    } catch (ClassCastException e) {
      // Every map key is hidden (""), so a card holds only its last value, a String, which the
      // adapter casts to the card's icon.
      assertEquals("onBindView", findFrame(e, HomeTwoAdapter.class.getName(), "onBindView"));
    }
    // Seven cards are listed, none is shown, so there is no chip to tap.
    RecyclerView rv = controller.get().findViewById(R.id.rv);
    assertEquals(7, rv.getAdapter().getItemCount());
    assertEquals(0, rv.getChildCount());
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void aCardBoundAgainShowsItsChipsOnce() {
    // A card whose one (hidden-keyed) value is a drawable binds: its text gives the chips.
    ToolActivity host = Robolectric.buildActivity(ToolActivity.class, new Intent(app, ToolActivity.class)).create().get();
    HashMap<String, Object> card = new HashMap<>(Map.of("", new ColorDrawable()));
    HomeTwoAdapter adapter = new HomeTwoAdapter(new ArrayList<>(List.of(card)));
    BaseAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 0);
    adapter.onBindViewHolder(row, 0);
    int chips = ((ItemHomeTwoBinding) row.binding).group.getChildCount();
    assertTrue(chips > 0);
    adapter.onBindViewHolder(row, 0);
    assertEquals(chips, ((ItemHomeTwoBinding) row.binding).group.getChildCount());
  }

  @Test
  public void routerMatchesEveryContainsRouteAndTheEqualsRoutesOnlyForAnEmptyName() {
    // The names are hidden: contains("") holds for every chip text, equals("") only for "".
    tap(CHIP);
    List<String> empty = startedNames();
    tap("a");
    List<String> named = startedNames();
    assertEquals(MusicKgActivity.class.getName(), empty.get(0));
    assertEquals(NewsActivity.class.getName(), empty.get(1));
    assertEquals(QqBindingActivity.class.getName(), empty.get(2));
    assertEquals(RandomActivity.class.getName(), named.get(named.size() - 1));
    // 88 screen routes, 5 of them equals routes, and the fixed-component intent; the
    // chip "" also sends the fixed-uri intent.
    assertEquals(84, named.size());
    assertEquals(90, empty.size());
    assertFalse(named.contains(QqBindingActivity.class.getName()));
  }

  @Test
  public void textInputDialogAsksForInputThenOnlyCloses() {
    tap(CHIP);
    AlertDialog dialog = shown(TEXT_INPUT);
    TextInputLayout layout = dialog.findViewById(R.id.textInputLayout);
    TextInputEditText edit = dialog.findViewById(R.id.textInputEditText);
    assertEquals(InputType.TYPE_CLASS_TEXT, edit.getInputType() & InputType.TYPE_MASK_CLASS);
    allStarted();

    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    assertTrue(layout.isErrorEnabled());
    assertTrue(dialog.isShowing());

    edit.setText("some text");
    assertFalse(layout.isErrorEnabled());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    assertFalse(dialog.isShowing());
    assertTrue(allStarted().isEmpty());
  }

  @Test
  public void deviceInfoIsShownAndItsCopyCrashes() {
    tap(CHIP);
    AlertDialog dialog = shown(DEVICE_INFO);
    assertTrue(message(dialog).contains("Model: " + Build.MODEL));
    assertCopyCrashes(dialog);
  }

  @Test
  public void fiveLookupsFailToBuildAndOnlyTheTopLoaderCloses() {
    tap(CHIP);
    // The first five lookups: the url (and for the first four the header name) is hidden, so each request
    // cannot be built and reaches onError, which closes Utils.loadDialog: the loader shown last.
    assertSame(shown(FIRST_LOADER + 5), Utils.loadDialog);
    assertFalse(Utils.loadDialog.isShowing());
    for (int i = 0; i < 5; i++) {
      assertTrue("loader " + (i + 1) + " stays", shown(FIRST_LOADER + i).isShowing());
    }
    // No reply reaches a copy dialog; the only dialog after the fixed text is the sixth lookup's error.
    assertEquals(FIXED_TEXT + 2, ShadowDialog.getShownDialogs().size());
  }

  @Test
  public void sixthLookupShowsItsErrorInACopyDialog() {
    tap(CHIP);
    AlertDialog error = shown(FIXED_TEXT + 1);
    assertTrue(message(error), message(error).startsWith(IllegalArgumentException.class.getName()));
    assertFalse(shown(FIRST_LOADER + 5).isShowing());
  }

  @Test
  public void firstNumberLinkAsksForANumberThenCrashesWithNoAppToOpenIt() {
    assertNumberLinkCrashes(0);
  }

  @Test
  public void secondNumberLinkAsksForANumberThenCrashesWithNoAppToOpenIt() {
    assertNumberLinkCrashes(1);
  }

  @Test
  public void thirdNumberLinkAsksForANumberThenCrashesWithNoAppToOpenIt() {
    assertNumberLinkCrashes(2);
  }

  @Test
  public void fixedUriEndsTheTapWithNoAppToOpenIt() {
    shadowOf(app).checkActivities(true);
    try {
      tap(CHIP);
      fail("the fixed uri opened");
    } catch (ActivityNotFoundException e) {
      assertEquals("item", findFrame(e, ItemOnClick.class.getName(), "item"));
    }
    // The three number dialogs were shown before it, the fixed text never is.
    assertEquals(NUMBER_INPUT + 3, ShadowDialog.getShownDialogs().size());
  }

  @Test
  public void fixedScreenOfAnotherAppIsCaughtAndNothingOpens() {
    shadowOf(app).checkActivities(true);
    ToolActivity activity =
        Robolectric.buildActivity(ToolActivity.class).create().start().resume().get();
    try {
      ItemOnClick.item(activity, CHIP);
    } catch (ActivityNotFoundException e) {
      // The fixed uri ends the tap later on; the fixed component's own failure was caught before it.
    }
    // Only the app's 84 screens routed before the fixed uri opened; the component with the
    // hidden package did not.
    List<Intent> started = allStarted();
    assertEquals(84, started.size());
    for (Intent intent : started) {
      assertEquals(app.getPackageName(), intent.getComponent().getPackageName());
    }
  }

  @Test
  public void fixedTextIsEmptyAndItsCopyCrashes() {
    tap(CHIP);
    AlertDialog dialog = shown(FIXED_TEXT);
    assertEquals("", message(dialog));
    assertCopyCrashes(dialog);
  }

  private void assertNumberLinkCrashes(int variant) {
    tap(CHIP);
    AlertDialog dialog = shown(NUMBER_INPUT + variant);
    TextInputLayout layout = dialog.findViewById(R.id.textInputLayout);
    TextInputEditText edit = dialog.findViewById(R.id.textInputEditText);
    assertEquals(InputType.TYPE_CLASS_NUMBER, edit.getInputType());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    assertTrue(layout.isErrorEnabled());

    edit.setText("12345");
    shadowOf(app).checkActivities(true);
    try {
      dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      fail("the link opened");
    } catch (ActivityNotFoundException e) {
      // The action and the uri around the number are hidden: no app takes "12345".
      assertFalse(dialog.isShowing());
    }
  }

  private void assertCopyCrashes(AlertDialog dialog) {
    try {
      dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      fail("copied");
    } catch (NullPointerException e) {
      // The clipboard service's name is hidden: getSystemService("") is null.
      assertEquals("copyTextAndDismiss", findFrame(e, Utils.class.getName(), "copyTextAndDismiss"));
    }
    assertFalse(dialog.isShowing());
  }

  /** A ToolActivity whose chip with this text was tapped. */
  private static ToolActivity tap(String chip) {
    ToolActivity activity =
        Robolectric.buildActivity(ToolActivity.class).create().start().resume().get();
    ItemOnClick.item(activity, chip);
    // The dialogs wire their buttons when shown, and the failed requests answer, on the main looper.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static AlertDialog shown(int index) {
    return (AlertDialog) ShadowDialog.getShownDialogs().get(index);
  }

  private static String message(AlertDialog dialog) {
    return String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
  }

  private List<Intent> allStarted() {
    List<Intent> intents = new ArrayList<>();
    for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
      intents.add(0, next); // the last started comes first
    }
    return intents;
  }

  private List<String> startedNames() {
    List<String> names = new ArrayList<>();
    for (Intent intent : allStarted()) {
      names.add(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
    }
    return names;
  }

  private static String findFrame(Throwable e, String className, String method) {
    for (StackTraceElement element : e.getStackTrace()) {
      if (element.getClassName().startsWith(className) && element.getMethodName().equals(method)) {
        return method;
      }
    }
    return null;
  }

}
