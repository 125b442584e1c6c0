/*
 * Stands in for XXPermissions' com.hjq.permissions.XXPermissions (the library is on JitPack only,
 * not served by the registry). Only the members the app calls, over
 * ContextCompat.checkSelfPermission and ActivityCompat.requestPermissions (reached through the
 * activity's ActivityResultRegistry, which hands the answer back); the settings page is the app's
 * details page in the system settings.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    /** Opens the app's page in the system settings, where the user can grant the permissions. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /** Turns off the library's debug-build checks of the request; this stand-in makes none. */
    public XXPermissions unchecked() {
        return this;
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    /**
     * Asks the system for the permissions not yet granted, then reports the granted ones.
     * A permission without a name is unknown to the system, which denies it; ActivityCompat
     * refuses to ask for one, so it counts as denied without asking.
     */
    public void request(OnPermissionCallback callback) {
        ArrayList<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (!TextUtils.isEmpty(permission)
                    && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                toAsk.add(permission);
            }
        }
        if (toAsk.isEmpty()) {
            deliver(callback);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    deliver(callback);
                });
        launcher[0].launch(toAsk.toArray(new String[0]));
    }

    /**
     * Reports the granted permissions, then the denied ones; a denied permission for which the
     * system shows no rationale is one it will not ask for again.
     */
    private void deliver(OnPermissionCallback callback) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
                doNotAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, granted.size() == permissions.size());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, doNotAskAgain);
        }
    }
}
