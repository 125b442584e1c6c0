/*
 * Handles the reply to the form POST sent by ExpressActivity.getVideoUrl. It first dismisses the
 * shared loading dialog. It then either cuts a list of pieces out of the reply and starts one
 * detail GET per piece, or hides the result panel with a toast. The second case applies when the
 * reply lacks the marker or processing throws. Each detail GET is started on its own thread and
 * answered by ExpressFallbackDownloadCallback. The activity reference is the only state and is
 * fixed at construction.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import androidx.transition.TransitionManager;
import androidx.transition.AutoTransition;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.utility.tool.Utils;
import com.app.xxrjk.utils.UrlUtil;

import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import com.zhy.http.okhttp.builder.GetBuilder;

class ExpressFallbackCallback extends StringCallback {

    final ExpressActivity activity;

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onResponse(String str, int i) {
        Utils.loadDialog.dismiss();
        try {
            // The marker test decides success. Utils.JieQu cuts out the part of the reply after
            // that marker, and String.split divides it, treating its delimiter as a regular
            // expression.
            if (str.contains(stringDecrypt("", 123))) {
                for (String shortcode : Utils.JieQu(activity.context, str, stringDecrypt("", 123), "").split(stringDecrypt("", 123))) {
                    // One thread per piece, each starting its own request, so replies can arrive
                    // in any order.
                    new Thread(() -> requestDetail(shortcode)).start();
                }
            } else {
                TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
                // INVISIBLE hides the stale result while keeping the panel's space in the layout.
                activity.binding.linear.setVisibility(View.INVISIBLE);
                Toast.makeText(activity.context, stringDecrypt("", 123), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
            activity.binding.linear.setVisibility(View.INVISIBLE);
            Toast.makeText(activity.context, stringDecrypt("", 123), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismissing here keeps the dialog from staying up when the request fails; no message is
     * shown.
     */
    @Override
    public void onError(Call call, Exception exc, int i) {
        Utils.loadDialog.dismiss();
    }

    /**
     * Builds the detail URL from a prefix plus the piece with a substring removed, passed through
     * UrlUtil.getUrl, and hands the raw piece on for the play, copy and download URLs.
     */
    private void requestDetail(String url) {
        var requestVideo = new GetBuilder();
        requestVideo.url(UrlUtil.getUrl(stringDecrypt("", 123) + url.replace(stringDecrypt("", 123), "")));
        requestVideo.build().execute(new ExpressFallbackDownloadCallback(this, url));
    }

    public ExpressFallbackCallback(ExpressActivity activity) {
        this.activity = activity;
    }

    /**
     * Same decoding as ExpressActivity.stringDecrypt; here the chain key is keyEncryption ^ 47, so
     * 123 ^ 47 = 84, and the first byte is XORed with 25.
     */
    public static String stringDecrypt(String stringEncrypted, int keyEncryption) {
        try {
            int length = stringEncrypted.length() / 2;
            char[] charArray = stringEncrypted.toCharArray();
            String str = "";
            byte[] byteArray = new byte[length];
            for (int i = 0; i < length; i++) {
                byteArray[i] = (byte) ((str.indexOf(charArray[i * 2]) << 4) | str.indexOf(charArray[(i * 2) + 1]));
            }
            int keyDecryption = keyEncryption ^ 47;
            byteArray[0] = (byte) (byteArray[0] ^ 25);
            for (int i2 = 1; i2 < length; i2++) {
                byteArray[i2] = (byte) (byteArray[i2] ^ byteArray[i2 - 1] ^ keyDecryption);
            }
            return new String(byteArray, str);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    static void requestDetail(ExpressFallbackCallback callback, String url) {
        callback.requestDetail(url);
    }
}
