/*
 * Looks up a phone number typed into a text field by sending it in a GET request, then shows
 * chosen fields of the JSON reply. initActivity styles the bars and toolbar and attaches listener
 * objects to both buttons, the copy control and toolbar navigation. The listeners reach the
 * private handlers through the static bridge methods near the end of the class. queryPhone writes
 * its result into the text view, and copyResult later reads that same view. Titles, prompts, the
 * clipboard label and the request prefix are all built by stringDecrypt where they are used.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.transition.TransitionManager;

import com.app.atlas.LoadingServiceProvider;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityPhoneAttributionBinding;
import com.app.utility.tool.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import okhttp3.Call;
import com.google.gson.reflect.TypeToken;

public class PhoneAttributionActivity extends BaseActivity<ActivityPhoneAttributionBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {


        // The status bar becomes transparent and the toolbar is placed below it. The font and icon
        // colour depend on the uiMode comparison, so the bar icons stay readable in both modes.
        ImmersionBar barManager = ImmersionBar.with(this);
        barManager.transparentStatusBar();
        barManager.titleBar(binding.toolbar);
        // 33 = night mode on a normal-type device
        barManager.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        barManager.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        barManager.init();


        // The toolbar becomes the support action bar, but the title and subtitle are set on
        // binding.ctl instead of the toolbar.
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 72));
        binding.ctl.setSubtitle(stringDecrypt("", 72));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener3(5 , this));

        Utils.setBottomViewPadding(binding.linear,10);

        binding.button1.setOnClickListener(new ActivityClickListener(this, 4));
        binding.button2.setOnClickListener(new ActivityClickDispatcher(8,this));
        binding.copy.setOnClickListener(new ToolActivityClickListener(this, 1));
    }

    private void clearInput(View v) {
        // Animates clearing both the input and the result. After this, copyResult copies an empty
        // string.
        TransitionManager.beginDelayedTransition(binding.getRoot());
        binding.textInputEditText.setText("");
        binding.textview.setText("");
    }
    private void queryPhone(View v) {
        // With empty input only a toast is shown; no request is built and the loading helper is
        // never called.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Toast.makeText(context ,stringDecrypt("", 72),Toast.LENGTH_SHORT).show();
        } else {
            // showLoading returns the GET builder used for the request. Utils.loadDialog is
            // dismissed first in both onResponse and onError.
            GetBuilder request = LoadingServiceProvider.showLoading(context);
            // The input is appended to the prefix exactly as typed, with no trimming or encoding,
            // so input 123 simply adds those three characters to the URL.
            request.url(stringDecrypt("", 72) +
                    binding.textInputEditText.getText());
            request.build().execute(new StringCallback() {
                @SuppressLint("")
                @Override
                public void onResponse(String response, int id) {
                    Utils.loadDialog.dismiss();
                    try {
                        // Two-stage parse: the reply is read as a map, then one nested value is
                        // serialised back to JSON and parsed again as a map, so its inner fields
                        // can be read by key.
                        HashMap<String, Object> results2 = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // If that key is missing, toJson gives the text null and the second
                        // fromJson returns null. The first results.get below then throws a
                        // NullPointerException, which the catch absorbs.
                        String a = new Gson().toJson(results2.get(stringDecrypt("", 17)));
                        HashMap<String, Object> results = new Gson().fromJson(a, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        TransitionManager.beginDelayedTransition(binding.getRoot());
                        // Decoded labels alternate with fields of the inner map. A missing field
                        // is concatenated as the text null, and Gson turns JSON numbers into
                        // Double, so 10 appears as 10.0.
                        String s = stringDecrypt("", 17) +
                                results.get(stringDecrypt("", 17)) +
                                results.get(stringDecrypt("", 17)) +
                                stringDecrypt("", 17) +
                                results.get(stringDecrypt("", 17)) +
                                stringDecrypt("", 17) +
                                results.get(stringDecrypt("", 17)) +
                                stringDecrypt("", 17) +
                                results.get(stringDecrypt("", 17));
                        binding.textview.setText(s);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        // Malformed JSON or a missing level ends here. No transition runs, the
                        // text view keeps its earlier content and the user sees no message.
                        e.printStackTrace();
                    }


                }

                // Decoder with its own keys; the strings in this callback use it
                public static String stringDecrypt(String str, int seed) {
                    // Same scheme as the outer stringDecrypt but with different constants. Calls
                    // made inside this callback resolve to this method because it is the nearer
                    // declaration.
                    try {
                        int byteLength = str.length() / 2;
                        char[] chars = str.toCharArray();
                        byte[] bytes = new byte[byteLength];
                        for (int i = 0; i < byteLength; i++) {
                            int highNibble = "".indexOf(chars[i * 2]) << 4;
                            bytes[i] = (byte) (highNibble | "".indexOf(chars[i * 2 + 1]));
                        }
                        byte key = (byte) (89 ^ seed);
                        byte prev = (byte) (bytes[0] ^ 31);
                        bytes[0] = prev;
                        for (int i = 1; i < byteLength; i++) {
                            prev = (byte) (prev ^ bytes[i] ^ key);
                            bytes[i] = prev;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    Utils.loadDialog.dismiss();
                    // On a network failure the exception text is passed to Utils.CopyDialog for
                    // display.
                    Utils.CopyDialog(context, "", e.toString());
                }
            });
        }
    }
    private void goBack(View v) {
        PhoneAttributionActivity.this.onBackPressed();
    }

    private void copyResult(View v) {
        // Copies whatever the result view shows at that moment, which is empty before any query or
        // after clearInput. The service name is decoded and the result cast to ClipboardManager.
        ClipboardManager service = (ClipboardManager)context.getSystemService(stringDecrypt("", 72));
        ClipData clipData = ClipData.newPlainText(stringDecrypt("", 72), binding.textview.getText().toString());
        service.setPrimaryClip(clipData);
        Toast.makeText(context, stringDecrypt("", 72), Toast.LENGTH_SHORT).show();
    }
    /**
     * Static bridges that forward to the private instance handlers, so code holding only an
     * activity reference can trigger them.
     */
    public static void onCopyClick(PhoneAttributionActivity activity, View view) {
        activity.copyResult(view);
    }
    public static void onClearClick(PhoneAttributionActivity activity, View view) {
        activity.clearInput(view);
    }
    public static void onQueryClick(PhoneAttributionActivity activity, View view) {
        activity.queryPhone(view);
    }
    public static void goBack(PhoneAttributionActivity activity, View view) {
        activity.goBack(view);
    }

    /**
     * Two input characters make one byte: each character's position in a lookup string gives a
     * 4-bit value, and a trailing odd character is ignored. The first byte is XORed with a fixed
     * constant, and each later byte with the previous decoded byte and a key, so each output byte
     * depends on all bytes before it.
     */
    public static String stringDecrypt(String str, int seed) {
        try {
            int byteLength = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[byteLength];
            for (int i = 0; i < byteLength; i++) {
                int highNibble = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) (highNibble | "".indexOf(chars[i * 2 + 1]));
            }
            // Key derivation example: seed 72 gives 51 ^ 72 = 123.
            byte key = (byte) (51 ^ seed);
            byte prev = (byte) (bytes[0] ^ 2);
            bytes[0] = prev;
            for (int i = 1; i < byteLength; i++) {
                byte b = bytes[i];
                byte decoded = (byte) (prev ^ b ^ key);
                prev = decoded;
                bytes[i] = decoded;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
