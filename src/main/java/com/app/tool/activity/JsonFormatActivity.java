/*
 * Screen that reformats JSON text into an indented layout and lets the result be cleared or
 * copied. The format button walks the input characters on a new background thread. It tracks
 * whether it is inside a string and how deep the indent is, and builds the output in a shared
 * one-element array. It then posts to the UI thread, which removes every match of a decoded
 * delimiter pattern with Scanner and shows the text. No JSON parser is involved, so invalid input
 * is reshaped by its brackets, commas and quotes rather than rejected.
 */
package com.app.tool.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityJsonFormatBinding;
import com.app.utility.tool.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Scanner;
import android.view.View;

public class JsonFormatActivity extends BaseActivity<ActivityJsonFormatBinding> {


    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 23));
        binding.ctl.setSubtitle(stringDecrypt("", 23));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        binding.button1.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.textInputEditText.setText("");
            binding.textview.setText("");
        });
        binding.button2.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                Toast.makeText(context, stringDecrypt("", 23), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    //准备json数组
                    char[] jsonChars = binding.textInputEditText.getText().toString().toCharArray();

                    //换行符
                    String newLine = System.lineSeparator();

                    //是否处于引号内
                    boolean[] isInQuota = {false};

                    //新json内容
                    String[] jsons = {""};

                    // The dialog opened here is closed by the UI-thread task after formatting. The
                    // one-element arrays above exist because the thread lambda must capture
                    // effectively final locals yet still update them.
                    Utils.LoadingDialog(context);
                    //在子线程中整理，完成后回到主线程显示
                    new Thread(() -> {
                        // Looper.prepare gives this worker thread its own Looper; each click
                        // starts a new thread, so each thread prepares it only once.
                        Looper.prepare();
                        // indent counts depth in steps of 4: { or [ adds 4, and } or ] subtracts
                        // 4. For {"a":[1]} it goes 0, 4, 8, 4, 0.
                        int indent = 0;
                        for (int i = 0; i < jsonChars.length; i++) {
                            char currentChar = jsonChars[i];
                            // Quotes are checked first and toggle the in-string flag, so commas,
                            // colons and brackets between quotes are copied unchanged instead of
                            // adding breaks.
                            if (currentChar == '"') {
                                jsons[0] = jsons[0] + currentChar;
                                //布尔值取非
                                isInQuota[0] ^= true;
                                continue;
                            }
                            String extra = "";
                            if (!isInQuota[0]) {
                                // A comma outside a string ends the line, and padding for the next
                                // line is added only while indent is positive.
                                if (currentChar == ',') {
                                    StringBuilder builder = new StringBuilder().append(jsons[0]).append(currentChar).append(newLine);
                                    if (indent > 0) {
                                        extra = String.format(stringDecrypt("", 23) + indent + stringDecrypt("", 23), "");
                                    }
                                    jsons[0] = builder.append(extra).toString();
                                    continue;
                                }
                                if (currentChar == ':') {
                                    jsons[0] = jsons[0] + currentChar + stringDecrypt("", 23);
                                    continue;
                                }
                                if (currentChar == '{' || currentChar == '[') {
                                    // The opener raises the indent before the padding is built, so
                                    // its contents start one level deeper.
                                    indent += 4;
                                    jsons[0] = jsons[0] + currentChar + newLine + String.format(stringDecrypt("", 23) + indent + stringDecrypt("", 23), "");
                                    continue;
                                }
                                if (currentChar == '}' || currentChar == ']') {
                                    StringBuilder builder = new StringBuilder().append(jsons[0]).append(newLine);
                                    // The closer goes on a new line after the indent is lowered.
                                    // When indent reaches zero or below, as for the final } of a
                                    // balanced input or when closers outnumber openers, no padding
                                    // is added.
                                    indent -= 4;
                                    if (indent > 0) {
                                        extra = String.format(stringDecrypt("", 23) + indent + stringDecrypt("", 23), "");
                                    }
                                    jsons[0] = builder.append(extra).append(currentChar).toString();
                                    continue;
                                }
                                //引号外的空白字符直接跳过
                                if (Character.isWhitespace(currentChar)) {
                                    continue;
                                }
                            }
                            StringBuilder builder = new StringBuilder().append(jsons[0]).append(currentChar);
                            //转义符连同其后的字符原样保留
                            if (currentChar == '\\' && i + 1 < jsonChars.length) {
                                i++;
                                extra = "" + jsonChars[i];
                            }
                            jsons[0] = builder.append(extra).toString();
                        }
                        // Views and the dialog must be touched on the main thread, so the result
                        // is handed back through runOnUiThread.
                        runOnUiThread(() -> {
                            Utils.loadDialog.dismiss();
                            StringBuilder builder = new StringBuilder();
                            try {
                                // useDelimiter takes a regular expression, and joining the tokens
                                // removes every match of it from the text; output with no tokens
                                // leaves the builder empty.
                                Scanner scanner = new Scanner(jsons[0]).useDelimiter(stringDecrypt("", 23));
                                while (scanner.hasNext()) {
                                    builder.append(scanner.next());
                                }
                                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                binding.textview.setText(builder);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.copy.setOnClickListener(v -> {
            // The copied text is whatever the result view currently holds, with no check that
            // formatting has produced anything.
            ClipboardManager cm = (ClipboardManager) context.getSystemService(stringDecrypt("", 23));
            ClipData mClipData = ClipData.newPlainText(stringDecrypt("", 23), binding.textview.getText().toString());
            cm.setPrimaryClip(mClipData);
            Toast.makeText(context, stringDecrypt("", 23), Toast.LENGTH_SHORT).show();
        });
    }
    /**
     * Decodes character pairs into bytes by their positions in the alphabet string. It then XORs
     * the first byte with 0x47, and each later byte with the previous decoded byte and key ^ 0x03,
     * which is 0x14 for key 23. Errors are printed and a fallback string is returned.
     */
    public static String stringDecrypt(String encrypted, int key) {
        try {
            int length = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] bytes = new byte[length];

            // 合并半字节为字节
            for (int i = 0; i < length; ++i) {
                bytes[i] = (byte)("".indexOf(chars[i * 2]) << 4 |
                        "".indexOf(chars[i * 2 + 1]));
            }

            byte keyByte = (byte)(key ^ 0x03);  // XOR 0x03 的子密钥

            byte prev = (byte)(bytes[0] ^ 0x47);  // XOR 首位元组固定 0x47
            bytes[0] = prev;

            // 每个字节与上一个已解密字节及子密钥异或
            for (int i = 1; i < length; i++) {
                prev = (byte)(bytes[i] ^ prev ^ keyByte);
                bytes[i] = prev;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // The forms that the merged dispatchers call.
    static void copyResult(JsonFormatActivity activity, View view) { activity.binding.copy.performClick(); }
    /**
     * performClick reruns the empty check and starts a new background formatting thread.
     */
    static void formatJson(JsonFormatActivity activity, View view) { activity.binding.button2.performClick(); }
    static void goBack(JsonFormatActivity activity, View view) { activity.onBackPressed(); }
    static void clearInput(JsonFormatActivity activity, View view) { activity.binding.button1.performClick(); }
    /**
     * Performs the same final step as the UI-thread task in the format listener, reading the text
     * from jsons[0]. It touches views and Utils.loadDialog, so it must run on the main thread.
     */
    static void showFormatted(JsonFormatActivity activity, String[] jsons) {
        Utils.loadDialog.dismiss();
        StringBuilder builder = new StringBuilder();
        try {
            Scanner scanner = new Scanner(jsons[0]).useDelimiter(stringDecrypt("", 23));
            while (scanner.hasNext()) {
                builder.append(scanner.next());
            }
            TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
            activity.binding.textview.setText(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
