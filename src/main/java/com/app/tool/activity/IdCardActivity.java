/*
 * Screen that sends the typed text as a GET query and shows the raw response, with buttons to
 * clear, submit and copy the result. All behaviour is wired in initActivity as click listeners on
 * the bound views. The network callbacks write the same text view that the copy button reads.
 * Titles, messages, the base URL and the clipboard names come from stringDecrypt.
 */
package com.app.tool.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.transition.TransitionManager;

import com.app.atlas.LoadingServiceProvider;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityIdCardBinding;
import com.app.utility.tool.Utils;
import com.gyf.immersionbar.ImmersionBar;

import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import com.zhy.http.okhttp.builder.GetBuilder;

public class IdCardActivity extends BaseActivity<ActivityIdCardBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // The whole uiMode value is compared, not a masked field, so only a configuration equal to
        // exactly 33 gets light status-bar text; every other value gets dark font and icons.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 31));
        binding.ctl.setSubtitle(stringDecrypt("", 31));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        binding.button1.setOnClickListener(v -> {
            // Starting the transition before both texts change lets the layout animate its resize
            // as the fields empty.
            TransitionManager.beginDelayedTransition(binding.getRoot());
            binding.textInputEditText.setText("");
            binding.textview.setText("");
        });
        binding.button2.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                Toast.makeText(context, stringDecrypt("", 31), Toast.LENGTH_SHORT).show();
            } else {
                // Each submit builds a fresh request, and the input text is appended to the
                // decoded base URL as typed, without URL encoding.
                GetBuilder request = LoadingServiceProvider.showLoading(context);
                request.url(stringDecrypt("", 31) + binding.textInputEditText.getText());
                request.build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // Both callbacks dismiss Utils.loadDialog first, so it closes whether the
                        // request succeeds or fails.
                        Utils.loadDialog.dismiss();
                        TransitionManager.beginDelayedTransition(binding.getRoot());
                        binding.textview.setText(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.loadDialog.dismiss();
                        // The exception text goes to a dialog through Utils.CopyDialog rather than
                        // to the result view, so the previous result stays on screen.
                        Utils.CopyDialog(IdCardActivity.this.context, "", e.toString());
                    }
                });
            }
        });
        binding.copy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(stringDecrypt("", 31));
            ClipData mClipData = ClipData.newPlainText(stringDecrypt("", 31), binding.textview.getText().toString());
            cm.setPrimaryClip(mClipData);
            Toast.makeText(context, stringDecrypt("", 31), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Reads the input as character pairs and turns each pair into one byte from the two
     * characters' positions in the alphabet string, high nibble first, so an odd trailing
     * character is dropped. The first byte is XORed with 0x25, and each later byte with the
     * previous decoded byte and with key ^ 0x77. For key 31 that mask is 0x68: bytes 0x30 and 0x10
     * decode to 0x15, then 0x10 ^ 0x15 ^ 0x68 = 0x6D. Any exception is printed and a fallback
     * string is returned instead of being thrown.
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

            byte keyByte = (byte)(key ^ 0x77);  // XOR 0x77 的子密钥

            byte prev = (byte)(bytes[0] ^ 0x25);  // XOR 首位元组固定 0x25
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

    /** The back arm of the movie ToolClickDispatcher: leaves the screen, as the toolbar does. */
    public static void goBack(IdCardActivity activity, View view) {
        activity.onBackPressed();
    }
    // The forms that the merged dispatchers call.
    static void copyResult(IdCardActivity activity, View view) { activity.binding.copy.performClick(); }
    /**
     * performClick runs the button's own listener, so the empty-input check and the request flow
     * apply exactly as for a tap.
     */
    static void submitQuery(IdCardActivity activity, View view) { activity.binding.button2.performClick(); }
}
