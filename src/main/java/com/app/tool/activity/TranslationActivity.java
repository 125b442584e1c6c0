/*
 * Sends the text typed into the field to a translation service with an HTTP GET and shows the
 * reply, with controls to clear both fields and copy the reply. initActivity sets up the bars and
 * the title, and attaches listeners to the back arrow, the send icon and three buttons. translate
 * checks the input, gets a request builder from LoadingServiceProvider.showLoading and fills
 * textview from the callback, which closes Utils.loadDialog on both outcomes.
 */
package com.app.tool.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.transition.TransitionManager;

import com.app.atlas.LoadingServiceProvider;
import com.app.atlas.R;
import com.app.utility.tool.Utils;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityTranslationBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Call;

/**
 * Translation: the text typed in is sent to the translation service, whose answer is shown and
 * can be copied. The service's address is the string resource translation_url.
 */
public class TranslationActivity extends BaseActivity<ActivityTranslationBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status-bar text and dark navigation icons are used unless the whole uiMode value
        // equals 33; both bars use the same test so they match.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.translation_title));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener3(9, this));
        Utils.setBottomViewPadding(binding.linear, 10);
        // Custom end-icon mode comes first so the field shows the send drawable and the click
        // listener set on the next two lines.
        binding.textInputLayout.setEndIconMode(com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM);
        binding.textInputLayout.setEndIconDrawable(android.R.drawable.ic_menu_send);
        binding.textInputLayout.setEndIconOnClickListener(new ToolActivityClickListener(this, 5));
        binding.button1.setOnClickListener(new TranslationClickDispatcher(4, this));
        binding.button2.setOnClickListener(new ActivityClickDispatcher2(this, 9));
        binding.copy.setOnClickListener(new ClickRouterA(13, this));
    }

    private void translate(View view) {
        // Empty or null text puts the error on the layout and returns before any request is built,
        // so no loading dialog is opened.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(getString(R.string.translation_empty));
            return;
        }
        // Clears an error left by an earlier empty attempt.
        binding.textInputLayout.setError(null);
        String text = String.valueOf(binding.textInputEditText.getText());
        // The builder comes from showLoading, and both callbacks below dismiss Utils.loadDialog,
        // so every request has to end in one of them.
        GetBuilder request = LoadingServiceProvider.showLoading(context);
        try {
            // The text is URL-encoded and appended directly to translation_url, so that resource
            // must end where the query value begins; for example "a b&c" is sent as "a+b%26c".
            request.url(getString(R.string.translation_url) + URLEncoder.encode(text, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            request.url(getString(R.string.translation_url) + text);
        }
        request.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request closes the loading dialog and shows the exception text in a
                // copy dialog; textview keeps its previous reply.
                Utils.loadDialog.dismiss();
                Utils.CopyDialog(context, "", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.loadDialog.dismiss();
                // Animates the layout change as the whole response body replaces the old reply
                // text.
                TransitionManager.beginDelayedTransition(binding.getRoot());
                binding.textview.setText(response);
            }
        });
    }

    /**
     * Empties both the input and the reply with an animation; a copy made after this puts an empty
     * string on the clipboard.
     */
    private void clear(View view) {
        TransitionManager.beginDelayedTransition(binding.getRoot());
        binding.textInputEditText.setText("");
        binding.textview.setText("");
    }

    private void copyResult(View view) {
        // Copies whatever textview currently shows, labelled with the translation title, and
        // confirms with a toast.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(getString(R.string.translation_title), binding.textview.getText().toString()));
        Toast.makeText(context, R.string.translation_copied, Toast.LENGTH_SHORT).show();
    }

    /** The translate button. */
    public static void onTranslateClick(TranslationActivity activity, View view) {
        activity.translate(view);
    }

    /** The send icon at the end of the text field. */
    public static void onTranslate(TranslationActivity activity, View view) {
        // Runs the same translate path as the button, including the empty-text check.
        activity.translate(view);
    }

    /** The clear button. */
    public static void onClearClick(TranslationActivity activity, View view) {
        activity.clear(view);
    }

    /** The copy button. */
    public static void onCopyClick(TranslationActivity activity, View view) {
        activity.copyResult(view);
    }

    /** The toolbar's back arrow. */
    public static void goBack(TranslationActivity activity, View view) {
        activity.onBackPressed();
    }
}
