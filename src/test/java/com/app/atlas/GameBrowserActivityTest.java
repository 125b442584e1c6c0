package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameBrowserActivityTest {

  @Test
  public void tappedGameLoadsInTheFullScreenWebViewAndBackLeaves() {
    String game = "http://127.0.0.1:8080/h5/2048/index.html";
    // As GameFragment:94-97 builds it: its extra key and link prefix are hidden strings, "" at run time.
    Intent intent = new Intent();
    intent.putExtra("", "" + game);
    intent.setClass(RuntimeEnvironment.getApplication(), GameBrowserActivity.class);
    GameBrowserActivity activity =
        Robolectric.buildActivity(GameBrowserActivity.class, intent).setup().get();

    WebView web = findWebView(activity.binding.web);
    assertTrue(web.isShown());
    assertEquals(game, shadowOf(web).getLastLoadedUrl());

    // Three pages visited: back goes to the one before the last, not past it.
    for (String page : new String[] {"a", "b", "c"}) {
      shadowOf(web).pushEntryToHistory(page);
    }
    activity.onBackPressed();
    assertEquals("b", web.getOriginalUrl());
    assertEquals(1, shadowOf(web).getGoBackInvocations());
    assertFalse(activity.isFinishing());
    web.goBack();

    // No page to go back to: back closes the player.
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  private static WebView findWebView(View view) {
    if (view instanceof WebView) {
      return (WebView) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        WebView found = findWebView(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
