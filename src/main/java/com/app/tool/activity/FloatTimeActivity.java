/*
 * Controls a floating time display service that can only run with one permission managed through
 * XXPermissions. At setup, the permission card is hidden if the permission is already granted;
 * otherwise it stays until a request succeeds. The start and stop actions check the permission
 * again on each tap and show a toast either way. Static methods at the end forward to the private
 * handlers.
 */
package com.app.tool.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.transition.TransitionManager;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityFloatTimeBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.service.FloatingTimeService;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

public class FloatTimeActivity extends BaseActivity<ActivityFloatTimeBinding> {

    // Decodes a hex string whose bytes are XOR-chained with the given key
    public static String stringDecrypt(String st, int xorKey) { try { int toRetLen = st.length() / 2; byte[] toRet = new byte[toRetLen]; String bytes = ""; char[] stArray = st.toCharArray(); for (int i = 0; i < toRetLen; i++) { toRet[i] = (byte) (((bytes.indexOf(stArray[i * 2]) << 4) | bytes.indexOf(stArray[(i * 2) + 1]))); } byte xor = (byte) (xorKey ^ 62); byte last = (byte) (toRet[0] ^ 38); toRet[0] = last; for (int i = 1; i < toRetLen; i++) { last = (byte) (last ^ toRet[i] ^ xor); toRet[i] = last; }
            return new String(toRet, ""); } catch (Exception e) { e.printStackTrace(); }
        return ""; }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.titleBar(binding.toolbar);
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle(stringDecrypt("", 60));
        binding.ctl.setSubtitle(stringDecrypt("", 60));
        binding.toolbar.setNavigationOnClickListener(new ToolClickListener2(3, this));

        Utils.setBottomViewPadding(binding.linear, 10);

        // This check runs once at setup; after that, only a full grant in requestPermission hides
        // the card.
        if (XXPermissions.isGranted(this, stringDecrypt("", 60))) {
            binding.qxCard.setVisibility(View.GONE);
        }
        binding.qx.setOnClickListener(new ClickRouterA(5, this));
        binding.button1.setOnClickListener(new ActivityClickDispatcher2(this, 4));
        binding.button2.setOnClickListener(new ActivityClickListener3(2, this));
    }

    /**
     * The card is hidden, with an animated transition, only when every requested permission is
     * granted. When denial is permanent, the user is sent to the system permission screen for the
     * denied permissions, because a plain request cannot be shown again.
     */
    private void requestPermission(View v) {
        XXPermissions permissionInterceptor =
                XXPermissions.with(this);
        permissionInterceptor.permission(stringDecrypt("", 60));
        permissionInterceptor.request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                if (all) {
                    TransitionManager.beginDelayedTransition(binding.getRoot());
                    binding.qxCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                if (never) {
                    XXPermissions.startPermissionActivity(FloatTimeActivity.this, permissions);

                }
            }
        });
    }

    /**
     * Permission is checked on every tap because it can be revoked while this screen is open. A
     * repeated startService reaches the running service again rather than creating a second
     * instance.
     */
    private void startFloat(View v) {
        if (XXPermissions.isGranted(this, stringDecrypt("", 60))) {
            startService(new Intent(this, FloatingTimeService.class));
            Toast.makeText(context, stringDecrypt("", 60), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, stringDecrypt("", 60), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The stop intent names the service class explicitly; stopping a service that is not running
     * just has no effect.
     */
    private void stopFloat(View v) {
        if (XXPermissions.isGranted(this, stringDecrypt("", 60))) {
            Intent intent = new Intent();
            intent.setClass(this, FloatingTimeService.class);
            stopService(intent);
            Toast.makeText(context, stringDecrypt("", 60), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, stringDecrypt("", 60), Toast.LENGTH_SHORT).show();
        }
    }

    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * These static bridges pass the view through to the private handlers and do nothing else.
     */
    public static void onStartClick(FloatTimeActivity activity, View view) { activity.startFloat(view); };
    public static void onStopClick(FloatTimeActivity activity, View view) { activity.stopFloat(view); };
    public static void onCloseClick(FloatTimeActivity activity, View view) { activity.goBack(view); };
    public static void onPermissionClick(FloatTimeActivity activity, View view) { activity.requestPermission(view); };
}
