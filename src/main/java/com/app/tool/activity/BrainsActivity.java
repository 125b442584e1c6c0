/*
 * Fetches a random question by numeric id and shows a loading dialog while the request runs. One
 * fetch starts when the screen opens and another on each button tap. The id is stored in a field
 * that the background thread reads when it builds the request URL. The response goes to
 * BrainsQuestionCallback, which is given this activity.
 */
package com.app.tool.activity;

import android.os.Bundle;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityBrainsBinding;
import com.app.utility.tool.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Random;
import android.view.View;

public class BrainsActivity extends BaseActivity<ActivityBrainsBinding> {
    private Random random;
    private int min;
    private int max;
    /**
     * Written by get() on the UI thread just before the worker thread that reads it is started.
     */
    private int randomId;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // 33 is night mode with the normal UI type; dark bar icons are used otherwise
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 23));
        binding.ctl.setSubtitle(stringDecrypt("", 23));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Utils.setBottomViewPadding(binding.linear, 10);

        random = new Random();
        min = 0;
        // With min 0 and max 3642 the ids run from 0 to 3641.
        max = 3642;

        get();

        binding.button1.setOnClickListener(v -> get());
    }

    private void get(){
        Utils.LoadingDialog(context);
        // nextInt(max) returns a value from 0 to max - 1.
        final int Id = random.nextInt(max);
        // Because Id is always below max - min + 1 = 3643, the modulo leaves it unchanged. For
        // example Id 3641 gives 3641 % 3643 + 0 = 3641.
        final int i = Id % (max - min + 1) + min;
        randomId=i;
        // The request is built on a new thread, so get() returns at once with the dialog still
        // showing.
        new Thread(() -> loadResult()).start();
    }

    void loadResult(){
        try {
            com.zhy.http.okhttp.builder.GetBuilder request = new com.zhy.http.okhttp.builder.GetBuilder();
            request.url(stringDecrypt("", 23)+randomId);
            request.build().execute(new BrainsQuestionCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses nibble-pair decoding followed by chained XOR, with constants 0x50 and 0x65. For i = 23
     * the key is 0x17 ^ 0x50 = 0x47.
     */
    public static String stringDecrypt(String s, int i) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) (i ^ 0x50);
            byte current = (byte) (bytes[0] ^ 0x65);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ key);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // The forms that the merged dispatchers call.
    static void onGetClick(BrainsActivity activity, View view) { activity.get(); }
    static void onBackClick(BrainsActivity activity, View view) { activity.onBackPressed(); }
}
