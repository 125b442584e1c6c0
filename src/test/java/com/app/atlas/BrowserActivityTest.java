package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.app.xxrjk.utils.FileUtil;

import java.io.File;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

  /** A page's link, as UrlActivity:35 opens it; a tapped download lands in the download list. */
  static BrowserActivity openPageAndDownload(MockWebServer server, String apk) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    server.setDispatcher(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        return new MockResponse().setBody("PK-apk");
      }
    });
    String page = server.url("/page.html").toString();
    // Title and link go under the same hidden key (""): the link, put last, is both.
    Intent intent = new Intent(app, BrowserActivity.class);
    intent.putExtra("", "Tools");
    intent.putExtra("", page);
    BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();

    WebView web = activity.mAgentWeb.getWebCreator().getWebView();
    assertEquals(page, shadowOf(web).getLastLoadedUrl());
    assertEquals(page, activity.binding.title.getText().toString());
    shadowOf(web).getDownloadListener().onDownloadStart(server.url("/" + apk).toString(), "UA",
        "attachment; filename=\"" + apk + "\"", "application/vnd.android.package-archive", 6);
    return activity;
  }

  /** Where the download lands: the folder's separators are hidden, so the name joins the path. */
  static File landed(String apk) {
    return new File(FileUtil.getExternalStorageDir()
        + RuntimeEnvironment.getApplication().getString(R.string.app_name) + apk);
  }

  @Test
  public void pageLoadsItsLinkAndADownloadIsRequestedAndOpensTheDownloadList() throws Exception {
    MockWebServer server = new MockWebServer();
    server.start(InetAddress.getByName("127.0.0.1"), 0);
    try {
      BrowserActivity activity = openPageAndDownload(server, "notes.apk");
      assertEquals(DownActivity.class.getName(),
          shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
      // The download manager asks the page's server for the file (Robolectric reports no free
      // storage, so it writes nothing; DownActivityTest puts the file in place).
      RecordedRequest fetched = server.takeRequest(5, TimeUnit.SECONDS);
      assertEquals("/notes.apk", fetched.getPath());
    } finally {
      server.shutdown();
    }
  }

  @Test
  public void aFileNameWithALonePercentSignIsStillDownloaded() throws Exception {
    MockWebServer server = new MockWebServer();
    server.start(InetAddress.getByName("127.0.0.1"), 0);
    try {
      BrowserActivity activity = openPageAndDownload(server, "50%off.apk");
      assertEquals(DownActivity.class.getName(),
          shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
      assertEquals("/50%off.apk", server.takeRequest(5, TimeUnit.SECONDS).getPath());
    } finally {
      server.shutdown();
    }
  }
}
