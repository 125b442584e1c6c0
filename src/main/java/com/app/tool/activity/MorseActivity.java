/*
 * Encodes text to Morse code and decodes it back, showing the result and letting the user copy it.
 * Each button handler reads the input field, runs a new MorseCoder and writes either the output or
 * an error message into the text view. Listener objects reach these private handlers through the
 * static forwarding methods. initActivity sets up the bars and toolbar and attaches those
 * listeners.
 */
package com.app.tool.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.transition.TransitionManager;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityMorseBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.utils.MorseCoder;

public class MorseActivity extends BaseActivity<ActivityMorseBinding> {

    private void onDecodeClick(View v) {
        // Empty or null input shows a toast and leaves the previous result in place.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Toast.makeText(context, stringDecrypt("", 110), Toast.LENGTH_SHORT).show();
        } else {
            // The transition begins before the text changes so that the resize of the result view
            // is animated.
            TransitionManager.beginDelayedTransition(binding.getRoot());
            // Any exception from the coder is caught here, so a failure replaces the result with a
            // message instead of ending the activity.
            try {
                // A new coder is created on each click, so no coder state carries over between
                // clicks.
                MorseCoder morse = new MorseCoder();
                binding.textview.setText(
                        morse.decode(String.valueOf(binding.textInputEditText.getText())));
            } catch (Exception e) {
                e.printStackTrace();
                binding.textview.setText(stringDecrypt("", 110));
            }
        }
    }

    private void onEncodeClick(View v) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Toast.makeText(context, stringDecrypt("", 110), Toast.LENGTH_SHORT).show();
        } else {
            TransitionManager.beginDelayedTransition(binding.getRoot());
            // Follows the same flow as decoding, with encode in place of decode, including the
            // same error message on failure.
            try {
                MorseCoder morse = new MorseCoder();
                binding.textview.setText(
                        morse.encode(String.valueOf(binding.textInputEditText.getText())));
            } catch (Exception e) {
                e.printStackTrace();
                binding.textview.setText(stringDecrypt("", 110));
            }
        }
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * Copies the text view's current content, including an error message if the last conversion
     * failed, and confirms with a toast.
     */
    private void onCopyClick(View v) {
        ((ClipboardManager) context.getSystemService(stringDecrypt("", 110)))
                .setPrimaryClip(
                        ClipData.newPlainText(
                                stringDecrypt("", 110),
                                binding.textview.getText().toString()));
        Toast.makeText(context, stringDecrypt("", 110), Toast.LENGTH_SHORT).show();
    }

    // Decodes a hex string, then undoes the chained XOR derived from the key.
    public static String stringDecrypt(String stringHex, int key) {
        // Character pairs become bytes through their positions in the lookup string. The first
        // byte is XORed with a fixed value, and each later byte with the previous output and a
        // byte derived from key. Any exception prints its trace and yields an empty string.
        try {
            int length = stringHex.length() / 2;
            char[] hexChars = stringHex.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int position = i * 2;
                bytes[i] =
                        (byte)
                                ((("".indexOf(hexChars[position]) << 4)
                                        | "".indexOf(hexChars[position + 1])));
            }
            byte newKey = (byte) (key ^ 0x1f);
            byte previous = (byte) (bytes[0] ^ 0x4a);
            bytes[0] = previous;
            for (int i = 1; i < length; i++) {
                previous = (byte) (previous ^ bytes[i] ^ newKey);
                bytes[i] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Static entry points used by the listener classes.
    public static void onEncodeClick(MorseActivity activity, View v) {
        // These wrappers forward to the private handlers so that listener objects can invoke them.
        activity.onEncodeClick(v);
    }

    public static void onDecodeClick(MorseActivity activity, View v) {
        activity.onDecodeClick(v);
    }

    public static void onNavigationClick(MorseActivity activity, View v) {
        activity.onNavigationClick(v);
    }

    public static void onCopyClick(MorseActivity activity, View v) {
        activity.onCopyClick(v);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        com.gyf.immersionbar.ImmersionBar immersionBar =
                com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark icons are used unless uiMode equals exactly the night-yes flag combined with 0x01.
        immersionBar.statusBarDarkFont(
                getResources().getConfiguration().uiMode
                        != (android.content.res.Configuration.UI_MODE_NIGHT_YES | 0x01));
        immersionBar.navigationBarDarkIcon(
                getResources().getConfiguration().uiMode
                        != (android.content.res.Configuration.UI_MODE_NIGHT_YES | 0x01));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        // The title and subtitle are set on the collapsing layout, which shows them instead of the
        // toolbar.
        binding.ctl.setTitle(stringDecrypt("", 110));
        binding.ctl.setSubtitle(stringDecrypt("", 110));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickDispatcherTwo(4, this));
        Utils.setBottomViewPadding(binding.linear, 10);
        binding.button1.setOnClickListener(new ToolClickListener2(5, this));
        binding.button2.setOnClickListener(new ClickRouterA(6, this));
        binding.copy.setOnClickListener(
                new ActivityClickDispatcher2(this, 6));
    }
}
