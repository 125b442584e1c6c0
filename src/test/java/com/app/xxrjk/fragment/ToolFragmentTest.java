package com.app.xxrjk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.atlas.R;
import com.app.xxrjk.adapter.ToolAdapter;
import com.app.xxrjk.base.BaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolFragmentTest {

  @Test
  public void gridStopsAtItsFirstRowsColoursAndATapOpensNothing() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // ThreeFragment's first tab: new ToolFragment().
    ToolFragment fragment = new ToolFragment();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    RecyclerView rv = fragment.getView().findViewById(R.id.rv);
    assertEquals(12, rv.getAdapter().getItemCount());
    try {
      shadowOf(Looper.getMainLooper()).idle();
      fail("a tool row bound");
    } catch (IllegalArgumentException e) {
      // Every key is hidden (""), so a row holds only its icon; the icon's text, split into
      // single characters, is read as a colour pair.
      assertTrue(e.getMessage(), e.getMessage().startsWith("Unknown color"));
      assertTrue(inTrace(e, ToolAdapter.class.getName(), "onBindView"));
    }
    assertEquals(0, rv.getChildCount());

    // The row's tap, as the adapter wires it before the bind fails: the name read through the
    // hidden key is the icon's text, which equals no hidden name, so nothing opens.
    BaseAdapter.ViewHolder holder = (BaseAdapter.ViewHolder) rv.getAdapter().onCreateViewHolder(rv, 0);
    try {
      ((ToolAdapter) rv.getAdapter()).onBindViewHolder(holder, 0);
    } catch (IllegalArgumentException expected) {
      // the same colour
    }
    holder.itemView.performClick();
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  private static boolean inTrace(Throwable e, String className, String method) {
    for (StackTraceElement element : e.getStackTrace()) {
      if (element.getClassName().equals(className) && element.getMethodName().equals(method)) {
        return true;
      }
    }
    return false;
  }
}
