/*
 * Hosts an AgentWeb browser for a single URL and keeps per-page lists of image, video and audio
 * entries found while the page loads. The URL travels in the arguments bundle, so a fragment
 * recreated through the no-argument constructor still loads it in onInitView. A SniffWebViewClient
 * built with this fragment gets the page events, clears the three lists on each page start, and
 * through SniffTypeCallback appends to them using the static accessors.
 */
package com.app.xxrjk.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.FragmentSniffWebBinding;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.yalantis.ucrop.R;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.android.material.color.MaterialColors;

public class SniffWebFragment extends BaseFragment<FragmentSniffWebBinding> {
    private String url;
    public AgentWeb mAgentWeb;
    /**
     * Each entry is a map built by SniffTypeCallback; the lists are emptied again whenever a new
     * page starts loading.
     */
    private ArrayList<HashMap<String, Object>> imageList = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> videoList = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> audioList = new ArrayList<>();
    /**
     * Used when the system recreates the fragment; url is then restored from the arguments in
     * onInitView.
     */
    public SniffWebFragment() {
    }

    public SniffWebFragment(String url) {
        this.url = url ;
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        setArguments(arguments);
    }

    /**
     * The accessors return the fragment's own lists as raw types, so callers clear and extend this
     * fragment's state directly.
     */
    public static ArrayList getImageList(SniffWebFragment fragment) {
        return fragment.imageList;
    }

    public static ArrayList getAudioList(SniffWebFragment fragment) {
        return fragment.audioList;
    }

    public static ArrayList getVideoList(SniffWebFragment fragment) {
        return fragment.videoList;
    }

    /**
     * Left empty because the page is loaded directly in onInitView.
     */
    @Override
    public void lazyLoad() {

    }
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }
    };
    private final WebViewClient mWebViewClient;
    {
        // Created in an instance initializer so the client holds this fragment from construction
        // onwards.
        mWebViewClient = new SniffWebViewClient(this);
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffWebBinding binding, FragmentActivity activity) {
        // Read from the arguments rather than the field, so a recreated fragment loads the same
        // page.
        url = requireArguments().getString("url");
        // The browser fills the binding root, and the progress indicator takes the theme's primary
        // colour with a colour resource as fallback.
        mAgentWeb = AgentWeb.with(context)
                .setAgentWebParent(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(MaterialColors.getColor(context, R.attr.colorPrimary, com.app.xxrjk.R.color.color_primary))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其他应用
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
        // Disables the overscroll glow and stretch on the underlying WebView.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}
