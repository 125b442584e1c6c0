/*
 * Lets the user choose one of five fixed scale values and write it to a system setting through
 * Settings.System, after gaining a permission through XXPermissions. initActivity styles the bars
 * and title, hides the permission card when the permission is already held, and pre-checks the
 * toggle button matching the stored value. The toggle listener records the choice in
 * selectedScale, which applySelectedFontSize later reads. Every key, permission name and message
 * is first passed through stringDecrypt.
 */
package com.app.tool.activity;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.transition.TransitionManager;

import com.app.movie.activity.ToolClickDispatcher;
import com.app.music.adapter.NavigationClickListener;
import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityFontSizeBinding;
import com.app.utility.tool.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class FontSizeActivity extends BaseActivity<ActivityFontSizeBinding> {
    /**
     * One-element array holding the chosen scale. The toggle listener writes it and
     * applySelectedFontSize reads it; it stays 1.00 until a button event arrives.
     */
    private final Float[] selectedScale = {1.00f};

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 0x5f));
        binding.ctl.setSubtitle(stringDecrypt("", 0x5f));
        binding.toolbar.setNavigationOnClickListener(new ToolClickListener(5, this));
        Utils.setBottomViewPadding(binding.linear, 10);
        // Hides the permission card up front, so it is only shown while the permission is missing.
        if (XXPermissions.isGranted(this, stringDecrypt("", 0x5f)))
            binding.qxCard.setVisibility(View.GONE);
        try {
            // Each comparison uses exact float equality. A stored value matching none of the five
            // checks no button here. A missing setting jumps to the catch and leaves the toggle as
            // laid out.
            if (Settings.System.getFloat(getContentResolver(), stringDecrypt("", 0x5f)) == 0.70f)
                binding.toggle.check(R.id.b1);
            if (Settings.System.getFloat(getContentResolver(), stringDecrypt("", 0x5f)) == 0.85f)
                binding.toggle.check(R.id.b2);
            if (Settings.System.getFloat(getContentResolver(), stringDecrypt("", 0x5f)) == 1.0f)
                binding.toggle.check(R.id.b3);
            if (Settings.System.getFloat(getContentResolver(), stringDecrypt("", 0x5f)) == 1.15f)
                binding.toggle.check(R.id.b4);
            if (Settings.System.getFloat(getContentResolver(), stringDecrypt("", 0x5f)) == 1.30f)
                binding.toggle.check(R.id.b5);

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        binding.qx.setOnClickListener(new ClickDispatcher(3, this));
        // Reacts only to check events (isChecked), so the button being unchecked in a switch never
        // overwrites the new choice; each id maps to one scale.
        binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (checkedId == R.id.b1 && isChecked) {
                selectedScale[0] = 0.70f;
            }
            if (checkedId == R.id.b2 && isChecked) {
                selectedScale[0] = 0.85f;
            }
            if (checkedId == R.id.b3 && isChecked) {
                selectedScale[0] = 1.00f;
            }
            if (checkedId == R.id.b4 && isChecked) {
                selectedScale[0] = 1.15f;
            }
            if (checkedId == R.id.b5 && isChecked) {
                selectedScale[0] = 1.30f;
            }
        });
        binding.button1.setOnClickListener(new ToolClickDispatcher(5, this));
        binding.button2.setOnClickListener(new NavigationClickListener(10, this));
    }

    /**
     * Wraps decrypt so callers never see an exception. Any failure is printed and yields an empty
     * string.
     */
    public static String stringDecrypt(String data, int magic) {
        try {
            return decrypt(data, magic);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Hex-decodes the input, then undoes a chained XOR keyed by the magic value
    private static String decrypt(String hexEncoded, int magic) throws Exception {
        // Two hex characters make one byte, so an odd trailing character is ignored. Input shorter
        // than two characters gives an empty array, and the write to index 0 below throws.
        int dataLength = hexEncoded.length() / 2;
        byte[] encryptedData = new byte[dataLength];
        char[] hexChars = hexEncoded.toCharArray();
        for (int i = 0; i < dataLength; i++) {
            int high = "".indexOf(hexChars[i * 2]);
            int low = "".indexOf(hexChars[i * 2 + 1]);
            encryptedData[i] = (byte) ((high << 4) | low);
        }
        // With magic 0x5f the key is 0x5f ^ 0x66 = 0x39. The first byte is XORed with 0x3f alone.
        byte xorKey = (byte) (magic ^ 0x66);
        encryptedData[0] ^= 0x3f;
        // encryptedData[i - 1] has already been restored by the previous pass, so each byte is
        // unmasked with the restored previous byte XOR the key; the loop must run in order.
        for (int i = 1; i < encryptedData.length; i++) {
            encryptedData[i] ^= encryptedData[i - 1] ^ xorKey;
        }
        return new String(encryptedData, "");
    }

    /**
     * Writes 1 to the setting only if the permission is held; otherwise it just shows a toast.
     * Write errors are printed and ignored.
     */
    public static void resetFontSize(FontSizeActivity activity, View view) {
        if (XXPermissions.isGranted(activity, stringDecrypt("", 0x5f))) {
            try {
                Settings.System.putFloat(activity.getContentResolver(), stringDecrypt("", 0x5f), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            Toast.makeText(activity.context, stringDecrypt("", 0x5f), Toast.LENGTH_SHORT).show();
    }

    public static void goBack(FontSizeActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void requestWritePermission(FontSizeActivity activity, View view) {
        XXPermissions permissionRequest = XXPermissions.with(activity);
        permissionRequest.permission(stringDecrypt("", 0x5f));
        permissionRequest.request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                // The card is hidden only when every requested permission was granted, with a
                // delayed transition animating the layout change.
                if (all) {
                    TransitionManager.beginDelayedTransition(activity.binding.getRoot());
                    activity.binding.qxCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                // After a permanent denial the library's permission settings screen is opened,
                // since the system dialog will no longer appear.
                if (never) {
                    XXPermissions.startPermissionActivity(activity, permissions);
                }
            }
        });
    }

    /**
     * Same permission gate as resetFontSize, but writes the value last recorded by the toggle
     * listener.
     */
    public static void applySelectedFontSize(FontSizeActivity activity, View view) {
        if (XXPermissions.isGranted(activity, stringDecrypt("", 0x5f))) {
            try {
                Settings.System.putFloat(activity.getContentResolver(), stringDecrypt("", 0x5f), activity.selectedScale[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity.context, stringDecrypt("", 0x5f), Toast.LENGTH_SHORT).show();
        }
    }
}
