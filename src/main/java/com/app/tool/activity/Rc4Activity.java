/*
 * Runs the user's text through RC4 in either direction. The two input fields are checked for
 * content and then passed, together with a third string, to RC4Util for encryption or decryption.
 * The result, or fallback text on any failure, appears in one text view, which the copy button
 * places on the clipboard.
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
import com.app.xxrjk.databinding.ActivityRc4Binding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.utils.RC4Util;
import com.gyf.immersionbar.ImmersionBar;

public class Rc4Activity extends BaseActivity<ActivityRc4Binding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar of = ImmersionBar.with(this);
        of.transparentStatusBar();
        of.titleBar(binding.toolbar);
        // 33 即普通设备的夜间模式
        of.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        of.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        of.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 11));
        binding.ctl.setSubtitle(stringDecrypt("", 11));
        binding.toolbar.setNavigationOnClickListener(this::goBack);
        Utils.setBottomViewPadding(binding.linear, 10);
        // button1 decrypts and button2 encrypts.
        binding.button1.setOnClickListener(this::decrypt);
        binding.button2.setOnClickListener(this::encrypt);
        binding.copy.setOnClickListener(this::copyResult);
    }

    private void encrypt(View view) {
        // Both fields are required; the first empty one stops the action with a toast.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Toast.makeText(context, stringDecrypt("", 11), Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(binding.textInputEditText2.getText())) {
            Toast.makeText(context, stringDecrypt("", 11), Toast.LENGTH_SHORT).show();
            return;
        }
        // Starts the transition before setText, so the change in the result view is animated.
        TransitionManager.beginDelayedTransition(binding.getRoot());
        try {
            // Passes the first field, the second field and a string from stringDecrypt to RC4Util,
            // in that order.
            binding.textview.setText(RC4Util.encryRC4String(String.valueOf(binding.textInputEditText.getText()), String.valueOf(binding.textInputEditText2.getText()), stringDecrypt("", 11)));
        } catch (Exception e) {
            e.printStackTrace();
            binding.textview.setText(stringDecrypt("", 11));
        }
    }

    private void decrypt(View view) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Toast.makeText(context, stringDecrypt("", 11), Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(binding.textInputEditText2.getText())) {
            Toast.makeText(context, stringDecrypt("", 11), Toast.LENGTH_SHORT).show();
            return;
        }
        TransitionManager.beginDelayedTransition(binding.getRoot());
        try {
            // Same checks and flow as encrypt, but through RC4Util.decryRC4.
            binding.textview.setText(RC4Util.decryRC4(String.valueOf(binding.textInputEditText.getText()), String.valueOf(binding.textInputEditText2.getText()), stringDecrypt("", 11)));
        } catch (Exception e) {
            e.printStackTrace();
            binding.textview.setText(stringDecrypt("", 11));
        }
    }

    private void copyResult(View view) {
        // Copies whatever the result view currently shows, including fallback text.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(stringDecrypt("", 11));
        ClipData mClipData = ClipData.newPlainText(stringDecrypt("", 11), binding.textview.getText().toString());
        cm.setPrimaryClip(mClipData);
        Toast.makeText(context, stringDecrypt("", 11), Toast.LENGTH_SHORT).show();
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Same hex-and-chained-XOR scheme as the other screens; here the key byte is 11 ^ 9 = 2, and
     * the first byte is XORed with 125.
     */
    public static String stringDecrypt(String keyParam, int keyseedParam) {
        try {
            int hexStringLength = keyParam.length() / 2;
            char[] hexChars = keyParam.toCharArray();
            byte[] data = new byte[hexStringLength];
            for (int i = 0; i < hexStringLength; ++i) {
                int pos = i * 2;
                data[i] = (byte) (("".indexOf(hexChars[pos]) << 4) | ("".indexOf(hexChars[pos + 1])));
            }
            byte keycode = (byte) (keyseedParam ^ 9);
            data[0] ^= 125;
            for (int i = 1; i < hexStringLength; ++i) {
                data[i] ^= data[i - 1] ^ keycode;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // The forms that the merged dispatchers call.
    static void onEncryptClick(Rc4Activity activity, View view) { activity.encrypt(view); }
    /**
     * Static forwarders that reach the private handlers; decrypt and onDecryptClick both call the
     * same decrypt method.
     */
    static void onDecryptClick(Rc4Activity activity, View view) { activity.decrypt(view); }
    static void onCopyClick(Rc4Activity activity, View view) { activity.copyResult(view); }
    static void decrypt(Rc4Activity activity, View view) { activity.decrypt(view); }
}
