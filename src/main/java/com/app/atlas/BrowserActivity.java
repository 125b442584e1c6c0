/*
 * Shows a web page in an AgentWeb view under a title bar, taking the title text and the address to
 * load from the launching Intent, and passes any download the page starts to Aria before opening
 * DownActivity. initActivity has to run first: it builds mAgentWeb, which onBackPressed and the
 * download listener then use, and it wires the back button, the icon card and the switch list.
 * showSwitchLayout and hideSwitchLayout toggle the switch panel by moving between the icon card
 * and the switch card with Utils.setTransform. downloadFileName turns a download's URL,
 * Content-Disposition and MIME type into one file-name component for the save path.
 */
package com.app.atlas;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.app.xxrjk.adapter.SwitchListAdapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ActivityBrowserBinding;
import com.app.xxrjk.utils.FileUtil;
import com.app.xxrjk.utils.Utils;
import com.arialyy.aria.core.Aria;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {
    /**
     * Set only in initActivity, so onBackPressed and the download listener assume initActivity has
     * already run.
     */
    public AgentWeb mAgentWeb;

    private void initData() {

    }

    private void goBackOnClick(View view) {
        onBackPressed();
    }

    /**
     * Hides the switch panel and runs Utils.setTransform from the switch card back to the icon
     * card, passing 400.
     */
    private void hideSwitchLayout(View view) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        Utils.setTransform(binding.getRoot(), binding.switchCard, binding.iconCard, 400);
    }

    /**
     * The mirror of hideSwitchLayout: the same call with the two cards swapped, so the icon card
     * opens into the switch card.
     */
    private void showSwitchLayout(View view) {
        binding.switchLayout.setVisibility(View.VISIBLE);
        Utils.setTransform(binding.getRoot(), binding.iconCard, binding.switchCard, 400);
    }

    /**
     * Called by the switch list adapter with the finalTitle array built in initActivity; it closes
     * the panel first, in the same way as hideSwitchLayout.
     */
    private void onSwitchItemClick(String[] finalTitle, View view, HashMap item, int position) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        Utils.setTransform(binding.getRoot(), binding.switchCard, binding.iconCard, 400);
        if (finalTitle[0].equals(item.get(stringDecrypt("", 32)))) {

        }
        if (finalTitle[1].equals(item.get(stringDecrypt("", 32)))) {

        }
    }

    /**
     * Static forwarders like this one let code outside the instance call the private handlers,
     * with the activity passed in explicitly.
     */
    public static void goBackOnClick(BrowserActivity activity, View view) {
        activity.goBackOnClick(view);
    }

    public static void hideSwitchLayout(BrowserActivity activity, View view) {
        activity.hideSwitchLayout(view);
    }

    public static void showSwitchLayout(BrowserActivity activity, View view) {
        activity.showSwitchLayout(view);
    }

    public static void onSwitchItemClick(BrowserActivity activity, String[] finalTitle, View view, HashMap item, int position) {
        activity.onSwitchItemClick(finalTitle, view, item, position);
    }

    /**
     * The page-start and URL-override hooks keep AgentWeb's default behaviour, because the
     * override only defers to super.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };
    /**
     * Forwards the received page title to the superclass and does not change the title view.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Sets up the bars before any view is wired; the dark status-bar font depends on the
        // uiMode comparison.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarColor(R.color.blue)
                .transparentNavigationBar()
                .fitsSystemWindows(false)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .init();
        binding.back.setOnClickListener(view -> goBackOnClick(view));
        Utils.CardViewShape(context, binding.cardOne, 18, 18, 0, 0);
        Utils.CardViewShape(context, binding.cardTwo, 24, 24, 24, 24);
        binding.title.setText(getIntent().getStringExtra(stringDecrypt("", 32)));
        // Attaches the web view to binding.scroll at full size, colours the progress indicator,
        // installs the two clients above, and starts loading the address from the Intent at once.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.scroll, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.color_primary))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(stringDecrypt("", 32)));
        // Turns off the overscroll glow on the AgentWeb web view so the page does not bounce at
        // its edges.
        mAgentWeb.getWebCreator().getWebView()
                .setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Each download the page starts becomes an Aria task whose path joins the external storage
        // directory, the app name and the cleaned file name with fixed strings between them, and
        // then the download screen opens.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Aria.download(context)
                    .load(url)     //读取下载地址
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(getIntent().getStringExtra(stringDecrypt("", 32)))  //设置扩展字段
                    .setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 32) + getString(R.string.app_name) + stringDecrypt("", 32) + downloadFileName(url, contentDisposition, mimetype))
                    .create();
            startActivity(new Intent(context, DownActivity.class));
        });
        String[] finalTitle = new String[]{stringDecrypt("", 32), stringDecrypt("", 32), stringDecrypt("", 32)};
        String[] finalTitle2 = new String[]{"", "", ""};
        // Builds three rows for the switch list; row i takes element i from both arrays, so each
        // array must hold at least three entries.
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            HashMap<String, Object> item = new HashMap<>();
            item.put(stringDecrypt("", 32), finalTitle[i]);
            item.put(stringDecrypt("", 32), finalTitle2[i]);
            list.add(item);
        }
        BaseAdapter<HashMap<String, Object>> adapter = new SwitchListAdapter(list);
        adapter.setOnItemClickListener((view, item, position) -> onSwitchItemClick(finalTitle, view, item, position));
        binding.switchRv.setAdapter(adapter);
        binding.switchLayout.setOnClickListener(view -> hideSwitchLayout(view));
        binding.iconCard.setOnClickListener(view -> showSwitchLayout(view));
        initData();
    }

    /**
     * Example: for "100%.zip" the lone % becomes "%25" so that decoding gives back "100%.zip"
     * instead of failing on a bad escape. An encoded "..%2Fx.apk" decodes to "../x.apk" and keeps
     * only "x.apk" after the last slash or backslash.
     */
    private static String downloadFileName(String url, String contentDisposition, String mimetype) {
        String guessed = URLUtil.guessFileName(url, contentDisposition, mimetype);
        guessed = guessed.replaceAll("%(?![0-9a-fA-F]{2})", "%25"); // a lone % is kept as it is
        // URLDecoder also turns '+' into a space and uses the platform default charset.
        String name = URLDecoder.decode(guessed);
        name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        // A decoded name that ends in a separator leaves nothing, so the undecoded guess is used
        // instead.
        if (name.isEmpty()) {
            name = guessed;
        }
        // "." and ".." become "_" and "__" so the name never points at the current or parent
        // directory.
        if (name.equals(".") || name.equals("..")) {
            name = name.replace('.', '_');
        }
        return name;
    }

    @Override
    public void onBackPressed() {
        // The back key steps through the web view history first and closes the activity only when
        // no earlier page is left.
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack();
        } else {
            finish();
        }
    }

    /**
     * Each pair of characters in str is looked up in an index string to form one byte. The first
     * byte is XORed with a fixed value, and each later byte with the previous result and a key
     * derived from i. On any exception it prints the stack trace and returns the initial str2
     * value.
     */
    public static String stringDecrypt(String str, int i) {
        String str2 = "";
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            byte b = (byte) i;
            for (int i2 = 0; i2 < length; i2++) {
                bArr[i2] = (byte) (("".indexOf(charArray[i2 * 2]) << 4) | "".indexOf(charArray[(i2 * 2) + 1]));
            }
            byte b2 = (byte) (b ^ 11);
            bArr[0] = (byte) (bArr[0] ^ 77);
            for (int i3 = 1; i3 < length; i3++) {
                bArr[i3] = (byte) ((bArr[i3] ^ bArr[i3 - 1]) ^ b2);
            }
            return new String(bArr, str2);
        } catch (Exception e) {
            e.printStackTrace();
            return str2;
        }
    }
}
