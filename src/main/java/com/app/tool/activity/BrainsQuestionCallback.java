/*
 * Handles a GB2312-decoded response for BrainsActivity. Success and error both close the shared
 * loading dialog. On success, Utils.JieQu cuts the question out of the response text into the
 * first field, the second field is cleared, and button2 is rewired so a tap fills the second field
 * with the answer cut from the same response. The markers JieQu uses come from stringDecrypt.
 * showResult and showAnswer repeat the same UI steps as static forms for dispatchers.
 */
package com.app.tool.activity;

import com.app.utility.tool.Utils;
import android.view.View;
import com.app.xxrjk.tool.utils.Gb2312StringCallback;

import okhttp3.Call;

class BrainsQuestionCallback extends Gb2312StringCallback {
    final BrainsActivity activity;

    public BrainsQuestionCallback(BrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The dialog is dismissed on failure as well, so it never stays up; nothing else is shown
        // to the user.
        Utils.loadDialog.dismiss();
    }

    @Override
    public void onResponse(String response, int id) {
        Utils.loadDialog.dismiss();
        try {
            final String result = response;
            // The view updates are posted with runOnUiThread, so they run on the UI thread
            // whatever thread delivers the response.
            activity.runOnUiThread(() -> {
                activity.binding.textInputEditText1.setText(Utils.JieQu(activity.context, result, stringDecrypt("", 36), stringDecrypt("", 36)));
                activity.binding.textInputEditText2.setText("");
                // The listener captures this response's text, so each new response replaces it;
                // the answer appears only after a tap.
                activity.binding.button2.setOnClickListener(v -> activity.binding.textInputEditText2.setText(Utils.JieQu(activity.context, result, stringDecrypt("", 36),
                        stringDecrypt("", 36))));
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String stringDecrypt(String s, int i) {
        try {
            // Two input characters make one output byte, so a trailing odd character is ignored.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // The first byte is unmasked with a fixed constant. Each later byte is XORed with the
            // previous decoded byte and a key derived from i, so every byte depends on all the
            // bytes before it.
            byte key = (byte) (i ^ 0x2d);
            byte current = (byte) (bytes[0] ^ 0x7a);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ key);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception is printed and becomes an empty result, so callers never see a throw.
            e.printStackTrace();
            return "";
        }
    }

    // The forms that the merged dispatchers call.
    static void showResult(BrainsQuestionCallback callback, String result) {
        BrainsActivity activity = callback.activity;
        activity.binding.textInputEditText1.setText(Utils.JieQu(activity.context, result, stringDecrypt("", 36), stringDecrypt("", 36)));
        activity.binding.textInputEditText2.setText("");
        // Routing the tap through showAnswer gives the same effect as the lambda in onResponse.
        activity.binding.button2.setOnClickListener(v -> showAnswer(callback, result, v));
    }
    static void showAnswer(BrainsQuestionCallback callback, String result, View view) {
        BrainsActivity activity = callback.activity;
        activity.binding.textInputEditText2.setText(Utils.JieQu(activity.context, result, stringDecrypt("", 36), stringDecrypt("", 36)));
    }
}
