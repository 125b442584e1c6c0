/*
 * Converts typed text into a transformed upper-case form and lets the user copy the result.
 * initActivity sets up the bars and toolbar and attaches listener objects that reach the private
 * click handlers through the static forwarding methods. Convert reads the input field and writes
 * to the text view, clear empties the input, and copy puts the text view's contents on the
 * clipboard. stringDecrypt supplies the messages, titles and replacement strings.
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
import com.app.xxrjk.databinding.ActivityMiniEnglishBinding;
import com.app.utility.tool.Utils;

public class MiniEnglishActivity extends BaseActivity<ActivityMiniEnglishBinding> {

    private void onClearClick(View v) {
        // The delayed transition must begin before the change so it can record the starting layout
        // and animate the clearing of the field.
        TransitionManager.beginDelayedTransition(binding.getRoot());
        // Only the input is cleared; the converted text in the text view stays and can still be
        // copied.
        binding.textInputEditText.setText("");
    }

    private void onConvertClick(View v) {
        // Empty or null input shows a toast and leaves the previous result unchanged.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Toast.makeText(context, stringDecrypt("", 12), Toast.LENGTH_SHORT).show();
        } else {
            TransitionManager.beginDelayedTransition(binding.getRoot());
            // The input is upper-cased with the default locale first, so each replacement only has
            // to match upper-case text. The replacements run in order, each on the output of the
            // one before, so a later pair can also rewrite text that an earlier pair produced.
            binding.textview.setText(
                    binding.textInputEditText
                            .getText()
                            .toString()
                            .toUpperCase()
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12))
                            .replace(stringDecrypt("", 12), stringDecrypt("", 12)));
        }
    }

    private void onNavigationClick(View v) {
        // Leaves through the normal back handling rather than calling finish directly.
        onBackPressed();
    }

    /**
     * Copies the text view's current contents, whatever they are, and confirms with a toast; it
     * does not check whether a result exists.
     */
    private void onCopyClick(View v) {
        ((ClipboardManager) context.getSystemService(stringDecrypt("", 12)))
                .setPrimaryClip(
                        ClipData.newPlainText(
                                stringDecrypt("", 12),
                                binding.textview.getText().toString()));
        Toast.makeText(context, stringDecrypt("", 12), Toast.LENGTH_SHORT).show();
    }

    // Decodes a hex string, then undoes the chained XOR derived from the key.
    public static String stringDecrypt(String stringHex, int key) {
        // Uses the same scheme as in LuckyWheelActivity but with this class's own constants.
        // Character pairs become bytes through their positions in the lookup string, the first
        // byte is XORed with a fixed value, and each later byte is XORed with the previous output
        // and a byte derived from key. On any exception it prints the trace and returns an empty
        // string.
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
            byte newKey = (byte) (key ^ 0x71);
            byte previous = (byte) (bytes[0] ^ 0x11);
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
    public static void onCopyClick(MiniEnglishActivity activity, View v) {
        // Forwarding wrappers for listener objects; each calls the matching private handler on the
        // given activity.
        activity.onCopyClick(v);
    }

    public static void onConvertClick(MiniEnglishActivity activity, View v) {
        activity.onConvertClick(v);
    }

    public static void onClearClick(MiniEnglishActivity activity, View v) {
        activity.onClearClick(v);
    }

    public static void onNavigationClick(MiniEnglishActivity activity, View v) {
        activity.onNavigationClick(v);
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
        // The title and subtitle go on the collapsing layout here, not on the toolbar.
        binding.ctl.setTitle(stringDecrypt("", 12));
        binding.ctl.setSubtitle(stringDecrypt("", 12));
        binding.toolbar.setNavigationOnClickListener(new ClickRouterB(7, this));
        Utils.setBottomViewPadding(binding.linear, 10);
        binding.button1.setOnClickListener(new ToolItemClickListener(7, this));
        binding.button2.setOnClickListener(
                new ToolClickDispatcher(5, this));
        binding.copy.setOnClickListener(new ActivityNavClickListener(this, 1));
    }
}
