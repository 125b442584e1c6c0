/*
 * Fetches the body of a URL the user types and shows it as plain text. initActivity styles the
 * system bars and toolbar, wires back navigation, and attaches two listeners to the input field.
 * Any edit clears the field's error. The keyboard search action either flags an empty field or
 * starts a GET request whose text response fills binding.text. The title, subtitle and error
 * message all come from stringDecrypt.
 */
package com.app.tool.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.transition.TransitionManager;

import com.app.atlas.LoadingServiceProvider;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityWebCodeBinding;
import com.app.utility.tool.Utils;
import com.gyf.immersionbar.ImmersionBar;

import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import com.zhy.http.okhttp.builder.GetBuilder;

public class WebCodeActivity extends BaseActivity<ActivityWebCodeBinding> {

    /**
     * Reached from outside only through the static goBack overload, and defers to the activity's
     * standard back handling.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    // Decodes a hex-pair encoded string with a rolling XOR key.
    public static String stringDecrypt(String str, int key) {
        try {
            // Two characters make one byte, so an odd trailing character is ignored. With fewer
            // than two characters data is empty, data[0] below throws, and the catch returns an
            // empty string.
            int i = str.length() / 2;
            char[] charArr = str.toCharArray();

            byte[] data = new byte[i];
            for (int j = 0; j < i; j++) {
                // Each character's position in the lookup alphabet is a 4-bit value: the first of
                // the pair becomes the high nibble and the second the low nibble.
                data[j] = (byte) ((("".indexOf(charArr[j * 2])) << 4) | "".indexOf(charArr[(j * 2) + 1]));
            }

            // With key 40, as passed in this class, 0x28 ^ 0x60 gives 0x48.
            byte currentKey = (byte) (key ^ 0x60);
            byte previousValue = (byte) (data[0] ^ 0x69);
            data[0] = previousValue;

            // Chained XOR means each output byte depends on the one before, so bytes must be
            // handled in order. For example, inputs 0x10, 0x20 with key 40 give 0x10 ^ 0x69 =
            // 0x79, then 0x79 ^ 0x20 ^ 0x48 = 0x11.
            for (int j = 1; j < i; j++) {
                previousValue = (byte) (previousValue ^ data[j] ^ currentKey);
                data[j] = previousValue;
            }

            // Bytes become text in the charset named by the second argument; an unknown name
            // throws and falls into the catch.
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Entry point used by the shared navigation listener class.
    public static void goBack(WebCodeActivity activity, View view) {
        activity.goBack(view);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // 33 is night mode combined with the normal UI type
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        // The same uiMode test drives the navigation bar icons, so both bars switch between light
        // and dark together.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 40));
        binding.ctl.setSubtitle(stringDecrypt("", 40));
        // The listener object is built with this activity and an integer code.
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener4(this, 7));
        Utils.setBottomViewPadding(binding.linear, 10);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any keystroke hides an error left by an earlier empty search.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search key is handled; other actions return false so the system keeps its
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                    // showLoading returns a GET builder, and the typed text is used unchanged as
                    // the URL.
                    GetBuilder keyword = LoadingServiceProvider.showLoading(context);
                    keyword.url(String.valueOf(binding.textInputEditText.getText()));
                    keyword.build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Both callbacks dismiss the loading dialog; a failed request shows
                            // nothing else.
                            Utils.loadDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            // Animates the layout change as the text view grows to hold the
                            // response.
                            TransitionManager.beginDelayedTransition(WebCodeActivity.this.binding.getRoot());
                            WebCodeActivity.this.binding.text.setText(response);
                        }
                    });
                } else {
                    binding.textInputLayout.setErrorEnabled(true);
                    binding.textInputLayout.setError(stringDecrypt("", 40));
                }
                // Returns true so the search action counts as consumed, even when the field was
                // empty.
                return true;
            }
            return false;
        });

    }
}
