/*
 * Stands in for the unidentified hidden-WebView video sniffer that the code reaches as
 * parser.VideoParser (no such library is served by the registry). execute() loads `request` in a
 * WebView that is never shown and reports the first media URL (a video or stream file) that the
 * page requests to callback.onSuccess; a page that fails to load, or that requests no media
 * within connectTimeout ms (or within readTimeout ms after it has finished loading), reaches
 * callback.onFailed. Callbacks run on `handler`, or on the activity's main thread without one.
 */
package parser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

public class VideoParser {
    public static VideoParser instance;
    public static String userAgent;

    private static final String[] MEDIA_EXTENSIONS = {".m3u8", ".mp4", ".flv", ".m4v", ".mkv", ".webm", ".mov", ".avi", ".wmv", ".3gp"};

    public long connectTimeout;
    public long readTimeout;
    public Callback callback;
    public Handler handler;
    public String request;

    private final Activity activity;
    private WebView webView;
    private int run;
    private boolean done;

    public VideoParser(Activity activity) {
        this.activity = activity;
    }

    /** What the sniffer reports. */
    public interface Callback {
        void onSuccess(ParseResult result);

        void onFailed(int code);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void execute() {
        activity.runOnUiThread(() -> {
            final int current = ++run;
            done = false;
            if (webView == null) {
                webView = new WebView(activity);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
            }
            if (userAgent != null) {
                webView.getSettings().setUserAgentString(userAgent);
            }
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest webRequest) {
                    String url = webRequest.getUrl().toString();
                    if (isMedia(webRequest.getUrl())) {
                        finish(current, () -> callback.onSuccess(new ParseResult(url)));
                    }
                    return null;
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest webRequest, WebResourceError error) {
                    if (webRequest.isForMainFrame()) {
                        finish(current, () -> callback.onFailed(error.getErrorCode()));
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    new Handler(Looper.getMainLooper()).postDelayed(
                            () -> finish(current, () -> callback.onFailed(WebViewClient.ERROR_TIMEOUT)), readTimeout);
                }
            });
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> finish(current, () -> callback.onFailed(WebViewClient.ERROR_TIMEOUT)), connectTimeout);
            webView.loadUrl(request == null ? "" : request);
        });
    }

    private static boolean isMedia(Uri uri) {
        String path = uri.getPath();
        if (path == null) {
            return false;
        }
        path = path.toLowerCase(Locale.ROOT);
        for (String extension : MEDIA_EXTENSIONS) {
            if (path.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /** Reports once per execute(), then stops the page. */
    private void finish(int current, Runnable report) {
        activity.runOnUiThread(() -> {
            if (current != run || done || callback == null) {
                return;
            }
            done = true;
            webView.stopLoading();
            if (handler != null) {
                handler.post(report);
            } else {
                report.run();
            }
        });
    }
}
