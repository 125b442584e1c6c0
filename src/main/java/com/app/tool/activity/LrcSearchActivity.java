/*
 * Sends the typed text as the URI-encoded end of a GET request URL and shows the response body as
 * text. initActivity sets up the bars and toolbar, then wires three buttons to static handlers
 * that take the activity explicitly. clearInput empties both input and result, searchLyrics makes
 * the request, and copyLyrics puts the shown result on the clipboard. Both request callbacks
 * dismiss Utils.loadDialog before updating the screen.
 */
package com.app.tool.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.transition.TransitionManager;

import com.app.atlas.LoadingServiceProvider;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityLrcSearchBinding;
import com.app.utility.tool.Utils;
import com.gyf.immersionbar.ImmersionBar;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.builder.GetBuilder;
import okhttp3.Call;

public class LrcSearchActivity extends BaseActivity<ActivityLrcSearchBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        this.binding.ctl.setTitle(stringDecrypt("", 40));
        this.binding.ctl.setSubtitle(stringDecrypt("", 40));
        binding.toolbar.setNavigationOnClickListener(v -> LrcSearchActivity.this.onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        // The handlers are static and take the activity as an argument, matching the static forms
        // at the end of the class.
        binding.button1.setOnClickListener(view -> clearInput(LrcSearchActivity.this, view));
        binding.button2.setOnClickListener(view -> searchLyrics(LrcSearchActivity.this, view));
        binding.copy.setOnClickListener(view -> copyLyrics(LrcSearchActivity.this, view));
    }
    static void searchLyrics(LrcSearchActivity activity, View v) {
        // Empty input only shows a toast; no request is made.
        if(TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            Toast.makeText(activity.context,stringDecrypt("",40),Toast.LENGTH_SHORT).show();
        } else {
            // showLoading returns the GET builder used for this request. Either callback below
            // then closes Utils.loadDialog.
            GetBuilder request = LoadingServiceProvider.showLoading(activity.context);
            // Uri.encode percent-escapes spaces and reserved characters in the input before it is
            // appended to the fixed prefix.
            request.url(stringDecrypt("",40) + Uri.encode(String.valueOf(activity.binding.textInputEditText.getText())));
            request.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Utils.loadDialog.dismiss();
                    // A failed request shows the exception text in a dialog from Utils.CopyDialog,
                    // and the result view keeps its old text.
                    Utils.CopyDialog(activity.context, "", e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    Utils.loadDialog.dismiss();
                    // Animates the layout change caused by the new text.
                    TransitionManager.beginDelayedTransition((activity.binding).getRoot());
                    // The response body is shown as received, with no parsing.
                    activity.binding.textview.setText(response);
                }
            });
        }
    }
    static void clearInput(LrcSearchActivity activity, View v) {
        TransitionManager.beginDelayedTransition((activity.binding).getRoot());
        activity.binding.textInputEditText.setText("");
        activity.binding.textview.setText("");
    }
    private static void copyLyrics(LrcSearchActivity activity, View v) {
        ClipboardManager cmb = (ClipboardManager) activity.context.getSystemService(stringDecrypt("",40));
        // Copies whatever the result view shows at this moment, including an empty result.
        cmb.setPrimaryClip(ClipData.newPlainText(stringDecrypt("",40), activity.binding.textview.getText().toString()));
        // A duration of 0 equals Toast.LENGTH_SHORT.
        Toast.makeText(activity.context, stringDecrypt("",40), 0).show();
    }

    /**
     * Uses the same pair-to-byte and chained-XOR steps as the LengthActivity version, but with its
     * own constants for the key and the first byte.
     */
    public static String stringDecrypt(String enc, int key) {
        try {
            byte bkey = (byte) key;
            int len = enc.length();
            len /= 2;
            final char[] array_char = enc.toCharArray();
            final byte[] arr_byte = new byte[len];
            for (int i = 0; i < len; i++) {
                int j = i * 2;
                arr_byte[i]= (byte) ("".indexOf(array_char[j]) << 4 | "".indexOf(array_char[j + 1]));
            }
            byte bnext;
            byte bsum = (byte) (bkey ^ 0x30);
            bnext = (byte) (arr_byte[0] ^ 0x22);
            arr_byte[0]=bnext;
            for (int i = 1; i < len; i++) {
                bnext = (byte) (arr_byte[i] ^ bsum ^ bnext);
                arr_byte[i]=bnext;
            }
            return new String(arr_byte,"");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // The forms that the merged dispatchers call.
    static void copyResult(LrcSearchActivity activity, View view) { copyLyrics(activity, view); }
    /**
     * Static back action that takes the activity explicitly, like the button handlers.
     */
    static void navigateBack(LrcSearchActivity activity, View view) { activity.onBackPressed(); }
}
