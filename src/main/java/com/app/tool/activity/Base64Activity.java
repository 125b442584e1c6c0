/*
 * Converts the text typed in the input field to Base64 or back and shows the result in an output
 * view, with a control that copies that result to the clipboard. initActivity wires the toolbar,
 * two buttons and the copy view to listener objects, and the static two-argument methods forward
 * each call to the matching private handler on the given activity. Each handler checks for empty
 * input first, then animates the layout change and writes either the converted text or a fallback
 * message. Toast texts, titles, the charset name and the clipboard service name all come from
 * stringDecrypt at run time.
 */
package com.app.tool.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.transition.TransitionManager;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityBase64Binding;
import com.app.utility.tool.Utils;
import com.app.music.adapter.NavigationClickListener;
import com.gyf.immersionbar.ImmersionBar;

import java.io.UnsupportedEncodingException;

public class Base64Activity extends BaseActivity<ActivityBase64Binding> {

    private void decodeText(View v){
        // Empty input stops here with a toast, so base64Decode never runs on an empty field.
        if(TextUtils.isEmpty(binding.textInputEditText.getText())){
            Toast.makeText(context, stringDecrypt("", 35), Toast.LENGTH_SHORT).show();
            return;
        }
        // Starting the transition before setText lets the output view animate its size change
        // instead of jumping.
        TransitionManager.beginDelayedTransition(binding.getRoot());
        // Malformed Base64 makes the decoder throw IllegalArgumentException, which the catch below
        // turns into a message in the output view rather than a crash.
        try {
            binding.textview.setText(base64Decode(String.valueOf(binding.textInputEditText.getText()), stringDecrypt("", 35)));
        } catch (Exception e) {
            e.printStackTrace();
            binding.textview.setText(stringDecrypt("", 35));
        }
    }

    private void encodeText(View v){
        if(TextUtils.isEmpty(binding.textInputEditText.getText())){
            Toast.makeText(context, stringDecrypt("", 35), Toast.LENGTH_SHORT).show();
            return;
        }
        TransitionManager.beginDelayedTransition(binding.getRoot());
        try {
            binding.textview.setText(base64Encode(String.valueOf(binding.textInputEditText.getText()), stringDecrypt("", 35)));
        } catch (Exception e) {
            e.printStackTrace();
            binding.textview.setText(stringDecrypt("", 35));
        }
    }

    /**
     * Reads the decoded bytes as text in the given charset, using a run-time name when the
     * argument is empty; an unsupported charset yields an empty string.
     */
    private String base64Decode(String srcStr, String charset) {
        if (TextUtils.isEmpty(charset)) {
            charset = stringDecrypt("", 35);
        }
        // DEFAULT accepts line breaks in the input, while bad characters or padding throw, and
        // that exception reaches decodeText.
        byte[] output = android.util.Base64.decode(srcStr, android.util.Base64.DEFAULT);
        try {
            return new String(output, charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * DEFAULT wraps the output every 76 characters and ends it with a line break, so 3 input bytes
     * give 4 characters plus a trailing newline.
     */
    private String base64Encode(String srcStr, String charset) {
        if (TextUtils.isEmpty(charset)) {
            charset = stringDecrypt("", 35);
        }
        String output = null;
        try {
            output = android.util.Base64.encodeToString(srcStr.getBytes(charset), android.util.Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null == output ? "" : output;
    }

    private void goBack(View v){
        onBackPressed();
    }

    private void copyOutput(View v){
        // The result is cast to ClipboardManager, so the run-time service name must resolve to the
        // clipboard service.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(stringDecrypt("", 35));
        cmb.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 35), binding.textview.getText().toString()));
        Toast.makeText(context, stringDecrypt("", 35), Toast.LENGTH_SHORT).show();
    }

    // Decodes an obfuscated hex string with a chained XOR
    public static String stringDecrypt(String hexString, int BUTTERKNIFE) {
        // qulongkey is both the charset for the final String and the value returned when any step
        // throws.
        String qulongkey = "";
        try {
            // Two characters make one byte, so an odd trailing character is ignored.
            byte[] bytes = new byte[hexString.length() / 2];
            char[] chars = hexString.toCharArray();
            for (int i = 0; i < bytes.length; i++) {
                // The first character's position in the lookup string gives the high nibble and
                // the second's gives the low nibble.
                bytes[i] = (byte) (("".indexOf(chars[2 * i]) << 4) | "".indexOf(chars[2 * i + 1]));
            }
            // Example: 35 is 0x23, and 0x23 ^ 0x54 gives k = 0x77.
            byte k = (byte) (BUTTERKNIFE ^ 0x54);
            bytes[0] = (byte) (bytes[0] ^ 0x16);
            // Each byte is XORed with the already decoded byte before it and with k, so the loop
            // must run left to right; raw bytes 0x16, 0x10 become 0x00, then 0x10 ^ 0x00 ^ 0x77 =
            // 0x67.
            for (int i = 0; i < bytes.length - 1; i++) {
                bytes[i + 1] = (byte) (bytes[i + 1] ^ bytes[i] ^ k);
            }
            return new String(bytes, qulongkey) ;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return qulongkey;
    }

    /**
     * Lets listener objects that hold only the activity reach the private handlers.
     */
    public static void decodeText(Base64Activity activity, View view) {
        activity.decodeText(view);
    }

    public static void callGoBack(Base64Activity activity, View view) {
        activity.goBack(view);
    }

    public static void encodeText(Base64Activity activity, View view) {
        activity.encodeText(view);
    }

    public static void copyOutput(Base64Activity activity, View view) {
        activity.copyOutput(view);
    }

    @Override
    public void initActivity(Bundle _savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // 33: night mode with the normal UI type
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);binding.ctl.setTitle(stringDecrypt("", 35));binding.ctl.setSubtitle(stringDecrypt("", 35));binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(7, this));
        Utils.setBottomViewPadding(binding.linear, 10);
        binding.button1.setOnClickListener(new ActivityClickListener4(this,1));
        binding.button2.setOnClickListener(new ClickRouterB(3, this));
        binding.copy.setOnClickListener(new ToolItemClickListener(1,this));
    }
}
