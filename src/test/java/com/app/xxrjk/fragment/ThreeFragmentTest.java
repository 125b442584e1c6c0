package com.app.xxrjk.fragment;

import static com.app.xxrjk.fragment.OneFragmentTest.host;
import static com.app.xxrjk.fragment.OneFragmentTest.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.atlas.R;
import com.google.gson.Gson;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThreeFragmentTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void noticeTabListsTheGroupsNoticesAndATapOpensNothing() {
    // As ThreeFragment:55 builds a notice tab: the group's notices as JSON under the hidden key "".
    Bundle args = new Bundle();
    args.putString("", new Gson().toJson(Arrays.asList(
        Collections.singletonMap("", "http://127.0.0.1:8080/notice/1"),
        Collections.singletonMap("", "http://127.0.0.1:8080/notice/2"))));
    InformFragment tab = new InformFragment();
    tab.setArguments(args);
    shadowOf(app).checkActivities(true);
    host(tab);

    RecyclerView list = layOut(tab.requireView().findViewById(R.id.rv));
    assertEquals(2, list.getAdapter().getItemCount());
    TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name);
    assertEquals("http://127.0.0.1:8080/notice/2", second.getText().toString());
    // The routing key and the intent action are hidden: the notice opens no screen.
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void shareCopiesTheApkThenStopsAtTheHiddenProviderAuthority() throws Exception {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ThreeFragment page = new ThreeFragment();
    // The tabs are laid out on the next main-loop turn, where the tools tab stops at its rows'
    // hidden colours; the share button is tapped before that.
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    AtomicReference<Throwable> failure = new AtomicReference<>();
    Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failure.set(e));
    try {
      page.requireView().findViewById(R.id.iconCard).performClick();
      for (int i = 0; i < 500 && failure.get() == null; i++) {
        Thread.sleep(10);
      }
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(before);
    }
    // The APK is copied to the external cache, then the file provider's authority (package name
    // plus a hidden suffix) names no provider: the share thread dies before any chooser opens.
    assertTrue(new File(app.getExternalCacheDir(), app.getString(R.string.app_name)).exists());
    assertTrue(failure.get() instanceof IllegalArgumentException);
    assertNull(shadowOf(app).getNextStartedActivity());
  }
}
