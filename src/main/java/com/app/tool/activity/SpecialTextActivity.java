/*
 * Builds a screen that restyles typed text. initActivity sets up the bars and toolbar, fills a
 * dropdown with ten style labels and wires three buttons. The convert button sends the input and
 * the chosen label to handleReplace, which writes the result into the output view. The copy button
 * puts that output on the clipboard, and the clear button empties input and output. Every visible
 * string comes from stringDecrypt with key 5, and the static methods at the end let other classes
 * reach the private click handlers.
 */
package com.app.tool.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.transition.TransitionManager;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivitySpecialTextBinding;
import com.app.utility.tool.Utils;
import com.gyf.immersionbar.ImmersionBar;
import androidx.appcompat.R;

public class SpecialTextActivity extends BaseActivity<ActivitySpecialTextBinding>{

    /**
     * 初始化视图和数据
     *
     * @param savedInstanceState 可能包含此视图之前状态的捆绑。
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // One uiMode comparison decides both the status-bar font and the navigation-bar icons, so
        // the two bars always switch together. init applies the settings gathered before it, so it
        // has to run after them.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 5));
        binding.ctl.setSubtitle(stringDecrypt("", 5));
        binding.toolbar.setNavigationOnClickListener(v -> handleBack(v));
        Utils.setBottomViewPadding(binding.linear,10);
        // handleReplace matches on label text, not position, so each entry here must equal one of
        // the labels it compares against.
        String[] stringArray = {
                stringDecrypt("", 5),
                stringDecrypt("", 5),
                stringDecrypt("", 5),
                stringDecrypt("", 5),
                stringDecrypt("", 5),
                stringDecrypt("", 5),
                stringDecrypt("", 5),
                stringDecrypt("", 5),
                stringDecrypt("", 5),
                stringDecrypt("", 5),
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, stringArray);
        binding.textInputEditText1.setAdapter(adapter);
        binding.button1.setOnClickListener(v -> handleClear(v));
        binding.button2.setOnClickListener(v -> handleReplace(v));
        binding.copy.setOnClickListener(v -> handleCopy(v));
    }


    private void handleBack(View view) {
        onBackPressed();
    }

    /**
     * 根据所选样式转换输入的文本
     */
    private void handleReplace(View view) {
        // Empty input skips the conversion and only shows a toast, leaving the previous output in
        // place.
        if (!TextUtils.isEmpty(binding.textInputEditText.getText())) {
            // Starting the transition before the text is set lets the output view's size change
            // animate.
            TransitionManager.beginDelayedTransition(binding.getRoot());
            try {
                // Each branch compares the selected label with one decoded label and overwrites
                // the output. If two labels matched, the later branch would win, and if none
                // match, the output keeps its old text. An exception while building a result is
                // swallowed, leaving whatever was last set.
                if(binding.textInputEditText1.getText().toString().equals(stringDecrypt("", 5))){ binding.textview.setText(binding.textInputEditText.getText().toString().replace("",stringDecrypt("", 5))); }
                if(binding.textInputEditText1.getText().toString().equals(stringDecrypt("", 5))){ binding.textview.setText(binding.textInputEditText.getText().toString().replace("",stringDecrypt("", 5))); }
                if(binding.textInputEditText1.getText().toString().equals(stringDecrypt("", 5))){ binding.textview.setText(stringDecrypt("", 5).concat(binding.textInputEditText.getText().toString())); }
                if(binding.textInputEditText1.getText().toString().equals(stringDecrypt("", 5))){ binding.textview.setText(binding.textInputEditText.getText().toString().replace("",stringDecrypt("", 5))); }
                if(binding.textInputEditText1.getText().toString().equals(stringDecrypt("", 5))){ binding.textview.setText(binding.textInputEditText.getText().toString().replace("",stringDecrypt("", 5))); }
                if(binding.textInputEditText1.getText().toString().equals(stringDecrypt("", 5))){ binding.textview.setText(binding.textInputEditText.getText().toString().replace("",stringDecrypt("", 5))); }
                if(binding.textInputEditText1.getText().toString().equals(stringDecrypt("", 5))){ binding.textview.setText(binding.textInputEditText.getText().toString().replace("",stringDecrypt("", 5))); }
                if(binding.textInputEditText1.getText().toString().equals(stringDecrypt("", 5))){ binding.textview.setText(binding.textInputEditText.getText().toString().replace("",stringDecrypt("", 5)).replace(stringDecrypt("", 5),"")); }
                if(binding.textInputEditText1.getText().toString().equals(stringDecrypt("", 5))){ binding.textview.setText(binding.textInputEditText.getText().toString().replace("",stringDecrypt("", 5))); }
                if(binding.textInputEditText1.getText().toString().equals(stringDecrypt("", 5))){ binding.textview.setText(binding.textInputEditText.getText().toString().replace("",stringDecrypt("", 5)).replace(stringDecrypt("", 5),"").concat(stringDecrypt("", 5))); }
            } catch(Exception ignored) {}
        } else {
            Toast.makeText(context, stringDecrypt("", 5), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only input and output are cleared; the chosen style stays in the dropdown for the next
     * conversion.
     */
    private void handleClear(View view) {
        TransitionManager.beginDelayedTransition(binding.getRoot());
        binding.textInputEditText.setText("");
        binding.textview.setText("");
    }

    /**
     * The service name and clip label are both decoded. Whatever the output view holds is copied,
     * even when it is empty, and the toast shows regardless.
     */
    private void handleCopy(View view) {
        ((ClipboardManager) context.getSystemService(stringDecrypt("", 5))).setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 5), binding.textview.getText().toString()));
        Toast.makeText(context, stringDecrypt("", 5), Toast.LENGTH_SHORT).show();
    }

    /**
     * 解密混淆的字符串
     */
    public static String stringDecrypt(String encoded, int key) {
        // Each pair of input characters becomes one byte. The first character's index in a lookup
        // string gives the high four bits and the second's gives the low four, so an odd trailing
        // character is ignored.
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // The first byte is XORed with 0x13, and each later byte with the previous decoded
            // byte and a mask of key ^ 0x59, which is 0x5C for key 5. Raw bytes 0x20, 0x30 give
            // 0x33, then 0x33 ^ 0x30 ^ 0x5C = 0x5F, so bytes must be decoded in order.
            byte mask = (byte) (key ^ 0x59);
            byte current = (byte) (bytes[0] ^ 0x13);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any failure, such as input shorter than two characters making bytes[0] out of range,
            // is printed and returned as an empty string instead of thrown.
            e.printStackTrace();
            return "";
        }
    }

    // The forms that the merged dispatchers call.
    static void onBackClick(SpecialTextActivity activity, View view) { activity.handleBack(view); }
    /**
     * These package-private forwarders take the activity as a parameter. The handleReplace here is
     * an overload of the private instance method, told apart by its extra parameter.
     */
    static void onClearClick(SpecialTextActivity activity, View view) { activity.handleClear(view); }
    static void onCopyClick(SpecialTextActivity activity, View view) { activity.handleCopy(view); }
    static void handleReplace(SpecialTextActivity activity, View view) { activity.handleReplace(view); }
}
