/*
 * Fills the whole screen with the text sent by the word board editor, with bars hidden. Text
 * colour, size and background come from int extras. If an extra is absent, the defaults are white
 * text, size 120 and a black background. Its key decoder follows the same pair-to-byte and
 * chained-XOR steps as the editor's but uses different constants.
 */
package com.app.tool.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityWordBoardShowBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class WordBoardShowActivity extends BaseActivity<ActivityWordBoardShowBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Hides both the status bar and the navigation bar, so the text uses the full display.
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.fullScreen(true);
        immersionBar.init();
        this.binding.txt.setText(getIntent().getStringExtra(stringDecrypt("", 85)));
        this.binding.txt.setTextColor(getIntent().getIntExtra(stringDecrypt("", 85), Color.WHITE));
        // The int extra is widened to the float that setTextSize takes and is read in scaled
        // pixels; the editor truncates the slider value before sending it.
        this.binding.txt.setTextSize(getIntent().getIntExtra(stringDecrypt("", 85), 120));
        this.binding.txt.setBackgroundColor(getIntent().getIntExtra(stringDecrypt("", 85), Color.BLACK));
    }

    public static String stringDecrypt(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            int i = 0;
            while (i < length) {
                int i2 = i * 2;
                bytes[i] = (byte) (("".indexOf(chars[i2 + 1]) | ("".indexOf(chars[i2]) << 4)));
                i++;
            }
            // For key 85 (0x55) the mask is 0x55 ^ 0x34 = 0x61.
            byte mask = (byte) (key ^ 0x34);
            byte previous = (byte) (bytes[0] ^ 0x53);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                // The same chaining as in the editor: every byte depends on all the bytes before
                // it.
                previous = (byte) (previous ^ bytes[index] ^ mask);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
