/*
 * Exercises MusicKgActivity's search, list and playback paths. Clicks that open Utils.loadDialog
 * throw inside Utils.LoadingDialog once the dialog is showing, and each such click is checked
 * through assertStopsAtLoader. The list callback and the play callback are driven directly
 * instead: a GetBuilder request to a local MockWebServer hands a canned body to
 * MusicKgListCallback or to PlayCallback, whose constructor is reached by reflection. After each
 * request the test polls the main looper until the result appears.
 */
package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.xxrjk.MusicKgListCallback;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemMusicBangListBinding;
import com.app.xxrjk.utils.Utils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicKgActivityTest {

  @Test
  public void searchAndRowTapsStopAtTheHiddenLoaderColourAndAnAnswerListsItsSongs() throws Exception {
    // ToolFragment:141 / ItemOnClick:135 put the chip's name under the hidden ("") extra key.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicKgActivity.class).putExtra("", "Songs");
    MusicKgActivity activity = Robolectric.buildActivity(MusicKgActivity.class, intent).setup().get();
    // music_kg_sources is empty: one source, "".
    assertEquals("Source ", activity.binding.source.getText().toString());

    // Search: the loader shows, then its colour (hidden, "") cannot be parsed; no request leaves.
    activity.binding.textInputEditText1.setText("love");
    assertStopsAtLoader(assertThrows(RuntimeException.class, () -> activity.binding.search.performClick()));

    // The list callback, handed an answer: the songs' key is hidden, so they are read under "".
    try (MockWebServer server = new MockWebServer()) {
      // The body holds two song objects, which become the two rows asserted below, and the second
      // object's value is the name that row 1 must show.
      server.enqueue(new MockResponse().setBody("{\"\":[{\"\":\"First\"},{\"\":\"Second\"}]}"));
      // The response is enqueued before start, so the first request the server receives gets this
      // body.
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      GetBuilder request = new GetBuilder();
      request.url(server.url("/search").toString());
      request.build().execute(new MusicKgListCallback(activity));
      // The callback's result reaches the UI through the main looper, so the loop idles it every
      // 10 ms for up to 500 rounds, about five seconds, until an adapter is set.
      for (int i = 0; i < 500 && activity.binding.rv.getAdapter() == null; i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
    BaseAdapter.ViewHolder second = (BaseAdapter.ViewHolder) activity.binding.rv.findViewHolderForAdapterPosition(1);
    assertNotNull(second);
    assertEquals("Second", ((ItemMusicBangListBinding) second.binding).name.getText().toString());
    // The number field shows the 1-based position, so row index 1 shows "2".
    assertEquals("2", ((ItemMusicBangListBinding) second.binding).text.getText().toString());

    // Tapping a song to play it, or its more button to download it, opens the same loader first.
    assertStopsAtLoader(assertThrows(RuntimeException.class, () -> second.itemView.performClick()));
    assertStopsAtLoader(assertThrows(RuntimeException.class,
        () -> ((ItemMusicBangListBinding) second.binding).more.performClick()));

    // An answer without the list leaves the songs shown.
    new MusicKgListCallback(activity).onResponse("{}", 0);
    // After the idle, the adapter still holds the two earlier rows, so a reply with no list
    // neither replaces nor clears them.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
  }

  @Test
  public void theSongAnswerOfAPlayRequestGoesToThePlayerAndPlaysInTheBottomBar() throws Exception {
    MusicKgActivity activity = Robolectric.buildActivity(MusicKgActivity.class).setup().get();
    assertStopsAtLoader(assertThrows(RuntimeException.class, () -> activity.binding.search.performClick()));
    // A row's tap stops at that loader before its request; its play callback, handed the answer
    // (the song's fields are all read under the hidden key ""), gives the player the song's URL.
    Constructor<?> playCallback = Class.forName("com.app.xxrjk.PlayCallback").getDeclaredConstructor(MusicKgListCallback.class);
    // PlayCallback lives in another package and its constructor is not accessible from here, so
    // reflection opens it before newInstance is called.
    playCallback.setAccessible(true);
    try (MockWebServer server = new MockWebServer()) {
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      String song = server.url("/song.mp3").toString();
      // ShadowMediaPlayer needs media info registered for a data source before it can play it. The
      // 3000 ms duration here also becomes the progress bar's maximum.
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(3000, 0));
      // The body maps the empty key to the song URL, so the same URL comes back as the player's
      // data source and as the name shown in the bottom bar.
      server.enqueue(new MockResponse().setBody("{\"\":\"" + song + "\"}"));
      GetBuilder request = new GetBuilder();
      request.url(server.url("/play").toString());
      request.build().execute((StringCallback) playCallback.newInstance(new MusicKgListCallback(activity)));
      // Polls until the player reports playing, for up to 500 rounds of a 10 ms sleep followed by
      // a main-looper idle.
      for (int i = 0; i < 500 && !activity.mediaPlayer.isPlaying(); i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
      }
      assertEquals(DataSource.toDataSource(song), shadowOf(activity.mediaPlayer).getDataSource());
      assertTrue(activity.mediaPlayer.isPlaying());
      assertEquals(song, activity.binding.nameOne.getText().toString());
      assertEquals(3000, activity.binding.progressBar.getMax());

      activity.binding.playCard.performClick();
      assertFalse(activity.mediaPlayer.isPlaying());
      // playLayout opens the more dialog, whose title repeats the name of the current song.
      activity.binding.playLayout.performClick();
      assertEquals(song, activity.moreDialog.title.getText().toString());
    }
  }

  @Test
  public void anUnreadablePlayAnswerClosesTheLoader() throws Exception {
    MusicKgActivity activity = Robolectric.buildActivity(MusicKgActivity.class).setup().get();
    assertStopsAtLoader(assertThrows(RuntimeException.class, () -> activity.binding.search.performClick()));
    // assertStopsAtLoader dismissed the loader, so it is shown again by hand; the play callback
    // under test must be the one that closes it.
    Utils.loadDialog.show(); // as a row's tap leaves it, before its play request
    Constructor<?> playCallback = Class.forName("com.app.xxrjk.PlayCallback").getDeclaredConstructor(MusicKgListCallback.class);
    playCallback.setAccessible(true);
    try (MockWebServer server = new MockWebServer()) {
      // An HTML body cannot be parsed as the JSON the play callback reads, and the callback must
      // still dismiss the loader.
      server.enqueue(new MockResponse().setBody("<html>error</html>"));
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      GetBuilder request = new GetBuilder();
      request.url(server.url("/play").toString());
      request.build().execute((StringCallback) playCallback.newInstance(new MusicKgListCallback(activity)));
      for (int i = 0; i < 500 && Utils.loadDialog.isShowing(); i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
      }
    }
    assertFalse(Utils.loadDialog.isShowing());
  }

  /**
   * Checks one interrupted loader start: the dialog must be showing and some frame of the
   * exception must be Utils.LoadingDialog. The dialog is then dismissed because it is a shared
   * static, so the next check starts with it closed.
   */
  private static void assertStopsAtLoader(RuntimeException e) {
    assertTrue(Utils.loadDialog.isShowing());
    assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f ->
        f.getClassName().equals(Utils.class.getName()) && f.getMethodName().equals("LoadingDialog")));
    Utils.loadDialog.dismiss();
  }
}
