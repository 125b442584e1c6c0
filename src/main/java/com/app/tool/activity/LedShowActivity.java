/*
 * Shows the text from the launching intent in full screen with the system bars hidden. Each extra
 * is read once in initActivity and applied to the view mv, and any missing value falls back to
 * white text on black, size 120 and speed 12.
 */
package com.app.tool.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityLedShowBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class LedShowActivity extends BaseActivity<ActivityLedShowBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
                                    ImmersionBar immersionBar = ImmersionBar.with(this);
                                    // Hides both the status and navigation bars, and fullScreen
                                    // lets the content extend under them.
                                    immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
                                    immersionBar.fullScreen(true);
                                    immersionBar.init();

                        // getStringExtra returns null when the extra is absent, and that null is
                        // passed on to setContent as it is.
                        binding.mv.setContent(getIntent().getStringExtra(stringDecrypt("", 23)));
                        binding.mv.setTextColor(getIntent().getIntExtra(stringDecrypt("", 23), Color.WHITE));
                        // The size extra is the full slider value sent by LedActivity, so here it
                        // is twice what that screen's own view shows.
                        binding.mv.setTextSize(getIntent().getIntExtra(stringDecrypt("", 23), 120));
                        binding.mv.setTextSpeed(getIntent().getIntExtra(stringDecrypt("", 23), 12));
                        binding.mv.setBackgroundColor(getIntent().getIntExtra(stringDecrypt("", 23), Color.BLACK));

    }

    // Decodes the hex-encoded string constants of this activity
    public static String stringDecrypt(String msg, int key) {
    try {
        byte[] encrypted = new byte[msg.length() / 2];
        char[] chars = msg.toCharArray();
        for (int i = 0; i < encrypted.length; i++) {
            encrypted[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
        }
        byte keyByte = (byte) (key ^ 0x32);
        byte first = (byte) (encrypted[0] ^ 0x19);
        encrypted[0] = first;
        for (int i = 1; i < encrypted.length; i++) {
            first = (byte) (first ^ encrypted[i] ^ keyByte);
            encrypted[i] = first;
        }
        return new String(encrypted, "");
    } catch (Exception e) {
        e.printStackTrace();
        return "";
    }
}

}
