package com.app.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.app.atlas.R;
import com.jaredrummler.android.colorpicker.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconMakerActivityTest {

  private static final String SVG = "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 24 24\">"
      + "<path d=\"M2 2h20v20H2z\" fill=\"#000000\"/></svg>";

  @Test
  public void iconShowsButRecolouringFailsOnTheHiddenMarkers() {
    // IconSearch puts the name and the SVG under the same hidden key "": the SVG is left.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), IconMakerActivity.class)
        .putExtra("", SVG);
    IconMakerActivity activity =
        Robolectric.buildActivity(IconMakerActivity.class, intent).setup().get();
    assertEquals(SVG, activity.binding.nameEdit.getText().toString());
    Drawable icon = activity.binding.img.getDrawable();
    assertTrue(icon instanceof PictureDrawable);

    activity.findViewById(R.id.color_on).performClick();
    assertEquals(View.VISIBLE, activity.binding.chooseColor.getVisibility());

    // Pick red: drag from the colour square to past its top right corner, then OK.
    activity.binding.chooseColor.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) ((DialogFragment)
        activity.getSupportFragmentManager().findFragmentByTag("")).requireDialog();
    ColorPickerView picker = find((ViewGroup) dialog.getWindow().getDecorView());
    int w = picker.getWidth();
    int h = picker.getHeight();
    picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w / 4f, h / 2f, 0));
    picker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, w * 2f, -h, 0));
    picker.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, w * 2f, -h, 0));
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(Color.RED, ((ColorDrawable) activity.binding.imageColor.getBackground()).getColor());
    // The recoloured SVG is cut on hidden markers and does not parse: the icon stays as it was.
    assertSame(icon, activity.binding.img.getDrawable());
  }

  private static ColorPickerView find(ViewGroup group) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof ColorPickerView) {
        return (ColorPickerView) child;
      }
      if (child instanceof ViewGroup) {
        ColorPickerView found = find((ViewGroup) child);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
