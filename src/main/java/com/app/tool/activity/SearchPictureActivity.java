/*
 * Runs a reverse picture search screen. A floating button opens the system content picker, and the
 * chosen file is uploaded as a multipart form. The server's reply is appended to a fixed prefix
 * and loaded into an embedded AgentWeb view. Page titles and URLs are mirrored into the toolbar,
 * and back presses walk the web history before the screen closes. Offered downloads and
 * long-pressed images open dialogs that copy the link or queue an Aria download. The static
 * methods at the end forward to the private handlers, and the literals shown or sent pass through
 * stringDecrypt first.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import android.net.Uri;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.app.atlas.DownActivity;
import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivitySearchPictureBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.utils.FileUtil;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import okhttp3.Call;

import com.zhy.http.okhttp.callback.StringCallback;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import com.google.android.material.color.MaterialColors;

public class SearchPictureActivity extends BaseActivity<ActivitySearchPictureBinding> {

  /**
   * Assigned in initActivity. The chrome client, the listeners and onBackPressed all read it, so
   * none of them may run before initActivity.
   */
  private AgentWeb mAgentWeb;
  // The picture picker's result callback, which showPickedImage runs.
  private ActivityResultCallback<Uri> pickedImage;
  /**
   * Each page load puts the page title in the toolbar and the web view's current URL in the
   * subtitle.
   */
  private final WebChromeClient mWebChromeClient = new WebChromeClient() {
    @Override
    public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
      binding.toolbar.setTitle(title);
      binding.toolbar.setSubtitle(mAgentWeb.getWebCreator().getWebView().getUrl());
    }
  };
  /**
   * These overrides replace the base client's onPageStarted and onLoadResource with empty bodies
   * and do not call super.
   */
  private final WebViewClient mWebViewClient = new WebViewClient() {
    @Override
    public void onPageStarted(WebView view, String s, Bitmap bitmap) {}

    @Override
    public void onLoadResource(WebView view, String s) {}
  };

  @Override
  @SuppressLint({"ResourceAsColor", "RestrictedApi"})
  public void initActivity(Bundle bundle) {
    // Dark status and navigation icons are chosen whenever uiMode differs from that exact value,
    // so every other combined mode value gets dark icons.
    var b = ImmersionBar.with(this);
    b.transparentStatusBar();
    b.titleBar(binding.toolbar);
    b.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
    b.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
    b.init();

    binding.toolbar.setTitle(stringDecrypt("", 88));
    binding.toolbar.setSubtitle(stringDecrypt("", 88));
    setSupportActionBar(binding.toolbar);
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    binding.toolbar.setNavigationOnClickListener(this::closeActivity);

    Utils.setBottomViewPadding(binding.linear, 0);
    // Recomputes the button's margins on each insets pass (see applyBottomInsets).
    ViewUtils.doOnApplyWindowInsets(binding.fab, this::applyBottomInsets);

    // The view is attached to binding.linear, links may not open other apps, and go gets no URL,
    // so pages arrive through the upload callback.
    mAgentWeb = AgentWeb.with(this)
      .setAgentWebParent(binding.linear, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
      .useDefaultIndicator(MaterialColors.getColor(context, com.yalantis.ucrop.R.attr.colorPrimary, R.color.md_theme_primary))
      .setWebChromeClient(mWebChromeClient)
      .setWebViewClient(mWebViewClient)
      .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
      .interceptUnkownUrl()
      .createAgentWeb()
      .ready()
      .go(null);
    mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
    // A download the page offers opens a dialog showing its URL. Only the negative button acts: it
    // copies the URL and closes the dialog.
    mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
      var dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 88), null).setNegativeButton(stringDecrypt("", 88), null).create();
      dialog.setTitle(stringDecrypt("", 88));
      dialog.setMessage(url);
      dialog.setOnShowListener(e -> {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(SearchPictureActivity::emptyClick);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> copyLinkAndNotify(dialog, url, v));
      });
      dialog.show();
    });
    // Long presses count only on images or image links. Returning false for anything else leaves
    // the web view's normal long-press handling in place.
    mAgentWeb.getWebCreator().getWebView().setOnLongClickListener(v -> {
      var hit = mAgentWeb.getWebCreator().getWebView().getHitTestResult();
      if (hit.getType() == WebView.HitTestResult.IMAGE_TYPE || hit.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
        var extra = hit.getExtra();
        var dialog = new MaterialAlertDialogBuilder(context).setNegativeButton(stringDecrypt("", 88), null).setPositiveButton(stringDecrypt("", 88), null).create();
        dialog.setTitle(stringDecrypt("", 88));
        dialog.setMessage(extra);
        dialog.setOnShowListener(e -> {
          var positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
          var negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
          var neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
          // The positive button copies the image address and the negative one downloads it.
          positiveButton.setOnClickListener(v1 -> copyLinkFromContext(dialog, extra, v1));
          negativeButton.setOnClickListener(v1 -> startDownload(dialog, extra, v1));
        });
        dialog.show();
        return true;
      }
      return false;
    });
    // Registering also assigns pickedImage, so showPickedImage works only after this line. A null
    // result means the picker was cancelled, and nothing is sent.
    var mediaObserver = registerForActivityResult(new ActivityResultContracts.GetContent(), pickedImage = result -> {
      if (result != null) {
        Utils.LoadingDialog(context);
        // The URI is resolved to a file path once for the file name and once for the file itself.
        // The loading dialog stays up until onError or onResponse dismisses it.
        var request = new PostFormBuilder();
        request.url(stringDecrypt("", 88));
        request.addFile(stringDecrypt("", 88),
          new File(FileUtil.convertUriToFilePath(context, result)).getName(), new File(FileUtil.convertUriToFilePath(context, result)));
        request.build().execute(new StringCallback() {
            // Decodes an obfuscated string constant.
            public static String stringDecrypt(String s, int i) {
              // Each pair of characters makes one byte: the high four bits come from the first
              // character's index in the lookup string and the rest from the second. Any odd last
              // character is dropped.
              try {
                int i1 = s.length() / 2;
                char[] cs = s.toCharArray();
                byte[] bs = new byte[i1];
                for (int i2 = 0; i2 < i1; i2++) {
                  int i3 = i2 * 2;
                  int i4 = "".indexOf(cs[i3]) << 4;
                  bs[i2] = (byte) ("".indexOf(cs[i3 + 1]) | i4);
                }
                // The first byte is XORed with a constant, and every later byte with the previous
                // result and a key built from i. Any exception prints its trace and returns an
                // empty string.
                byte b = (byte) (i ^ 0x7e);
                byte b1 = (byte) (bs[0] ^ 0x65);
                bs[0] = b1;
                for (int i2 = 1; i2 < i1; i2++) {
                  b1 = (byte) (b1 ^ bs[i2] ^ b);
                  bs[i2] = b1;
                }
                return new String(bs, "");
              } catch (Exception e) {
                e.printStackTrace();
                return "";
              }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
              Utils.loadDialog.dismiss();
            }
  
            @Override
            public void onResponse(String response, int id) {
              Utils.loadDialog.dismiss();
              // Inside this callback the callback's own stringDecrypt shadows the activity's one,
              // so this prefix is built with that method's constants.
              mAgentWeb.getWebCreator().getWebView().loadUrl(stringDecrypt("", 125) + response);
            }
          });
      }
    });
    binding.fab.setOnClickListener(v -> launchPicker(mediaObserver, v));
  }
  
  @Override
  public void onBackPressed() {
    // Navigate back in the web history first; finish only when there is none.
    if (!mAgentWeb.back()) {
      supportFinishAfterTransition();
    }
  }
  
  /**
   * Used as the toolbar's navigation listener. It finishes at once and skips the web history check
   * that onBackPressed makes.
   */
  private void closeActivity(View v) {
    finish();
  }
  
  private WindowInsetsCompat applyBottomInsets(View view, WindowInsetsCompat compat, ViewUtils.RelativePadding relativePadding) {
    var params = (CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
    // Every side gets a 20 dp margin, and the bottom also adds the system inset. For example, at
    // density 2 with a 48 px bottom inset, the margins are 40, 40, 40 and 88 px.
    params.setMargins((int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), compat.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, 20));
    return compat;
  }
  
  /**
   * Used for the download dialog's positive button. It replaces the dialog's default click
   * handling.
   */
  private static void emptyClick(View view) {}
  
  /**
   * Closes the dialog, puts the URL on the clipboard as plain text, then shows a short toast.
   */
  private void copyLinkAndNotify(AlertDialog dialog, String url, View view) {
    dialog.dismiss();
    var manager = (ClipboardManager) getSystemService(stringDecrypt("", 88));
    manager.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 88), url));
    Toast.makeText(context, stringDecrypt("", 88), Toast.LENGTH_SHORT).show();
  }
  
  /**
   * Does the same as copyLinkAndNotify for an image address, but looks up the clipboard through
   * the context field.
   */
  private void copyLinkFromContext(AlertDialog dialog, String extra, View view) {
    dialog.dismiss();
    var manager = (ClipboardManager) context.getSystemService(stringDecrypt("", 88));
    manager.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 88), extra));
    Toast.makeText(context, stringDecrypt("", 88), Toast.LENGTH_SHORT).show();
  }
  
  private void startDownload(AlertDialog dialog, String url, View view) {
    dialog.dismiss();
    // The task skips Aria's permission check and its check for a path already in use. The URL is
    // kept as the extend field.
    var find = Aria.download(context).load(url).ignoreCheckPermissions().ignoreFilePathOccupy();
    find.setExtendField(url);
    // The path joins the external storage directory, the app name and the current time formatted
    // with a pattern. create then registers the task.
    find.setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 88) + getString(R.string.app_name) + stringDecrypt("", 88) + new SimpleDateFormat(stringDecrypt("", 88)).format(new Date()) + stringDecrypt("", 88));
    find.create();
    // The snackbar sits above the floating button so the two do not overlap. Its action opens
    // DownActivity.
    var bar = Snackbar.make(binding.getRoot(), stringDecrypt("", 88), Snackbar.LENGTH_LONG);
    bar.setAnchorView(binding.fab);
    bar.setAction(stringDecrypt("", 88), v -> openDownloads(v));
    bar.show();
  }
  
  private void openDownloads(View v) {
    startActivity(new Intent(context, DownActivity.class));
  }
  
  /**
   * Starts the picker with a type string from stringDecrypt. The raw launcher type accepts any
   * input.
   */
  private static void launchPicker(ActivityResultLauncher result, View view) {
    result.launch(stringDecrypt("", 88));
  }

  // Decodes an obfuscated string constant.
  public static String stringDecrypt(String s, int i) {
    // Works the same way as the callback's copy but with different constants, so the same input
    // decodes differently in the two.
    try {
      int i1 = s.length() / 2;
      char[] cs = s.toCharArray();
      byte[] bs = new byte[i1];
      for (int i2 = 0; i2 < i1; i2++) {
        int i3 = i2 * 2;
        int i4 = "".indexOf(cs[i3]) << 4;
        bs[i2] = (byte) ("".indexOf(cs[i3 + 1]) | i4);
      }
      byte b = (byte) (i ^ 0x3a);
      byte b1 = (byte) (bs[0] ^ 0x4b);
      bs[0] = b1;
      for (int i2 = 1; i2 < i1; i2++) {
        b1 = (byte) (b1 ^ bs[i2] ^ b);
        bs[i2] = b1;
      }
      return new String(bs, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * These static bridges take the activity as a parameter and call its private handler with the
   * other arguments unchanged.
   */
  static void openDownloads(SearchPictureActivity activity, View v) {
    activity.openDownloads(v);
  }

  public static void closeActivity(SearchPictureActivity activity, View v) {
    activity.closeActivity(v);
  }

  static void copyLinkAndNotify(SearchPictureActivity activity, AlertDialog dialog, String url, View view) {
    activity.copyLinkAndNotify(dialog, url, view);
  }

  static void downloadImage(SearchPictureActivity activity, AlertDialog dialog, String url, View view) {
    activity.startDownload(dialog, url, view);
  }

  static void copyImageLink(SearchPictureActivity activity, AlertDialog dialog, String extra, View view) {
    activity.copyLinkFromContext(dialog, extra, view);
  }

  /**
   * Returns the insets that applyBottomInsets returns, unchanged.
   */
  static WindowInsetsCompat applyWindowInsets(SearchPictureActivity activity, View view, WindowInsetsCompat compat, ViewUtils.RelativePadding relativePadding) {
    return activity.applyBottomInsets(view, compat, relativePadding);
  }

  static void launchImagePicker(ActivityResultLauncher result, View view) {
    launchPicker(result, view);
  }

  static void onPictureClick(View view) {
    emptyClick(view);
  }

  // The picked picture's upload, as the picker's result callback does it.
  static void showPickedImage(SearchPictureActivity activity, Uri uri) {
    // Throws a NullPointerException if initActivity has not yet assigned pickedImage. A null uri
    // is ignored, as in the picker callback.
    activity.pickedImage.onActivityResult(uri);
  }
}
