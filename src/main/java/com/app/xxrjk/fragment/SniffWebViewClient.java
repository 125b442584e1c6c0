/*
 * Watches the embedded browser and sends every resource the page loads through a second GET
 * request on a background thread, so SniffTypeCallback can sort it into media lists. Each new page
 * start empties the fragment's three lists and the three media fragments of the hosting
 * SearchActivity, and resets tabs 1 to 3. It holds the SniffWebFragment that owns those lists.
 */
package com.app.xxrjk.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.app.atlas.SearchActivity;
import com.just.agentweb.WebViewClient;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.zhy.http.okhttp.builder.GetBuilder;

class SniffWebViewClient extends WebViewClient {
    /**
     * The callback is given this client and the URL so the response can be tied back to the
     * fragment and the resource.
     */
    private  void requestResource(String url) {
        final GetBuilder request = new GetBuilder();
        request.url(url);
        request.build().execute(new SniffTypeCallback(this,url));
    }
    /**
     * Same decoding scheme as in SniffTypeCallback, but with its own key and first-byte constants.
     */
    public static String stringDecrypt(String data,int target) {
        try {
            //16进制的字符串表示转成字节数组
            int len = data.length()/2;
            char[] dataChar = data.toCharArray();
            byte[] bytes = new byte[len];
            for(int i = 0; i < len; i++){
                int p = i*2;
                int k = "".indexOf(dataChar[p])<<4|"".indexOf(dataChar[p+1]);
                bytes[i] = (byte)k;
            }

            //异或解密
            byte moby = (byte)(target^0x26);
            byte pre = (byte) (bytes[0] ^ 0xc);
            bytes[0] = pre;
            for(int i = 1;i < len;i++){
                byte cur = (byte) (bytes[i] ^ moby ^ pre);
                bytes[i] = cur;
                pre = cur;
            }
            data = new String(bytes, "");
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    final SniffWebFragment fragment;

    public SniffWebViewClient(SniffWebFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // A fresh cached pool is created for each loaded resource, so the request runs off the
        // WebView callback thread.
        ExecutorService threadExecutor = Executors.newCachedThreadPool();
        Runnable sniffRunnable = () -> requestResource(url);
        threadExecutor.execute(sniffRunnable) ;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    /**
     * Runs on every navigation, so counts and media views start empty for the new page; tab 1 is
     * images, 2 video, 3 audio.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        SniffWebFragment.getImageList(fragment).clear();
        ((SearchActivity) fragment.requireActivity()).sniffImageFragment.removeDataAll();
        Objects.requireNonNull(((SearchActivity)fragment.requireActivity()).getBinding().tabs.getTabAt(1)).setText(stringDecrypt("",22));
        SniffWebFragment.getVideoList(fragment).clear();
        ((SearchActivity)fragment.requireActivity()).sniffVideoFragment.removeDataAll();
        Objects.requireNonNull(((SearchActivity)fragment.requireActivity()).getBinding().tabs.getTabAt(2)).setText(stringDecrypt("",22));
        SniffWebFragment.getAudioList(fragment).clear();
        ((SearchActivity)fragment.requireActivity()).sniffAudioFragment.removeDataAll();
        Objects.requireNonNull(((SearchActivity)(fragment.requireActivity())).getBinding().tabs.getTabAt(3)).setText(stringDecrypt("",22));
    }

}
