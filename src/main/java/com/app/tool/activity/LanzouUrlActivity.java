/*
 * Turns a link typed by the user into the address of a download and lets the user copy that
 * address. When the search action fires on the input field, the text is fetched as a GET request
 * that carries the device's default WebView user agent. Two values that Utils.JieQu takes from the
 * response are joined into a URL, which is loaded into the WebView. The WebView keeps every
 * further navigation inside itself, and once a page turns into a download, the download listener
 * closes Utils.loadDialog and shows the download URL in the text view, from where the copy button
 * puts it on the clipboard.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.app.atlas.LoadingServiceProvider;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityLanzouUrlBinding;
import com.app.utility.tool.Utils;
import com.gyf.immersionbar.ImmersionBar;

import okhttp3.Call;

import com.zhy.http.okhttp.callback.StringCallback;

import com.zhy.http.okhttp.builder.GetBuilder;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

/**
 * The view binding `binding` and the `context` used throughout are not declared here and come from
 * BaseActivity.
 */
public class LanzouUrlActivity extends BaseActivity<ActivityLanzouUrlBinding> {
@Override
public void initActivity(Bundle savedInstanceState) {
           // Makes the status bar transparent and pads the toolbar below it, then picks dark bar
           // icons unless the configuration value marks night mode.
           ImmersionBar immersionBar = ImmersionBar.with(this);
           immersionBar.transparentStatusBar();
           immersionBar.titleBar(binding.toolbar);
           // 33 is night mode with the normal UI type
           immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
           immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
           // init applies the settings collected on the builder above, and none of them take
           // effect until it runs.
           immersionBar.init();
           setSupportActionBar(binding.toolbar);
           binding.ctl.setTitle(stringDecrypt("", 124));
           binding.ctl.setSubtitle(stringDecrypt("", 124));
           // Taps on the toolbar's navigation icon go to a listener object that is built with this
           // activity.
           binding.toolbar.setNavigationOnClickListener(new ActivityClickListener2(3, this));
           Utils.setBottomViewPadding(binding.linear, 10);
           binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                           @Override
                           public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
                           }

                           @Override
                           public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                                   // Any edit clears the error that an empty search sets, so the
                                   // message goes away as soon as the user types again.
                                   binding.textInputLayout.setErrorEnabled(false);
                           }

                           @Override
                           public void afterTextChanged(Editable p1) {
                           }
                   });
           // Keyboard actions from the input field go to a dispatcher built with this activity,
           // and editorAction below decides what the search action does.
           binding.textInputEditText.setOnEditorActionListener(new EditorActionDispatcher(this, 1));
           // The download listener ends the lookup: the URL the WebView would download becomes the
           // result shown to the user, and no download is started here.
           binding.webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
                           try {
                                   // The dismiss is wrapped so that a failure here, for example a
                                   // null dialog field, is only logged and the URL is still shown.
                                   Utils.loadDialog.dismiss();
                           } catch (Exception e) {
                                   e.printStackTrace();
                           }
                           // Animates the layout change caused by the text view receiving the URL.
                           TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                           binding.textview.setText(url);
                   });
           // Every navigation is loaded in this same WebView and reported as handled, so redirects
           // on the way to the download stay in this view and do not leave the app.
           binding.webview.setWebViewClient(new WebViewClient() {
                           @Override
                           public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                                           view.loadUrl(url);
                                                           return true;
                                   }
                   });
           binding.copy.setOnClickListener(new ToolClickListener(6, this));
   }
    /**
     * Copies whatever the text view currently shows as plain text, then confirms with a short
     * toast; the service name, clip label and toast text all come from stringDecrypt.
     */
    private void copyClick(View p1) {
                    // The cast holds only if the decoded name is the clipboard service name; any
                    // other name gives a different object or null and makes this line or the next
                    // one throw.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(stringDecrypt("", 124));
                    ClipData clip = ClipData.newPlainText(stringDecrypt("", 124), String.valueOf(binding.textview.getText()));
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, stringDecrypt("", 124), Toast.LENGTH_SHORT).show();
            }

    /**
     * Returns true for the search action, consuming it whether or not a request was sent, and
     * false for every other action so the default handling still runs. Empty input only shows an
     * error on the layout, and when Utils.isVPNConnected reports a VPN, the method sends nothing
     * and shows no message.
     */
    private boolean editorAction(TextView p1, int p2, KeyEvent p3) {
                    if (p2 == EditorInfo.IME_ACTION_SEARCH) {
                                            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                                                                                    if (!Utils.isVPNConnected(context)) {
                                                                                                                            // The request is built on the GetBuilder that
                                                                                                                            // LoadingServiceProvider.showLoading returns for
                                                                                                                            // this context.
                                                                                                                            GetBuilder request = LoadingServiceProvider.showLoading(context);
                                                                                                                            // The typed text goes through one replace before it
                                                                                                                            // is used as the URL, and replace changes every
                                                                                                                            // occurrence of the decoded search string, not just
                                                                                                                            // the first.
                                                                                                                            request.url(String.valueOf(binding.textInputEditText.getText()).replace(stringDecrypt("", 124), stringDecrypt("", 124)));
                                                                                                                            // The header sends the same user agent the WebView
                                                                                                                            // uses, so the page that is fetched here and the URL
                                                                                                                            // that the WebView later loads are requested as the
                                                                                                                            // same browser.
                                                                                                                            request.addHeader(stringDecrypt("", 124), WebSettings.getDefaultUserAgent(context));
                                                                                                                            // The outcome arrives in exactly one of the two
                                                                                                                            // callback methods below, and the input field is not
                                                                                                                            // read again after this point.
                                                                                                                            request.build().execute(new StringCallback() {
                                                                                                                                                            // Decodes this callback's own string constants; shadows the outer stringDecrypt
                                                                                                                                                            public static String stringDecrypt(String msg, int key) {
                                                                                                                                                                try {
                                                                                                                                                                    byte[] encrypted = new byte[msg.length() / 2];
                                                                                                                                                                    char[] chars = msg.toCharArray();
                                                                                                                                                                    for (int i = 0; i < encrypted.length; i++) {
                                                                                                                                                                        // Each pair of characters becomes one byte: the
                                                                                                                                                                        // first character's position in the lookup string
                                                                                                                                                                        // gives the high four bits and the second
                                                                                                                                                                        // character's position gives the low four bits. A
                                                                                                                                                                        // character that is missing from the lookup string
                                                                                                                                                                        // gives -1, which sets at least the high four bits
                                                                                                                                                                        // of the byte instead of failing. With an odd
                                                                                                                                                                        // length, the last character is ignored.
                                                                                                                                                                        encrypted[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
                                                                                                                                                                    }
                                                                                                                                                                    byte keyByte = (byte) (key ^ 0x72);
                                                                                                                                                                    byte first = (byte) (encrypted[0] ^ 0x38);
                                                                                                                                                                    encrypted[0] = first;
                                                                                                                                                                    for (int i = 1; i < encrypted.length; i++) {
                                                                                                                                                                        // Each output byte depends on the decoded byte
                                                                                                                                                                        // before it, so one wrong input byte changes every
                                                                                                                                                                        // byte that follows it.
                                                                                                                                                                        first = (byte) (first ^ encrypted[i] ^ keyByte);
                                                                                                                                                                        encrypted[i] = first;
                                                                                                                                                                    }
                                                                                                                                                                    // The charset is given by name, and an unknown name
                                                                                                                                                                    // throws UnsupportedEncodingException, which the
                                                                                                                                                                    // catch below handles.
                                                                                                                                                                    return new String(encrypted, "");
                                                                                                                                                                } catch (Exception e) {
                                                                                                                                                                    e.printStackTrace();
                                                                                                                                                                    // Any exception is logged and turned into an empty
                                                                                                                                                                    // string, so callers always get a non-null result.
                                                                                                                                                                    return "";
                                                                                                                                                                }
                                                                                                                                                            }

                                                                                                                                                            @Override
                                                                                                                                                            public void onError(Call call, Exception e, int id) {
                                                                                                                                                                                    Utils.loadDialog.dismiss();
                                                                                                                                                            }

                                                                                                                                                            @SuppressLint("")
                                                                                                                                                            @Override
                                                                                                                                                            public void onResponse(String response, int id) {
                                                                                                                                                                                    try {
                                                                                                                                                                                                            binding.webview.loadUrl(Utils.JieQu(context, response, stringDecrypt("", 113), stringDecrypt("", 113)) + Utils.JieQu(context, response, stringDecrypt("", 113), stringDecrypt("", 113)));
                                                                                                                                                                                    } catch (Exception e) {
                                                                                                                                                                                                            // A failure while extracting or loading is only
                                                                                                                                                                                                            // logged, and the dialog stays as it is.
                                                                                                                                                                                                            e.printStackTrace();
                                                                                                                                                                                    }
                                                                                                                                                            }
                                                                                                                            });

                                                                                    }

                                            } else {
                                                                                    binding.textInputLayout.setErrorEnabled(true);
                                                                                    // The error text is set after the error is enabled,
                                                                                    // and the text watcher in initActivity turns it off
                                                                                    // again on the next edit.
                                                                                    binding.textInputLayout.setError(stringDecrypt("", 124));
                                            }
                                            // The search action counts as consumed even when the
                                            // VPN check blocks the request.
                                            return true;
                    }
                    return false;
            }

    // Decodes the hex-encoded string constants of this activity
    public static String stringDecrypt(String msg, int key) {
    try {
        byte[] encrypted = new byte[msg.length() / 2];
        char[] chars = msg.toCharArray();
        for (int i = 0; i < encrypted.length; i++) {
            encrypted[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
        }
        byte keyByte = (byte) (key ^ 0x6B);
        byte first = (byte) (encrypted[0] ^ 0x01);
        encrypted[0] = first;
        for (int i = 1; i < encrypted.length; i++) {
            first = (byte) (first ^ encrypted[i] ^ keyByte);
            encrypted[i] = first;
        }
        return new String(encrypted, "");
    } catch (Exception e) {
        e.printStackTrace();
        return "";
    }
}

/**
 * The static forwarders below give code outside the class, which holds an activity instance,
 * access to the private handlers.
 */
public static void onBackClicked(LanzouUrlActivity self, View p1) {
                   self.backClick(p1);
           }
    /**
     * Leaves through onBackPressed, so the same back handling runs as for the system back key.
     */
    private void backClick(View p1) {
                    onBackPressed();
            }

public static void copyTextToClipboard(LanzouUrlActivity self, View p1) {
                   self.copyClick(p1);
           }

public static boolean handleEditorAction(LanzouUrlActivity self, TextView p1, int p2, KeyEvent p3) {
                   return self.editorAction(p1, p2, p3);
           }

}
