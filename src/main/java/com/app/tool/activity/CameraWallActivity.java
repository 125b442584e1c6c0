/*
 * Builds a screen where the user grants one runtime permission and then starts a system activity
 * that is pointed at CameraWallpaperService. On start it styles the status and navigation bars,
 * sets up the collapsing toolbar, and hides the permission card if the permission is already held.
 * The qx button asks for the permission and hides the card once it is fully granted. button1
 * starts the intent only while the permission is held and otherwise shows a toast. Three static
 * helpers forward view clicks to back navigation or to those two buttons.
 */
package com.app.tool.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityCameraWallBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.service.CameraWallpaperService;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

public class CameraWallActivity extends BaseActivity<ActivityCameraWallBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 初始化状态栏
        var mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.titleBar(binding.toolbar);
        // Dark status-bar text and dark navigation icons are used unless uiMode equals 0x21
        // exactly, so any other combination of mode bits keeps them dark.
        mImmersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
        mImmersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
        mImmersionBar.init();

        // 设置 Toolbar
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 47));
        binding.ctl.setSubtitle(stringDecrypt("", 47));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // 设置边距
        Utils.setBottomViewPadding(binding.linear, 10);
        // This check runs only when initActivity runs, and in this file the card is otherwise
        // hidden only by the grant callback below.
        if (XXPermissions.isGranted(this, stringDecrypt("", 47))) {
            binding.qxCard.setVisibility(View.GONE);
        }
        binding.qx.setOnClickListener(v -> {
            XXPermissions request = XXPermissions.with(this);
            request.permission(stringDecrypt("", 47));
            request.request(new OnPermissionCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissions, boolean all) {
                    // The card is hidden only when every requested permission was granted, and the
                    // transition animates the layout closing the gap.
                    if (all) {
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        binding.qxCard.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onDenied(@NonNull List<String> permissions, boolean never) {
                    // Once the system will no longer show the prompt, the user is sent to the
                    // app's permission settings page, while a plain denial does nothing.
                    if (never) {
                        XXPermissions.startPermissionActivity(CameraWallActivity.this,permissions);
                    }
                }
            });
        });
        binding.button1.setOnClickListener(v -> {
            // The permission is checked again at click time because it may have been revoked after
            // the card was hidden.
            if (XXPermissions.isGranted(this, stringDecrypt("", 47))) {
                try {
                    Intent intent = new Intent(stringDecrypt("", 47));
                    // The extra carries the component of CameraWallpaperService, which tells the
                    // started activity which service is meant.
                    intent.putExtra(stringDecrypt("", 47), new ComponentName(context, CameraWallpaperService.class));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(context, stringDecrypt("", 47), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the input as character pairs and builds one byte per pair from the two characters'
     * positions in lookup string a, as high and low nibble, ignoring a trailing odd character. The
     * first byte is XORed with 0x4F, and each later byte is XORed with the previous result and
     * with k = t ^ 0x38, which chains the bytes; for t = 47 (0x2F), k = 0x17. The bytes are
     * decoded with charset name a, and any exception is logged and returns a.
     */
    public static String stringDecrypt(String in, int t) {
        String a = "";
        try {
            int len = in.length() / 2;
            char[] hexChars = in.toCharArray();
            byte[] out = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                out[i] = (byte) ((a.indexOf(hexChars[pos]) << 4) | a.indexOf(hexChars[pos + 1]));
            }
            byte k = (byte) (t ^ 0x38);
            byte pb = (byte)(out[0] ^ 0x4F);
            out[0] = pb;
            for(int i = 1; i < out.length; i++) {
                out[i] = pb = (byte)(out[i] ^ pb ^ k);
            }
            return new String(out, a);
        } catch (Exception e) {
            e.printStackTrace();
            return a;
        }
    }

    // The forms that the merged dispatchers call.
    static void onBackClicked(CameraWallActivity activity, View view) { activity.onBackPressed(); }
    /**
     * performClick runs the listener set in initActivity, so these forwarded clicks behave exactly
     * like a real tap.
     */
    static void onRequestPermissionClicked(CameraWallActivity activity, View view) { activity.binding.qx.performClick(); }
    static void onSetWallpaperClicked(CameraWallActivity activity, View view) { activity.binding.button1.performClick(); }
}
